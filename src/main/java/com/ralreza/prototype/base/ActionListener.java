package com.ralreza.prototype.base;

import com.ralreza.prototype.data.proto.ActionProto.Action;
import com.ralreza.prototype.data.proto.ArticleProtos.Article;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's message bus (EventBus): screens register for their events, the network posts the
 * server's actions on it, and whoever subscribes to Action acts on them.
 */
public class ActionListener {
    private final EventBus bus;

    public ActionListener(EventBus bus) {
        this.bus = bus;
    }

    public void register(Object subscriber) {
        if (!bus.isRegistered(subscriber)) bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }

    public void dispatch(Object event) {
        post(event);
    }

    /** A server-driven action goes to its subscribers. */
    public void handleAction(Action action) {
        post(action);
    }

    public void handle(Action action) {
        handleAction(action);
    }

    /** A route to follow is an action that carries it. */
    public void onAction(Article route) {
        handleAction(Action.newBuilder().setRoute(route).build());
    }
}
