// Stand-in for the URI router library: a route that creates an instance (a fragment).
package com.garrotra.nonview.router.module;

public class CreatorRouteRule extends RouteRule<Object> {
    public CreatorRouteRule(Class<?> creatorClass) {
        super(creatorClass);
    }
}
