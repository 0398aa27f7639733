/*
 * Supplies EventBus with a prebuilt table of subscriber classes and their handler methods, so
 * registering those classes can skip scanning them by reflection. The static block fills one
 * HashMap once, when the class loads. Each entry gives a class, a flag asking EventBus to check
 * superclasses too, and for each handler a method name, event type and thread mode.
 * getSubscriberInfo is the only read path, and an EventBus built with this index asks it for each
 * class it registers. Only the static block writes the map, so it does not change after class
 * initialisation.
 */
package com.ralreza.prototype.eventindex;

import com.ralreza.adv.hhz.pojo.event.HongBaoEvent;
import com.ralreza.adv.hhz.pojo.event.RewardEvent;
import com.ralreza.adv.hhz.pojo.event.UserEvent;
import com.ralreza.prototype.core.proto.ActionProto;
import com.ralreza.prototype.core.proto.AccountProtos;
import com.ralreza.prototype.mapper.ContentValue;
import com.ralreza.prototype.mapper.GrantPermissionEvent;
import com.ralreza.prototype.mapper.JsBridgeEvent;
import com.ralreza.prototype.mapper.LoadMoreEvent;
import com.ralreza.prototype.mapper.MediaRequest;
import com.ralreza.prototype.mapper.MediaSource;
import com.ralreza.prototype.mapper.NoContent;
import com.ralreza.prototype.network.Result;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** Maps each subscriber class to the event handler methods it declares. */
public class HeadlineSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Keyed by exact Class, so a subclass of a listed class finds nothing under its own key.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfoIndex;

    static {
        subscriberInfoIndex = new HashMap<Class<?>, SubscriberInfo>();

        // EventBus looks each listed method up by name and single parameter type, so renaming a
        // handler or changing its parameter without updating its entry makes that lookup fail.
        putSubscriberInfo(new SimpleSubscriberInfo(com.ralreza.prototype.ui.fragment.UserInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserEvent", MediaSource.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(com.ralreza.prototype.base.component.MainActivityComponent.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onActionEvent", ActionProto.Action.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(com.ralreza.prototype.ui.fragment.SettingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserEvent", MediaSource.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(com.ralreza.prototype.ui.fragment.ArticleFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDynamicDataUpdate", AccountProtos.DynamicData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserEvent", MediaSource.class, ThreadMode.MAIN),
        }));

        // BACKGROUND handlers run on the posting thread when that is not the main thread, and
        // otherwise on EventBus's background thread. The two repositories receive AccountData this
        // way, while SplashFragment and MainFragment get the same type on the main thread.
        putSubscriberInfo(new SimpleSubscriberInfo(com.ralreza.prototype.repository.ConfigRepository.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGlobalConfig", AccountProtos.AccountData.class, ThreadMode.BACKGROUND),
        }));

        // HongbaoActivity and HhzWebActivity list the same HongBaoEvent and UserEvent handlers, so
        // both receive those events while registered.
        putSubscriberInfo(new SimpleSubscriberInfo(com.ralreza.adv.hhz.ui.HongbaoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", HongBaoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserEvent", UserEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(com.ralreza.prototype.ui.activity.JJTokActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoadMoreEvent", LoadMoreEvent.class, ThreadMode.MAIN),
        }));

        // One class may list several handlers, and each posted event goes to the handlers
        // declaring its type. For example, a posted NoContent reaches onStartInitEvent on the main
        // thread.
        putSubscriberInfo(new SimpleSubscriberInfo(com.ralreza.prototype.base.HeadlineApp.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReportShareEvent", MediaRequest.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onStartInitEvent", NoContent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGrantPermission", GrantPermissionEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(com.ralreza.prototype.ui.fragment.SplashFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onConfigEvent", AccountProtos.AccountData.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(com.ralreza.prototype.ui.fragment.ProfileFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserEvent", MediaSource.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(com.ralreza.prototype.ui.fragment.BaseArticleListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoadMoreEvent", LoadMoreEvent.class, ThreadMode.MAIN),
        }));

        // Two handlers share the name onEvent but differ in event type; that is allowed because
        // each entry is matched by name and parameter type together.
        putSubscriberInfo(new SimpleSubscriberInfo(com.ralreza.adv.hhz.web.HhzWebActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", HongBaoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserEvent", UserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", RewardEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(com.ralreza.prototype.repository.GroupRepository.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGlobalConfig", AccountProtos.AccountData.class, ThreadMode.BACKGROUND),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(com.ralreza.prototype.ui.hybrid.HybridFragmentX.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onJSEvent", JsBridgeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserEvent", MediaSource.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(com.ralreza.prototype.ui.activity.OAuthActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserEvent", MediaSource.class, ThreadMode.MAIN),
        }));

        // HbDialog1 and HbDialog2 both take HongBaoEvent on the main thread, so a single post
        // reaches each one that is registered.
        putSubscriberInfo(new SimpleSubscriberInfo(com.ralreza.adv.hhz.ui.HbDialog1.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", HongBaoEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(com.ralreza.adv.hhz.ui.HbDialog2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", HongBaoEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(com.ralreza.prototype.ui.fragment.MainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUIEvent", ContentValue.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDynamicData", AccountProtos.DynamicData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserEvent", MediaSource.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onConfigEvent", AccountProtos.AccountData.class, ThreadMode.MAIN),
        }));

        // onEvent here takes MediaSource, the same type other classes receive as onUserEvent;
        // delivery follows the event type, not the method name.
        putSubscriberInfo(new SimpleSubscriberInfo(com.ralreza.prototype.ui.activity.MorningAwardActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", MediaSource.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onResponse", Result.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(com.ralreza.prototype.ui.fragment.mine.MineFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onResponse", Result.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserEvent", MediaSource.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDynamicData", AccountProtos.DynamicData.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(com.ralreza.prototype.ui.fragment.OAuthFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserEvent", MediaSource.class, ThreadMode.MAIN),
        }));

        // OpenHbEvent is a nested class of ActionProto.Action and a separate class from the Action
        // type that MainActivityComponent subscribes to.
        putSubscriberInfo(new SimpleSubscriberInfo(com.ralreza.prototype.ui.activity.MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDynamicData", AccountProtos.DynamicData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserEvent", MediaSource.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onOpenNewHBEvent", ActionProto.Action.OpenHbEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUIEvent", ContentValue.class, ThreadMode.MAIN),
        }));

    }

    private static void putSubscriberInfo(SubscriberInfo subscriberInfo) {
        // HashMap.put replaces any earlier entry for the same class, so a duplicate registration
        // keeps only the later method list.
        subscriberInfoIndex.put(subscriberInfo.getSubscriberClass(), subscriberInfo);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class absent from the table, and EventBus then has no index entry
        // for that class. The if-else only passes the map result through.
        SubscriberInfo info = subscriberInfoIndex.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
