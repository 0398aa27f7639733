/*
 * Contract for tracking the app's open activities as a stack and finishing them in bulk; as
 * lifecycle callbacks, an implementation can be registered with the Application to track
 * activities itself.
 */
package com.ralreza.library.base;

import android.app.Activity;
import android.app.Application;

public interface ActivityStack extends Application.ActivityLifecycleCallbacks {

    boolean containsActivity(Class<? extends Activity> clazz);

    void push(Activity activity);

    void remove(Activity activity);

    void finishAll();

    Activity getTopActivity();

    void recreateAll();

    void finishAbove(Class<? extends Activity> clazz);

    void finishActivity(Class<? extends Activity> clazz);

    void finishRecent(int recent);

}
