// Stand-in for the URI router library: a route that runs an ActionSupport on an executor.
package com.garrotra.nonview.router.module;

import com.garrotra.nonview.router.executors.MainThreadExecutor;
import com.garrotra.nonview.router.route.ActionSupport;

import java.util.concurrent.Executor;

public class ActionRouteRule extends RouteRule<ActionSupport> {
    private Class<? extends Executor> executorClass = MainThreadExecutor.class;

    public ActionRouteRule(Class<? extends ActionSupport> actionClass) {
        super(actionClass);
    }

    public ActionRouteRule setExecutorClass(Class<? extends Executor> executorClass) {
        this.executorClass = executorClass;
        return this;
    }

    public Class<? extends Executor> getExecutorClass() {
        return executorClass;
    }
}
