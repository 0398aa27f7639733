package com.ralreza.prototype.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralreza.adv.hhz.compat.RouteCompat;
import com.ralreza.library.base.ActivityStack;
import com.ralreza.prototype.data.proto.ArticleProtos.Article;
import com.ralreza.prototype.data.proto.ArticleProtos.Type;
import com.ralreza.prototype.data.proto.HongBaoMessages.HongBaoGroup;
import com.ralreza.prototype.hongbaogroups.HongBaoGroupActivity;
import com.ralreza.prototype.hongbaolist.HongBaoListActivity;
import com.ralreza.prototype.readdetail.ReadDetailActivity;
import com.ralreza.prototype.readtask.ReadTaskActivity;
import com.ralreza.prototype.data.proto.ShareProtos.ShareArticle;
import com.ralreza.prototype.exception.ExceptionMessages;
import com.ralreza.prototype.mapper.MediaSource;
import com.ralreza.prototype.ui.activity.BindPhoneActivity;
import com.ralreza.prototype.ui.activity.MainActivity;
import com.ralreza.prototype.ui.activity.OAuthActivity;
import com.ralreza.prototype.ui.activity.ProfileActivity;
import com.ralreza.prototype.ui.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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
            case readingDetail:
                ReadDetailActivity.start(context, route);
                return true;
            case readTask:
                ReadTaskActivity.start(context, route);
                return true;
            case hongBaoGroup:
                HongBaoGroupActivity.Companion.start(context, route);
                return true;
            case hongBaoList:
                try {
                    HongBaoListActivity.Companion.start(context, route, HongBaoGroup.parseFrom(route.getParams()));
                    return true;
                } catch (InvalidProtocolBufferException e) {
                    return false;
                }
            case login:
                return open(context, OAuthActivity.class, route);
            case profile:
                if (accountProvider.getUser() == null) return open(context, OAuthActivity.class, route);
                return open(context, ProfileActivity.class, route);
            case bindPhone:
                return open(context, BindPhoneActivity.class, route);
            case main:
                return open(context, MainActivity.class, route);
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

    /** An article of a list (model ArticleProtos.Article's bytes) opens its page. */
    public boolean navigate(Context context, ByteString article) {
        try {
            return navigate(context, com.ralreza.prototype.model.proto.ArticleProtos.Article.parseFrom(article).getUrl());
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

    /** Starts a screen with its route (extra arg_base_route). */
    private boolean open(Context context, Class<? extends Activity> screen, Article route) {
        Intent intent = new Intent(context, screen).putExtra(BaseActivity.ARG_BASE_ROUTE, route.toByteArray());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /** The login; the route (or the mini program's data) that asked for it rides along as its params. */
    public boolean openLogin(Activity activity, Article route, String title, String message, String miniData) {
        Article.Builder login = Article.newBuilder().setType(Type.login).setEnabled(true);
        if (route != null) login.setParams(route.toByteString());
        else if (miniData != null) login.setParams(ByteString.copyFromUtf8(miniData));
        return navigate(activity, login.build());
    }

    /** The profile, binding the WeChat of the mini program's data. */
    public boolean openBind(Activity activity, Article route, String miniData) {
        activity.startActivity(new Intent(activity, ProfileActivity.class).putExtra(ProfileActivity.ARG_MINI_DATA, miniData));
        return true;
    }

    public boolean openBindPhone(Context context) {
        return navigate(context, Article.newBuilder().setType(Type.bindPhone).setEnabled(true).build());
    }

    /** A shared article (ShareProtos.ShareArticle's bytes) opens its page. */
    public boolean openArticle(Activity activity, ByteString article) {
        try {
            return navigate(activity, ShareArticle.parseFrom(article).getUrl());
        } catch (InvalidProtocolBufferException e) {
            return false;
        }
    }

    /**
     * Crops the image to its centre square (at most 512 px) into the cache; the result is posted as
     * the user event of type 6 (MediaSource.ofUri).
     */
    public void cropImage(Activity activity, Uri uri) {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            int side = Math.min(image.getWidth(), image.getHeight());
            Bitmap square = Bitmap.createBitmap(image, (image.getWidth() - side) / 2, (image.getHeight() - side) / 2, side, side);
            Bitmap scaled = Bitmap.createScaledBitmap(square, Math.min(side, 512), Math.min(side, 512), true);
            File file = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            actionListener.post(MediaSource.ofUri(Uri.fromFile(file)));
        } catch (IOException | RuntimeException e) {
            ExceptionMessages.showError(activity, e);
        }
    }
}
