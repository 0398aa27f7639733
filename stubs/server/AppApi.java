// Stand-in for the app's back end: init, config, statistics, notifications, mine tab, articles, ads, pages and updates (JSON and protobuf).
package server;

import static server.StubServer.action;
import static server.StubServer.obj;
import static server.StubServer.route;
import static server.StubServer.toast;
import static server.StubServer.web;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;
import com.ralreza.update.proto.BaseProto;
import com.ralreza.update.proto.UpdateProto;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import server.StubServer.Reply;

final class AppApi {
    private static final String[] PALETTE = {"EF5350", "AB47BC", "5C6BC0", "29B6F6", "26A69A", "9CCC65", "FFCA28", "8D6E63"};

    private AppApi() {
    }

    static void register(StubServer s) {
        State st = s.state;
        s.api("/base/init", false, req -> {
            String pkg = req.str("pkgName");
            if (pkg != null && !pkg.equals(st.pkgName)) {
                return Reply.fail(0, "未知应用 " + pkg);
            }
            return Reply.ok(obj("interval", st.initIntervalMs, "mainApiDomain", s.url(),
                    "upgradeApiDomain", s.url(), "channelApiDomain", s.url()));
        });
        s.api("/global/getConfig", false, req -> Reply.ok(config(s)));
        s.api("/api/channel", false, req -> {
            int type = req.num("type", -1);
            String device = req.device();
            if (type < 0 || type > 2 || device == null) {
                return Reply.fail(0, "参数无效");
            }
            st.channelRecords.add(new State.ChannelRecord(device, type, req.common("apkExtraInfo"), System.currentTimeMillis()));
            return Reply.ok(obj("type", type, "count", st.channelTypes(device).size()));
        });
        s.api("/global/getNotification", false, req -> {
            String device = req.device();
            if (st.notification == null || device == null || !st.notifiedDevices.add(device)) {
                return Reply.ok(null);
            }
            JsonObject n = obj("text", st.notification, "btnText", "去领取");
            return Reply.ok(n).action(route("action/notification", n));
        });
        s.api("/global/clickNotification", false, req -> Reply.ok(obj("clicks", ++st.notificationClicks)));
        s.api("/global/uploadApps", false, req -> {
            JsonElement d = req.rawData;
            if (d != null && d.isJsonObject() && d.getAsJsonObject().has("apps")) {
                d = d.getAsJsonObject().get("apps");
            }
            if (d == null || !d.isJsonArray() || req.device() == null) {
                return Reply.fail(0, "缺少应用列表");
            }
            List<String> names = new ArrayList<>();
            for (JsonElement app : d.getAsJsonArray()) {
                names.add(app.getAsJsonObject().get("packageName").getAsString());
            }
            st.uploadedApps.put(req.device(), names);
            return Reply.ok(obj("count", names.size()));
        });
        s.api("/mine/getMineConfig", true, req -> {
            JsonArray items = new JsonArray();
            int i = 0;
            for (State.MineButton b : st.mineButtons) {
                items.add(obj("title", b.title, "subTitle", b.subTitle, "icon", s.img("mine_" + b.kind, PALETTE[i++ % PALETTE.length], 48, 48),
                        "click", action(mineClick(s, b.kind)), "tips", b.tips, "hasNew", b.hasNew));
            }
            return Reply.ok(obj("cashClick", action(web(s.page("cash"))), "items", items));
        });
        s.api("/task/checkin", true, req -> {
            LocalDate today = LocalDate.now();
            if (today.equals(req.user.lastCheckin)) {
                return Reply.fail(0, "今天已经签到过了");
            }
            req.user.lastCheckin = today;
            st.credit(req.user, st.checkinGold);
            return Reply.ok(UserApi.info(s, req.user))
                    .action(toast("签到成功，获得" + st.checkinGold + "金币", "route://security/action/refresh_user"));
        });
        s.api("/article/getCategorys", false, req -> {
            JsonArray list = new JsonArray();
            st.categories.forEach(c -> list.add(obj("cateId", c.cateId, "name", c.name)));
            return Reply.ok(obj("list", list));
        });
        s.api("/article/getArticleList", false, req -> {
            int cateId = req.num("cateId", -1);
            int page = req.num("page", 1);
            if (st.categories.stream().noneMatch(c -> c.cateId == cateId) || page < 1) {
                return Reply.fail(0, "分类或页码无效");
            }
            List<State.Article> all = new ArrayList<>();
            st.articles.stream().filter(a -> a.cateId == cateId).sorted(Comparator.comparingLong(a -> -a.time)).forEach(all::add);
            int from = Math.min(all.size(), (page - 1) * st.articlePageSize);
            int to = Math.min(all.size(), from + st.articlePageSize);
            JsonArray articles = new JsonArray();
            SimpleDateFormat fmt = new SimpleDateFormat("MM-dd HH:mm");
            for (State.Article a : all.subList(from, to)) {
                articles.add(obj("aid", a.aid, "title", a.title,
                        "cover", s.img("cover_" + a.aid, PALETTE[Math.floorMod(a.aid.hashCode(), PALETTE.length)], 240, 160),
                        "time", fmt.format(new Date(a.time)), "click", action(web(s.page("article/" + a.aid)))));
            }
            return Reply.ok(obj("articles", articles, "nextPage", to < all.size() ? page + 1 : -1));
        });
        s.api("/ad/getAdConfig", false, req -> {
            int type = req.num("adType", -1);
            int platform = req.num("platform", 0);
            State.AdSlot slot = slot(st, type, platform == 0 ? st.adPlatform.getOrDefault(type, 0) : platform);
            if (slot == null) {
                return Reply.fail(0, "没有该广告位");
            }
            JsonObject inner = slot.platform != 99 ? null : obj("id", slot.adId, "title", "红包赚", "subTitle", "天天拆红包，金币领不停",
                    "imageURL", s.img("ad_" + slot.adId, "FF7043", 600, 300), "click", action(web(s.page("invite"))));
            return Reply.ok(obj("platform", slot.platform, "displayTime", type == 0 ? st.splashDisplayTime : 0,
                    "adId", slot.adId, "innerInfo", inner, "extra", type == 4 ? "task:video" : null));
        });
        s.api("/ad/rollBanner", false, req -> {
            JsonArray list = new JsonArray();
            st.banners.forEach(b -> list.add(obj("imageURL", s.abs(b.imageURL), "click", action(web(s.page(b.page))))));
            return Reply.ok(list);
        });
        s.api("/ad/adCallback", true, req -> {
            String extra = req.str("extra");
            State.Reward r = extra == null ? null : st.rewards.get(extra);
            int gold;
            if (r != null) {
                if (r.uid != req.user.uid || r.used || r.revoked) {
                    return Reply.fail(0, r.used ? "奖励已领取" : "奖励无效");
                }
                r.used = true;
                gold = r.gold;
            } else if (extra != null && st.rewardTasks.containsKey(extra)) {
                gold = st.rewardTasks.get(extra);
            } else {
                return Reply.fail(0, "奖励无效");
            }
            st.credit(req.user, gold);
            return Reply.ok(obj("gold", gold, "user", UserApi.info(s, req.user)));
        });
        s.api("/upgrade/app", false, req -> {
            State.Package p = st.newestPackage();
            if (p == null || p.verCode <= req.commonInt("verCode", 0)) {
                Reply r = Reply.ok(null);
                r.message = "已是最新版本";
                return r;
            }
            return Reply.ok(obj("title", p.title, "content", p.content, "packURL", s.url() + "/download/" + p.verCode + ".apk",
                    "packMD5", p.packMD5(), "force", p.force));
        });
    }

