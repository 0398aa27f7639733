package com.garrotra.router;

import com.ralreza.adv.hhz.route.AlertAction;
import com.ralreza.adv.hhz.route.BrowserAction;
import com.ralreza.adv.hhz.route.ClipboardAction;
import com.ralreza.adv.hhz.route.CloseAction;
import com.ralreza.adv.hhz.route.GiftAction;
import com.ralreza.adv.hhz.route.HbDialogAction;
import com.ralreza.adv.hhz.route.InstallApkAction;
import com.ralreza.adv.hhz.route.InterstitialAction;
import com.ralreza.adv.hhz.route.NotificationAction;
import com.ralreza.adv.hhz.route.PosterAction;
import com.ralreza.adv.hhz.route.RefreshUserInfoAction;
import com.ralreza.adv.hhz.route.RequestAction;
import com.ralreza.adv.hhz.route.RewardAction;
import com.ralreza.adv.hhz.route.ShareAction;
import com.ralreza.adv.hhz.route.ToastAction;
import com.ralreza.adv.hhz.route.UpdateAction;
import com.ralreza.adv.hhz.ui.LoginActivity;
import com.ralreza.adv.hhz.ui.MainActivity;
import com.ralreza.adv.hhz.ui.RouterActivity;
import com.ralreza.adv.hhz.ui.article.ArticleGroupFragment;
import com.ralreza.adv.hhz.ui.hb.HongBaoFragment;
import com.ralreza.adv.hhz.ui.hbtime.HbTimeFragment;
import com.ralreza.adv.hhz.ui.user.UserFragment;
import com.ralreza.adv.hhz.web.FragmentWeb;
import com.ralreza.adv.hhz.wxapi.WXEntryActivity;
import com.garrotra.nonview.router.executors.MainThreadExecutor;
import com.garrotra.nonview.router.module.ActionRouteRule;
import com.garrotra.nonview.router.module.ActivityRouteRule;
import com.garrotra.nonview.router.module.CreatorRouteRule;
import com.garrotra.nonview.router.module.RouteCreator;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the RouteCreator contract; when these methods run is decided by that interface's
 * caller, so this class only fixes the content of each map.
 */
public class RouterRuleCreator implements RouteCreator {
    @Override
    public Map<String, ActivityRouteRule> createActivityRouteRules() {
        // Keys are matched as whole strings, so scheme, host and path must agree character for
        // character; a second put with an existing key would silently replace the earlier rule,
        // and none of the keys here repeat.
        Map<String, ActivityRouteRule> rules = new HashMap<>();
        rules.put("route://normal/activity/login", new ActivityRouteRule(LoginActivity.class));
        rules.put("route://normal/activity/main", new ActivityRouteRule(MainActivity.class));
        rules.put("route://normal/activity/router", new ActivityRouteRule(RouterActivity.class));
        // RouterActivity is registered under both the normal and the security host, so either key
        // yields the same class; removing one entry leaves that key with no rule in this table.
        rules.put("route://security/activity/router", new ActivityRouteRule(RouterActivity.class));
        rules.put("route://normal/activity/oauth", new ActivityRouteRule(WXEntryActivity.class));
        return rules;
    }

    @Override
    public Map<String, ActionRouteRule> createActionRouteRules() {
        Map<String, ActionRouteRule> rules = new HashMap<>();
        // All sixteen action rules are built the same way, and the map stores whatever
        // setExecutorClass returns, so each chain relies on that call returning the
        // ActionRouteRule itself with MainThreadExecutor attached.
        rules.put("route://normal/action/alert", new ActionRouteRule(AlertAction.class).setExecutorClass(MainThreadExecutor.class));
        // Key names do not always match class names, as with activity_view here, login_gift for
        // GiftAction and check_ver for UpdateAction, so trace a route by its key rather than by
        // its class.
        rules.put("route://normal/action/activity_view", new ActionRouteRule(BrowserAction.class).setExecutorClass(MainThreadExecutor.class));
        rules.put("route://normal/action/clipboard", new ActionRouteRule(ClipboardAction.class).setExecutorClass(MainThreadExecutor.class));
        rules.put("route://normal/action/close", new ActionRouteRule(CloseAction.class).setExecutorClass(MainThreadExecutor.class));
        rules.put("route://normal/action/login_gift", new ActionRouteRule(GiftAction.class).setExecutorClass(MainThreadExecutor.class));
        rules.put("route://normal/action/hong_bao", new ActionRouteRule(HbDialogAction.class).setExecutorClass(MainThreadExecutor.class));
        rules.put("route://normal/action/install", new ActionRouteRule(InstallApkAction.class).setExecutorClass(MainThreadExecutor.class));
        rules.put("route://normal/action/interstitial", new ActionRouteRule(InterstitialAction.class).setExecutorClass(MainThreadExecutor.class));
        rules.put("route://normal/action/notification", new ActionRouteRule(NotificationAction.class).setExecutorClass(MainThreadExecutor.class));
        rules.put("route://normal/action/poster", new ActionRouteRule(PosterAction.class).setExecutorClass(MainThreadExecutor.class));
        // This is the only action key under the security host; a key built with the normal host
        // will not reach RefreshUserInfoAction.
        rules.put("route://security/action/refresh_user", new ActionRouteRule(RefreshUserInfoAction.class).setExecutorClass(MainThreadExecutor.class));
        rules.put("route://normal/action/start_request", new ActionRouteRule(RequestAction.class).setExecutorClass(MainThreadExecutor.class));
        rules.put("route://normal/action/reward", new ActionRouteRule(RewardAction.class).setExecutorClass(MainThreadExecutor.class));
        rules.put("route://normal/action/share_wx", new ActionRouteRule(ShareAction.class).setExecutorClass(MainThreadExecutor.class));
        rules.put("route://normal/action/toast", new ActionRouteRule(ToastAction.class).setExecutorClass(MainThreadExecutor.class));
        rules.put("route://normal/action/check_ver", new ActionRouteRule(UpdateAction.class).setExecutorClass(MainThreadExecutor.class));
        return rules;
    }

    @Override
    public Map<String, CreatorRouteRule> createCreatorRouteRule() {
        Map<String, CreatorRouteRule> rules = new HashMap<>();
        // Fragment routes use the fragment path segment and CreatorRouteRule rather than
        // ActivityRouteRule, and all five sit under the normal host.
        rules.put("route://normal/fragment/article", new CreatorRouteRule(ArticleGroupFragment.class));
        rules.put("route://normal/fragment/hongbao", new CreatorRouteRule(HongBaoFragment.class));
        rules.put("route://normal/fragment/hbtime", new CreatorRouteRule(HbTimeFragment.class));
        rules.put("route://normal/fragment/user", new CreatorRouteRule(UserFragment.class));
        rules.put("route://normal/fragment/web", new CreatorRouteRule(FragmentWeb.class));
        return rules;
    }

}
