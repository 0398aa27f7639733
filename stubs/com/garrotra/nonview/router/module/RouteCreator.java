// Stand-in for the URI router library: a route table, keyed by route URI.
package com.garrotra.nonview.router.module;

import java.util.Map;

public interface RouteCreator {
    Map<String, ActivityRouteRule> createActivityRouteRules();

    Map<String, ActionRouteRule> createActionRouteRules();

    Map<String, CreatorRouteRule> createCreatorRouteRule();
}
