// Stand-in for the URI router library: a route that starts an Activity.
package com.garrotra.nonview.router.module;

import android.app.Activity;

public class ActivityRouteRule extends RouteRule<Activity> {
    public ActivityRouteRule(Class<? extends Activity> activityClass) {
        super(activityClass);
    }
}
