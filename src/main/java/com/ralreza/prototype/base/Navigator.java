package com.ralreza.prototype.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralreza.adv.hhz.compat.RouteCompat;
import com.ralreza.library.base.ActivityStack;
import com.ralreza.prototype.data.proto.ArticleProtos.Article;
import com.ralreza.prototype.data.proto.ArticleProtos.Type;

/**
 * Opens the screen a route names. A route is an Article: its type names the screen, its url,
 * params and payload are the screen's arguments. A web route (or a plain url) opens the page in
 * the app's web screen; a route with no type, a disabled one, or one whose type has no screen
 * opens nothing. With no context given, the top activity opens the screen.
 */
public class Navigator {
    private final AccountProvider accountProvider;
    private final ActivityStack activityStack;
    private final ActionListener actionListener;

    public Navigator(AccountProvider accountProvider, ActivityStack activityStack, ActionListener actionListener) {
        this.accountProvider = accountProvider;
        this.activityStack = activityStack;
        this.actionListener = actionListener;
    }

    /** Opens the route's screen; false when the route names none. */
    public boolean navigate(Context context, Article route) {
        if (context == null) context = activityStack.getTopActivity();
        if (route == null || context == null || !route.getEnabled()) return false;
        switch (route.getType()) {
            case search: com.ralreza.prototype.ui.activity.ArticleSearchActivity.start(context, route); return true;
            case web:
                return navigate(context, route.getUrl());
            default:
                return false;
        }
    }

    public boolean navigate(Context context, String url) {
        if (context == null) context = activityStack.getTopActivity();
        if (TextUtils.isEmpty(url) || context == null) return false;
        RouteCompat.INSTANCE.openWeb(context, url);
        return true;
    }

    public boolean navigate(Context context, ByteString route) {
        try {
            return navigate(context, Article.parseFrom(route));
        } catch (InvalidProtocolBufferException e) {
            return false;
        }
    }

    public boolean openRoute(Activity activity, Article route) {
        return navigate(activity, route);
    }

    public boolean navigateTo(TunnelUri uri) {
        return navigate(null, Article.newBuilder().setType(uri.type).setEnabled(true).build());
    }
}
