// Stand-in for the URI router library: opens a route URI (starts its Activity or runs its action).
package com.garrotra.nonview.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.garrotra.nonview.router.module.ActionRouteRule;
import com.garrotra.nonview.router.module.ActivityRouteRule;
import com.garrotra.nonview.router.module.RouteCreator;
import com.garrotra.nonview.router.route.ActionSupport;

import java.util.concurrent.Executor;

public final class Router {
    private final Uri uri;
    private final Bundle extras = new Bundle();

    public Router(Uri uri) {
        this.uri = uri;
    }

    public Router addExtras(Bundle extras) {
        if (extras != null) this.extras.putAll(extras);
        return this;
    }

    /** The URI's query parameters and the extras go to the Activity as intent extras, or to the action as its bundle. */
    public void open(Context context) {
        Bundle bundle = queryBundle(uri);
        bundle.putAll(extras);
        ActivityRouteRule activity = RouterConfiguration.get().find(uri, RouteCreator::createActivityRouteRules);
        if (activity != null) {
            Intent intent = new Intent(context, activity.getRuleClass()).putExtras(bundle);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        ActionRouteRule action = RouterConfiguration.get().find(uri, RouteCreator::createActionRouteRules);
        if (action != null) {
            ActionSupport support = newInstance(action.getRuleClass());
            Executor executor = newInstance(action.getExecutorClass());
            executor.execute(() -> support.onRouteTrigger(context, bundle));
            return;
        }
        Log.w("Router", "no route for " + uri);
    }

    static Bundle queryBundle(Uri uri) {
        Bundle bundle = new Bundle();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) bundle.putString(name, uri.getQueryParameter(name));
        }
        return bundle;
    }

    static <T> T newInstance(Class<T> cls) {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + cls.getName(), e);
        }
    }
}
