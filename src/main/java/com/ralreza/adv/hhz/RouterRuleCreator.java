package com.ralreza.adv.hhz;

import com.ralreza.adv.hhz.route.AlertAction;
import com.ralreza.adv.hhz.route.BrowserAction;
import com.ralreza.adv.hhz.route.ClipboardAction;
import com.ralreza.adv.hhz.route.CloseAction;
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
import com.garrotra.nonview.router.executors.MainThreadExecutor;
import com.garrotra.nonview.router.module.ActionRouteRule;
import com.garrotra.nonview.router.module.ActivityRouteRule;
import com.garrotra.nonview.router.module.CreatorRouteRule;
import com.garrotra.nonview.router.module.RouteCreator;

import java.util.HashMap;
import java.util.Map;

public class RouterRuleCreator implements RouteCreator {
    /**
     * The last path segment does not always match the class name: activity_view goes to
     * BrowserAction, hong_bao to HbDialogAction, start_request to RequestAction, share_wx to
     * ShareAction and check_ver to UpdateAction. Trace a route by its key, not by guessing from
     * the class.
     */
    @Override
    public Map<String, ActionRouteRule> a() {
        Map<String, ActionRouteRule> map = new HashMap<>();
        map.put("route://normal/action/alert", new ActionRouteRule(AlertAction.class).a(MainThreadExecutor.class));
        map.put("route://normal/action/activity_view", new ActionRouteRule(BrowserAction.class).a(MainThreadExecutor.class));
        map.put("route://normal/action/clipboard", new ActionRouteRule(ClipboardAction.class).a(MainThreadExecutor.class));
        map.put("route://normal/action/close", new ActionRouteRule(CloseAction.class).a(MainThreadExecutor.class));
        map.put("route://normal/action/hong_bao", new ActionRouteRule(HbDialogAction.class).a(MainThreadExecutor.class));
        map.put("route://normal/action/install", new ActionRouteRule(InstallApkAction.class).a(MainThreadExecutor.class));
        map.put("route://normal/action/interstitial", new ActionRouteRule(InterstitialAction.class).a(MainThreadExecutor.class));
        map.put("route://normal/action/notification", new ActionRouteRule(NotificationAction.class).a(MainThreadExecutor.class));
        map.put("route://normal/action/poster", new ActionRouteRule(PosterAction.class).a(MainThreadExecutor.class));
        // The only action key under "security" rather than "normal", so a lookup with the normal
        // prefix finds no entry for refresh_user.
        map.put("route://security/action/refresh_user", new ActionRouteRule(RefreshUserInfoAction.class).a(MainThreadExecutor.class));
        map.put("route://normal/action/start_request", new ActionRouteRule(RequestAction.class).a(MainThreadExecutor.class));
        map.put("route://normal/action/reward", new ActionRouteRule(RewardAction.class).a(MainThreadExecutor.class));
        map.put("route://normal/action/share_wx", new ActionRouteRule(ShareAction.class).a(MainThreadExecutor.class));
        map.put("route://normal/action/toast", new ActionRouteRule(ToastAction.class).a(MainThreadExecutor.class));
        map.put("route://normal/action/check_ver", new ActionRouteRule(UpdateAction.class).a(MainThreadExecutor.class));
        return map;
    }

    /**
     * Fragment routes. Each CreatorRouteRule is built from the fragment class alone, with no
     * executor call chained as in a().
     */
    @Override
    public Map<String, CreatorRouteRule> b() {
        Map<String, CreatorRouteRule> map = new HashMap<>();
        map.put("route://normal/fragment/article", new CreatorRouteRule(ArticleGroupFragment.class));
        map.put("route://normal/fragment/hongbao", new CreatorRouteRule(HongBaoFragment.class));
        map.put("route://normal/fragment/hbtime", new CreatorRouteRule(HbTimeFragment.class));
        map.put("route://normal/fragment/user", new CreatorRouteRule(UserFragment.class));
        map.put("route://normal/fragment/web", new CreatorRouteRule(FragmentWeb.class));
        return map;
    }

    @Override
    public Map<String, ActivityRouteRule> c() {
        Map<String, ActivityRouteRule> map = new HashMap<>();
        map.put("route://normal/activity/login", new ActivityRouteRule(LoginActivity.class));
        map.put("route://normal/activity/main", new ActivityRouteRule(MainActivity.class));
        map.put("route://normal/activity/router", new ActivityRouteRule(RouterActivity.class));
        // The same RouterActivity class is registered under both the normal and security prefixes.
        // The two keys are distinct strings, so both entries stay in the map and either URI
        // reaches that activity.
        map.put("route://security/activity/router", new ActivityRouteRule(RouterActivity.class));
        return map;
    }
}
