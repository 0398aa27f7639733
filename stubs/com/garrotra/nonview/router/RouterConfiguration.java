// Stand-in for the URI router library: holds the registered route tables and finds the rule for a URI.
package com.garrotra.nonview.router;

import android.net.Uri;

import com.garrotra.nonview.router.module.RouteCreator;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public final class RouterConfiguration {
    private static final RouterConfiguration INSTANCE = new RouterConfiguration();

    private final List<RouteCreator> creators = new CopyOnWriteArrayList<>();

    public static RouterConfiguration get() {
        return INSTANCE;
    }

    public void addRouteCreator(RouteCreator creator) {
        creators.add(creator);
    }

    /** The rule whose URI has the scheme, host and path of uri (a later table wins); null if none. */
    <R> R find(Uri uri, Function<RouteCreator, Map<String, R>> table) {
        String key = key(uri);
        R found = null;
        for (RouteCreator creator : creators) {
            Map<String, R> rules = table.apply(creator);
            if (rules == null) continue;
            for (Map.Entry<String, R> rule : rules.entrySet()) {
                if (key.equals(key(Uri.parse(rule.getKey())))) found = rule.getValue();
            }
        }
        return found;
    }

    private static String key(Uri uri) {
        return uri.getScheme() + "://" + uri.getHost() + uri.getPath();
    }
}
