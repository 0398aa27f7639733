// Stand-in for the URI router library: a route rule names the class a route URI leads to.
package com.garrotra.nonview.router.module;

public abstract class RouteRule<T> {
    private final Class<? extends T> ruleClass;

    protected RouteRule(Class<? extends T> ruleClass) {
        this.ruleClass = ruleClass;
    }

    public Class<? extends T> getRuleClass() {
        return ruleClass;
    }
}
