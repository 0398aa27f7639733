// Stand-in for the URI router library: creates the instance (a fragment) a creator route names.
package com.garrotra.nonview.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garrotra.nonview.router.module.CreatorRouteRule;
import com.garrotra.nonview.router.module.RouteCreator;
import com.garrotra.nonview.router.route.ICreatorInjector;

public final class InstanceRouter {
    private final Uri uri;

    public InstanceRouter(Uri uri) {
        this.uri = uri;
    }

    /** A new instance with the URI's query parameters as its arguments (and injected); null if no creator route matches. */
    @SuppressWarnings("unchecked")
    public <T> T createInstance() {
        CreatorRouteRule rule = RouterConfiguration.get().find(uri, RouteCreator::createCreatorRouteRule);
        if (rule == null) return null;
        Object instance = Router.newInstance(rule.getRuleClass());
        Bundle bundle = Router.queryBundle(uri);
        if (instance instanceof Fragment) ((Fragment) instance).setArguments(bundle);
        if (instance instanceof ICreatorInjector) ((ICreatorInjector) instance).inject(bundle);
        return (T) instance;
    }
}
