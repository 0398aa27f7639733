// Stand-in for the app's back end: red packets (the lucky grid, opening and closing, timed packets that come due by the clock).
package server;

import static server.StubServer.action;
import static server.StubServer.obj;
import static server.StubServer.route;
import static server.StubServer.toast;

import com.google.gson.JsonArray;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import server.StubServer.Reply;

/** Packet type 1 = lucky grid, 0 = timed (HongBaoEvent.HB / TIME_HB); ver 1 = opened after a reward video. */
final class HbApi {
    private HbApi() {
    }

    static void register(StubServer s) {
        State st = s.state;
        s.api("/hb/getOpenLuckHb", true, req -> {
            State.User u = req.user;
            JsonArray hbs = new JsonArray();
            int remain = 0;
            for (State.LuckHb h : st.luckRound(u)) {
                remain += h.opened ? 0 : 1;
                hbs.add(obj("Id", h.id, "id", h.id, "type", h.opened ? 1 : 0, "click", h.opened ? null : action(hbAction(s, u, 1, h.id, h))));
            }
            long hour = System.currentTimeMillis() / 3_600_000L;
            long hourOpen = u.luckOpenTimes.stream().filter(t -> t / 3_600_000L == hour).count();
            return Reply.ok(obj("remainCount", remain, "hourOpenCount", hourOpen, "hbs", hbs));
        });
        s.api("/hb/open", true, req -> {
            State.User u = req.user;
            int id = req.num("id", -1);
            int type = req.num("type", -1);
            int ver = req.num("ver", 0);
            int gold;
            String next = null;
            if (type == 1) {
                State.LuckHb h = u.luckHbs.stream().filter(x -> x.id == id).findFirst().orElse(null);
                if (h == null) {
                    return Reply.fail(0, "红包不存在");
                } else if (h.opened) {
                    return Reply.fail(0, "这个红包已经拆过了");
                } else if (h.rewardGated && ver != 1) {
                    return Reply.fail(0, "看完视频才能拆这个红包");
                }
                h.opened = true;
                u.luckOpenTimes.add(System.currentTimeMillis());
                gold = h.gold;
                State.LuckHb n = u.luckHbs.stream().filter(x -> !x.opened).findFirst().orElse(null);
                next = n == null ? null : hbAction(s, u, 1, n.id, n);
            } else if (type == 0) {
                State.TimeHb t = st.timeHbs.stream().filter(x -> x.id == id).findFirst().orElse(null);
                if (t == null) {
                    return Reply.fail(0, "红包不存在");
                } else if (t.dueAt > System.currentTimeMillis()) {
                    return Reply.fail(0, "红包还没开始发放");
                } else if (!u.openedTimeHbs.add(id)) {
                    return Reply.fail(0, "这个红包已经领过了");
                }
                gold = t.gold;
            } else {
                return Reply.fail(0, "红包类型无效");
            }
            st.credit(u, gold);
            // A packet opened without a video offers a double reward through a reward video.
            boolean offer = ver == 0 && st.doubleTimes > 1;
            int extraGold = gold * (st.doubleTimes - 1);
            String dbl = offer ? rewardRoute(st, st.newReward(u.uid, extraGold, type, id), extraGold, toast("翻倍奖励已到账", null)) : null;
            String text = "获得" + gold + "金币，约" + State.yuan(gold / st.goldPerCent) + "元";
            return Reply.ok(obj("title", "恭喜发财，大吉大利", "subTitle", text, "subTitleV2", text + ":2:" + String.valueOf(gold).length(),
                    "gold", gold, "times", offer ? st.doubleTimes : 1, "btnText", offer ? "看视频翻倍领取" : "继续拆红包",
                    "doubleClick", action(dbl), "countDown", offer ? st.openCountDown : 0, "closeCallback", offer,
                    "tips", "放弃翻倍", "hb", action(next)));
        });
        // The dialog closed: an unclaimed double reward of that packet lapses.
        s.api("/hb/close", true, req -> {
            int id = req.num("id", -1);
            int type = req.num("type", -1);
            int lapsed = 0;
            for (State.Reward r : st.rewards.values()) {
                if (r.uid == req.user.uid && r.hbType == type && r.hbId == id && r.gold > 0 && !r.used && !r.revoked) {
                    r.revoked = true;
                    lapsed++;
                }
            }
            return Reply.ok(obj("lapsed", lapsed));
        });
        s.api("/hb/getTimeHb", true, req -> {
            State.User u = req.user;
            long now = System.currentTimeMillis() - st.clockBehindMs;
            st.scheduleTimeHbs(now);
            List<State.TimeHb> due = new ArrayList<>();
            long next = Long.MAX_VALUE;
            for (State.TimeHb t : st.timeHbs) {
                if (t.dueAt <= now) {
                    due.add(t);
                } else {
                    next = Math.min(next, t.dueAt);
                }
            }
            due.sort(Comparator.comparingLong(t -> -t.dueAt));
            SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
            JsonArray list = new JsonArray();
            int waiting = 0;
            for (State.TimeHb t : due) {
                boolean open = u.openedTimeHbs.contains(t.id);
                waiting += open ? 0 : 1;
                list.add(obj("Id", t.id, "type", 0, "title", "整点红包", "status", open ? 2 : 1, "statusText", open ? "已领取" : "领取红包",
                        "bottom", "红包小助手", "time", fmt.format(new Date(t.dueAt)), "click", open ? null : action(hbAction(s, u, 0, t.id, null))));
            }
            list.add(obj("Id", 0, "type", 1, "status", 0, "text", "下一个红包 " + fmt.format(new Date(next)) + " 发放"));
            return Reply.ok(obj("nextTimespan", next / 1000, "sentCount", due.size(), "waitCount", waiting,
                    "avatar", s.img("hb_sender", "E53935", 96, 96), "name", "红包小助手", "list", list));
        });
    }

    /** route://normal/action/hong_bao; a reward-gated lucky packet carries the reward video that unlocks it. */
    static String hbAction(StubServer s, State.User u, int type, int id, State.LuckHb h) {
        State st = s.state;
        int flow = st.adPlatform.getOrDefault(1, 1);
        State.AdSlot slot = AppApi.slot(st, 1, flow);
        String reward = null;
        if (h != null && h.rewardGated) {
            if (h.gateExtra == null) {
                h.gateExtra = st.newReward(u.uid, 0, type, id);
            }
            reward = rewardRoute(st, h.gateExtra, h.gold, null);
        }
        return route("action/hong_bao", obj("id", id, "type", type, "platform", flow, "adId", slot == null ? null : slot.adId,
                "rewardAction", action(reward)));
    }

    /** route://normal/action/reward {platform, codeId, extra, rewardName, rewardAmount, completedAd}. */
    static String rewardRoute(State st, String extra, int amount, String completedAd) {
        int platform = st.adPlatform.getOrDefault(4, 1);
        State.AdSlot slot = AppApi.slot(st, 4, platform);
        return route("action/reward", obj("platform", platform, "codeId", slot == null ? null : slot.adId, "extra", extra,
                "rewardName", "金币", "rewardAmount", amount, "completedAd", action(completedAd)));
    }
}