    static JsonObject config(StubServer s) {
        State st = s.state;
        JsonObject pageURLs = new JsonObject();
        st.pages.keySet().forEach(name -> pageURLs.addProperty(name, s.page(name)));
        JsonArray tabs = new JsonArray();
        int i = 0;
        for (State.Tab t : st.tabs) {
            i++;
            tabs.add(obj("title", t.title, "icon", s.img("tab" + i, "9E9E9E", 48, 48), "selIcon", s.img("tab" + i + "_sel", t.color, 48, 48),
                    "action", action(t.uri), "canRefresh", t.canRefresh, "isPush", t.isPush));
        }
        JsonArray adConfigs = new JsonArray();
        st.adPlatform.forEach((type, platform) -> {
            State.AdSlot slot = slot(st, type, platform);
            if (slot != null) {
                adConfigs.add(obj("adType", type, "platform", platform, "adId", slot.adId));
            }
        });
        JsonArray sdks = new JsonArray();
        sdks.add(obj("pkg", "com.tencent.mm", "appid", st.wxAppId, "idx", 0));
        return obj("pageURLs", pageURLs, "tabs", tabs, "showLicense", st.showLicense, "hideLogout", st.hideLogout,
                "autoLogin", st.autoLogin, "configReqInterval", st.configReqInterval, "adConfigs", adConfigs,
                "openingAdInterval", st.openingAdInterval, "autoRewardCountdownSecond", st.autoRewardCountdownSecond,
                "closeRewardIntervalTimes", st.closeRewardIntervalTimes, "shareConfig", obj("sdks", sdks, "wxTimelineSDKs", sdks));
    }

