// Stand-in for the URI router library: the base of an action that an action route runs.
package com.garrotra.nonview.router.route;

import android.content.Context;
import android.os.Bundle;

public abstract class ActionSupport {
    /** Runs on the rule's executor with the route URI's query parameters and the extras. */
    public abstract void onRouteTrigger(Context context, Bundle bundle);
}
