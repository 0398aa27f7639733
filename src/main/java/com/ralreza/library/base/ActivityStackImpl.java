/*
 * Keeps a Stack of live activities, filled by onActivityCreated or push and pruned by remove or
 * onActivityDestroyed, and offers lookups and ways to finish activities by class or by recency.
 * The newest activity sits at the top. The resumed activity is held separately in topActivity,
 * which getTopActivity does not read. finishAbove and finishActivity only call finish() and leave
 * entries until the destroy callback removes them, while finishAll and finishRecent pop entries
 * first.
 */
package com.ralreza.library.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Stack;
import java.util.concurrent.atomic.AtomicReference;

public class ActivityStackImpl implements ActivityStack {

    private AtomicReference<Activity> topActivity = new AtomicReference<>();
    private final Stack<Activity> activities = new Stack<>();

    @Override
    public boolean containsActivity(Class<? extends Activity> clazz) {
        // Classes are compared by fully qualified name, so a subclass does not match its parent.
        String targetName = clazz.getName();
        for (Activity a : activities) {
            String name = a.getClass().getName();
            if (TextUtils.equals(name, targetName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void push(Activity activity) {
        activities.push(activity);
    }

    @Override
    public void remove(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void finishAll() {
        while (!activities.empty()) {
            destroyActivity(activities.pop());
        }
    }

    @Override
    public Activity getTopActivity() {
        // Returns the most recently added entry, which need not be the resumed one, or null when
        // empty.
        return !activities.isEmpty() ? activities.peek() : null;
    }

    @Override
    public void recreateAll() {
        if (activities.empty()) {
            return;
        }
        // Iteration runs from the bottom of the stack to the top.
        for (Activity a : activities) {
            if (a != null) {
                a.recreate();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Calling push for an activity already added here would store it twice; remove drops only
        // the first occurrence.
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.topActivity.set(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cleared only when the pausing activity is still the recorded one, so an earlier resume
        // of another activity isn't wiped.
        if (this.topActivity.get() == activity)
            this.topActivity.set(null);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void finishAbove(Class<? extends Activity> clazz) {
        String targetName = clazz.getName();
        // Walks from the top down, finishing each activity until the first of the target class,
        // which is kept; with no match every activity is finished. Example: [A, B, C] with target
        // A finishes C, then B.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i);
            String name = a.getClass().getName();
            if (TextUtils.equals(name, targetName)) {
                break;
            }
            destroyActivity(a);
        }
    }

    @Override
    public void finishActivity(Class<? extends Activity> clazz) {
        String targetName = clazz.getName();
        // Only the oldest instance of the class is finished, because iteration starts at the
        // bottom.
        for (Activity a : activities) {
            String name = a.getClass().getName();
            if (TextUtils.equals(name, targetName)) {
                destroyActivity(a);
                break;
            }
        }
    }

    /**
     * Null entries are skipped rather than failing.
     */
    private void destroyActivity(Activity a) {
        if (a != null) {
            a.finish();
        }
    }

    @Override
    public void finishRecent(int recent) {
        if (activities.empty()) {
            return;
        }
        // Example: recent 5 with 3 activities finishes all 3; zero or a negative value finishes
        // none.
        int size = Math.min(recent, activities.size());
        while (size > 0 && !activities.empty()) {
            destroyActivity(activities.pop());
            size--;
        }
    }
}