    static State.AdSlot slot(State st, int type, int platform) {
        for (State.AdSlot a : st.adSlots) {
            if (a.adType == type && a.platform == platform) {
                return a;
            }
        }
        return null;
    }

    /** The action of a mine-tab button of this kind. */
    private static String mineClick(StubServer s, String kind) {
        State st = s.state;
        switch (kind) {
            case "checkin":
                return route("action/start_request", obj("url", "/task/checkin", "data", new JsonObject()));
            case "video":
                return HbApi.rewardRoute(st, "task:video", st.rewardTasks.getOrDefault("task:video", 0), null);
            case "invite":
                return route("action/share_wx", obj("scene", 0, "type", 0, "title", "红包赚", "content", "一起来拆红包",
                        "thumbURL", s.img("share", "E53935", 120, 120), "url", s.page("invite")));
            case "update":
                return route("action/check_ver", obj("silence", false));
            case "service":
                return route("action/clipboard", obj("content", "hhz_service", "tips", "客服微信号已复制"));
            default:
                return st.pages.containsKey(kind) ? web(s.page(kind)) : null;
        }
    }

    /** HTML of /page/NAME or /page/article/AID, else null. */
    static String page(StubServer s, String name) {
        String title = null;
        String text = null;
        synchronized (s.state) {
            State.Page p = s.state.pages.get(name);
            if (p != null) {
                title = p.title;
                text = p.text;
            }
            for (State.Article a : s.state.articles) {
                if (name.equals("article/" + a.aid)) {
                    title = a.title;
                    text = a.body;
                }
            }
        }
        if (title == null) {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1><p>" + esc(text) + "</p></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Bytes of /download/VERCODE.apk, else null. */
    static byte[] download(StubServer s, String file) {
        synchronized (s.state) {
            for (State.Package p : s.state.packages) {
                if (file.equals(p.verCode + ".apk")) {
                    return p.bytes;
                }
            }
        }
        return null;
    }

    /** The protobuf update check of com.ralreza.update.UpdateUtils: BaseParams in, BaseResponse out. */
    static byte[] protoUpdate(StubServer s, byte[] body) {
        BaseProto.BaseResponse.Builder res = BaseProto.BaseResponse.newBuilder();
        try {
            BaseProto.BaseParams params = BaseProto.BaseParams.parseFrom(Codec.decodeProto(body));
            UpdateProto.GetUpdateInfoParams.parseFrom(params.getData());
            synchronized (s.state) {
                State.Package p = s.state.newestPackage();
                if (s.state.updateCustomMessage != null) {
                    res.setCode(2).setData(ByteString.copyFrom(s.state.updateCustomMessage));
                } else if (p == null || params.getPackageName().length() > 0 && !params.getPackageName().equals(s.state.pkgName)) {
                    res.setCode(0).setMessage("没有可用的版本");
                } else {
                    res.setCode(1).setData(UpdateProto.UpdateInfo.newBuilder().setBuildNum(p.verCode).setTitle(p.title)
                            .setContent(p.content).setPackURL(s.url() + "/download/" + p.verCode + ".apk").setPackMD5(p.packMD5())
                            .setForce(p.force).build().toByteString());
                }
            }
        } catch (Exception e) {
            res.setCode(0).setMessage("请求无效");
        }
        return Codec.encodeProto(res.build().toByteArray());
    }
}
