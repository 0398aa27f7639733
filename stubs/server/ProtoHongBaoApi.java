// Stand-in for the prototype's back end: red-envelope groups and their envelopes (hongBao/*), reading tasks (reading/*) and their article pages.
package server;

import com.google.protobuf.MessageLite;
import com.ralreza.prototype.data.proto.ApiProto.ResponseProto;
import com.ralreza.prototype.data.proto.ArticleProtos;
import com.ralreza.prototype.data.proto.HongBaoMessages;
import com.ralreza.prototype.data.proto.ListSubcomponents;
import com.ralreza.prototype.data.proto.ReadTaskProto;
import com.ralreza.prototype.data.proto.ShareEnums;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Groups release envelopes at their times; an envelope opens with its password and splits its pool
 * among its first grabbers (the last one takes the rest), whose balances grow. A reading item pays
 * once, after its reading time since getTask, and at most {@link #submitCap} items a day pay.
 * Codes: 1 ok; qiangWenHao 0 = first join; qiang 0 = pool empty, -101 = wrong password.
 */
public final class ProtoHongBaoApi {
    public static final class Group {
        public int id;
        public String title;
        public String subtitle;
        public int start;
        public int end;
        public long delay;
    }

    public static final class Envelope {
        public int id;
        public int groupId;
        public String name;
        public String password;
        public int time;
        public int count;
        public int pool;
        public boolean gold;
        /** Each grab: {user id, amount}, with the grabber's name at the same index. */
        public final List<long[]> grabs = new ArrayList<>();
        public final List<String> names = new ArrayList<>();

        public Envelope grabbedBy(long uid, String name, int amount) {
            grabs.add(new long[]{uid, amount});
            names.add(name);
            return this;
        }
    }

    public static final class Item {
        public int id;
        public String title;
        public int seconds;
        public boolean money;
        public int reward;
        public ArticleProtos.Article route;
    }

    public static final class Reader {
        public final Set<Integer> joined = new HashSet<>();
        public final Map<Integer, Long> started = new HashMap<>();
        public final Set<Integer> done = new HashSet<>();
        public int paidToday;
        public int submits;
        public int money;
        public int gold;
    }

    public final List<Group> groups = new ArrayList<>();
    public final List<Envelope> envelopes = new ArrayList<>();
    public final List<Item> items = new ArrayList<>();
    public final Map<Long, Reader> readers = new HashMap<>();
    public int submitCap = 5;
    private final StubServer server;
    private static final Map<ProtoApi, ProtoHongBaoApi> APIS = new WeakHashMap<>();

    /** This part's endpoints on the stand-in, and its state. */
    static void register(ProtoApi api) {
        ProtoHongBaoApi a = new ProtoHongBaoApi(api.server());
        APIS.put(api, a);
        api.api("hongBao/getGroupList", true, req -> a.groupList(req.request.getTimestamp()));
        api.api("hongBao/qiangWenHao", true, req -> a.join(req.user.id, HongBaoMessages.GrabRequest.parseFrom(req.data())));
        api.api("hongBao/getHongBaoList", true, req -> a.list(HongBaoMessages.ListRequest.parseFrom(req.data())));
        api.api("hongBao/getLatest", true, req -> a.latest(HongBaoMessages.LatestRequest.parseFrom(req.data())));
        api.api("hongBao/qiang", true, req -> a.grab(req.user.id, req.user.info.getNickname(), HongBaoMessages.GrabRequest.parseFrom(req.data())));
        api.api("reading/getItems", true, req -> a.readingItems(req.user.id));
        api.api("reading/getTask", true, req -> a.task(req.user.id, ReadTaskProto.GetTaskRequest.parseFrom(req.data())));
        api.api("reading/submit", true, req -> a.submit(req.user.id, ReadTaskProto.SubmitTaskRequest.parseFrom(req.data())));
        api.api("share/getShareInfo", true, req -> a.shareInfo(ShareEnums.ShareRequest.parseFrom(req.data())));
    }

    public static ProtoHongBaoApi of(ProtoApi api) {
        return APIS.get(api);
    }

    private ProtoHongBaoApi(StubServer s) {
        server = s;
        int now = now();
        Group g = group(1, "新人红包群", "每 10 分钟一轮，口令见红包", now - 3600, now + 86400, 500);
        for (int i = 0; i < 3; i++) {
            envelope(g.id, "第" + (i + 1) + "轮红包", "恭喜发财", now - 1800 + i * 600, 5, 500, false);
        }
        envelope(g.id, "第4轮红包", "大吉大利", now + 600, 5, 500, false);
        group(2, "金币红包群", "金币雨，见者有份", now - 7200, now - 60, 0);
        item(1, "春天的故事", 30, false, 10, null);
        item(2, "夏日的午后", 60, true, 5, null);
        item(3, "秋收", 60, false, 20, null);
        item(4, "抢红包", 0, false, 0, ArticleProtos.Article.newBuilder().setType(ArticleProtos.Type.hongBaoGroup).setEnabled(true).build());
        s.state.pages.put("reading/1", new State.Page("春天的故事", "一九七九年，那是一个春天。"));
        s.state.pages.put("reading/2", new State.Page("夏日的午后", "蝉声里，一杯凉茶。"));
        s.state.pages.put("reading/3", new State.Page("秋收", "稻浪翻滚，满仓金黄。"));
    }

    public static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    public Group group(int id, String title, String subtitle, int start, int end, long delay) {
        Group g = new Group();
        g.id = id;
        g.title = title;
        g.subtitle = subtitle;
        g.start = start;
        g.end = end;
        g.delay = delay;
        groups.add(g);
        return g;
    }

    public Envelope envelope(int groupId, String name, String password, int time, int count, int pool, boolean gold) {
        Envelope e = new Envelope();
        e.id = envelopes.size() + 1;
        e.groupId = groupId;
        e.name = name;
        e.password = password;
        e.time = time;
        e.count = count;
        e.pool = pool;
        e.gold = gold;
        envelopes.add(e);
        return e;
    }

    public Item item(int id, String title, int seconds, boolean money, int reward, ArticleProtos.Article route) {
        Item it = new Item();
        it.id = id;
        it.title = title;
        it.seconds = seconds;
        it.money = money;
        it.reward = reward;
        it.route = route;
        items.add(it);
        return it;
    }

    public Reader reader(long uid) {
        return readers.computeIfAbsent(uid, k -> new Reader());
    }

    private Group findGroup(int id) {
        return groups.stream().filter(g -> g.id == id).findFirst().orElse(null);
    }

    private static ResponseProto.Builder ok(MessageLite m) {
        return ProtoApi.ok(m);
    }

    private static ResponseProto.Builder fail(int code, String message) {
        return ProtoApi.fail(code, message);
    }

    private static ResponseProto.Builder reply(int code, String message, MessageLite m) {
        return ProtoApi.ok(m).setCode(code).setMessage(message);
    }

    /** hongBao/getGroupList: every group, its next release times and the client's clock offset. */
    public ResponseProto.Builder groupList(int clientTime) {
        int now = now();
        HongBaoMessages.HongBaoGroup.GroupList.Builder list = HongBaoMessages.HongBaoGroup.GroupList.newBuilder();
        for (Group g : groups) {
            HongBaoMessages.HongBaoGroup.Builder b = HongBaoMessages.HongBaoGroup.newBuilder().setId(g.id)
                    .setTitle(g.title).setSubtitle(g.subtitle).setBackgroundUrl(server.url() + "/img/group" + g.id + ".png?c=E53935&w=320&h=96")
                    .setEndTime(g.end).setStartTime(g.start).setDelay(g.delay)
                    .setTimeOffset(clientTime > 0 ? now - clientTime : 0);
            envelopes.stream().filter(e -> e.groupId == g.id && e.time > now && e.time < g.end)
                    .mapToInt(e -> e.time).sorted().forEach(b::addNextTimes);
            list.addGroups(b);
        }
        return ok(list.build());
    }

    /** hongBao/qiangWenHao: joins a group that has not ended; the first join says welcome (code 0). */
    ResponseProto.Builder join(long uid, HongBaoMessages.GrabRequest req) {
        Group g = findGroup(req.getGroupId());
        if (g == null) {
            return fail(-1, "红包群不存在");
        } else if (g.end <= now()) {
            return fail(-2, "这个红包群的活动已经结束了");
        } else if (reader(uid).joined.add(g.id)) {
            return reply(0, "success", HongBaoMessages.GrabResult.newBuilder().setCode(0).setMessage("欢迎加入" + g.title).build());
        }
        return ok(null);
    }

    private HongBaoMessages.HongBao hongBao(Envelope e) {
        HongBaoMessages.HongBao.Builder b = HongBaoMessages.HongBao.newBuilder().setId(e.id).setName(e.name)
                .setContent("口令：" + e.password).setTime(e.time)
                .setPusher(HongBaoMessages.Person.newBuilder().setUserId(0).setNickname("红包助手"));
        // once the pool is empty: the most is the best, the first other the fastest, the last other the luckiest
        int n = e.grabs.size();
        int best = 0;
        for (int i = 0; i < n; i++) {
            best = e.grabs.get(i)[1] > e.grabs.get(best)[1] ? i : best;
        }
        int fastest = best == 0 ? 1 : 0;
        int luckiest = best == n - 1 ? n - 2 : n - 1;
        for (int i = 0; i < n; i++) {
            long[] grab = e.grabs.get(i);
            HongBaoMessages.GrabRecord.Award award = n < e.count ? HongBaoMessages.GrabRecord.Award.no_award
                    : i == best ? HongBaoMessages.GrabRecord.Award.highest : i == fastest ? HongBaoMessages.GrabRecord.Award.fastest
                    : i == luckiest ? HongBaoMessages.GrabRecord.Award.luckiest : HongBaoMessages.GrabRecord.Award.no_award;
            HongBaoMessages.GrabRecord.Builder r = HongBaoMessages.GrabRecord.newBuilder().setAward(award)
                    .setUser(HongBaoMessages.Person.newBuilder().setUserId(grab[0]).setNickname(e.names.get(i)));
            if (e.gold) {
                r.setReward(HongBaoMessages.GrabRecord.Reward.GOLD).setGold((int) grab[1]);
            } else {
                r.setReward(HongBaoMessages.GrabRecord.Reward.MONEY).setMoney((int) grab[1]);
            }
            b.addResults(r);
        }
        return b.build();
    }

    private List<Envelope> released(int groupId) {
        int now = now();
        List<Envelope> out = new ArrayList<>();
        for (int i = envelopes.size() - 1; i >= 0; i--) {
            Envelope e = envelopes.get(i);
            if (e.groupId == groupId && e.time <= now) {
                out.add(e);
            }
        }
        out.sort((a, b) -> Integer.compare(b.time, a.time));
        return out;
    }

    /** hongBao/getHongBaoList: released envelopes, newest first, ten a page after the page flag's id. */
    ResponseProto.Builder list(HongBaoMessages.ListRequest req) {
        if (findGroup(req.getGroupId()) == null) {
            return fail(-1, "红包群不存在");
        }
        HongBaoMessages.HongBao.List.Builder page = HongBaoMessages.HongBao.List.newBuilder().setPageFlag(req.getPageFlag());
        boolean after = req.getPageFlag() == 0;
        for (Envelope e : released(req.getGroupId())) {
            if (after && page.getHongBaosCount() < 10) {
                page.addHongBaos(hongBao(e)).setPageFlag(e.id);
            }
            after |= e.id == req.getPageFlag();
        }
        return ok(page.build());
    }

    /** hongBao/getLatest: the newest released envelope newer than the client's first one, or nothing. */
    ResponseProto.Builder latest(HongBaoMessages.LatestRequest req) {
        List<Envelope> released = released(req.getGroupId());
        return ok(released.isEmpty() || released.get(0).id <= req.getFirstId() ? null : hongBao(released.get(0)));
    }

    /** hongBao/qiang: opens a released envelope with its password; a win is the user's share of the pool. */
    ResponseProto.Builder grab(long uid, String nickname, HongBaoMessages.GrabRequest req) {
        Envelope e = envelopes.stream().filter(x -> x.id == req.getHongBaoId() && x.time <= now()).findFirst().orElse(null);
        if (e == null) {
            return fail(-1, "红包不存在");
        } else if (!e.password.equals(req.getPassword().trim())) {
            return reply(-101, "口令不对，再看看红包上的口令", HongBaoMessages.Response.newBuilder().setType(HongBaoMessages.Response.Type.TIPS).build());
        } else if (e.grabs.stream().anyMatch(g -> g[0] == uid)) {
            return fail(-2, "这个红包你已经抢过了");
        } else if (e.grabs.size() >= e.count) {
            return reply(0, "success", HongBaoMessages.Response.newBuilder().setType(HongBaoMessages.Response.Type.TIPS)
                    .setTips("手慢了，红包已被抢完").setButtonTitle("知道了").build());
        }
        int left = e.pool - e.grabs.stream().mapToInt(g -> (int) g[1]).sum();
        int rest = e.count - e.grabs.size();
        int amount = rest == 1 ? left : Math.max(1, left * (1 + (int) (uid % 3)) / (2 * rest));
        e.grabbedBy(uid, nickname, amount);
        Reader r = reader(uid);
        HongBaoMessages.Response.Builder b = HongBaoMessages.Response.newBuilder().setButtonTitle("继续抢").setSocialId(1);
        if (e.gold) {
            r.gold += amount;
            b.setType(HongBaoMessages.Response.Type.GOLD).setGold(amount);
        } else {
            r.money += amount;
            b.setType(HongBaoMessages.Response.Type.MONEY).setMoney(amount);
        }
        return ok(b.build());
    }

    /** reading/getItems: the reading tasks; an item's url is its article page (the first one with a page config). */
    ResponseProto.Builder readingItems(long uid) {
        ListSubcomponents.Task.ReadingItemList.Builder list = ListSubcomponents.Task.ReadingItemList.newBuilder();
        Reader r = reader(uid);
        for (Item it : items) {
            ListSubcomponents.Task.Builder t = ListSubcomponents.Task.newBuilder().setId(it.id).setTitle(it.title)
                    .setBgUrl(server.url() + "/img/task" + it.id + ".png?c=FFC107&w=320&h=80");
            if (it.route != null) {
                t.setRoute(it.route).setSubtitle("去抢红包");
            } else {
                String config = it.id == 1 ? "?pppppppp=" + Base64.getUrlEncoder().encodeToString(
                        ("{\"title\":\"" + it.title + "\"}").getBytes(StandardCharsets.UTF_8)) : "";
                t.setUrl(server.url() + "/page/reading/" + it.id + config).setSubtitle(r.done.contains(it.id) ? "已完成"
                        : "阅读 " + it.seconds + " 秒，得 " + (it.money ? it.reward / 100f + " 元" : it.reward + " 金币"));
            }
            list.addItems(t);
        }
        return ok(list.build());
    }

    private Item findItem(int id) {
        return items.stream().filter(i -> i.id == id && i.route == null).findFirst().orElse(null);
    }

    /** reading/getTask: starts the item's reading clock. */
    ResponseProto.Builder task(long uid, ReadTaskProto.GetTaskRequest req) {
        Item it = findItem(req.getItemId());
        if (it == null) {
            return fail(-1, "任务不存在");
        }
        Reader r = reader(uid);
        r.started.putIfAbsent(it.id, System.currentTimeMillis());
        return ok(ReadTaskProto.ReadingTask.newBuilder().setTargetCount(it.seconds).setStatus(r.done.contains(it.id)
                ? ReadTaskProto.ReadingTask.Status.finish : ReadTaskProto.ReadingTask.Status.unfinished).build());
    }

    /** reading/submit: pays an item read for its time, once, within the day's cap. */
    ResponseProto.Builder submit(long uid, ReadTaskProto.SubmitTaskRequest req) {
        Reader r = reader(uid);
        r.submits++;
        Item it = findItem(req.getItemId());
        Long started = it == null ? null : r.started.get(it.id);
        if (it == null) {
            return fail(-1, "任务不存在");
        } else if (r.done.contains(it.id)) {
            return fail(-2, "这篇文章的奖励已经领过了");
        } else if (r.paidToday >= submitCap) {
            return fail(-3, "今天的阅读奖励已经领完了，明天再来");
        } else if (started == null || System.currentTimeMillis() - started < it.seconds * 1000L) {
            return fail(-4, "阅读时间不够");
        }
        r.done.add(it.id);
        r.paidToday++;
        ReadTaskProto.SubmitTaskResponse.Builder b = ReadTaskProto.SubmitTaskResponse.newBuilder();
        if (it.money) {
            r.money += it.reward;
            b.setRewardType(ReadTaskProto.SubmitTaskResponse.RewardType.MONEY).setMoneyCents(it.reward);
        } else {
            r.gold += it.reward;
            b.setRewardType(ReadTaskProto.SubmitTaskResponse.RewardType.GOLD).setGoldAmount(it.reward);
        }
        return ok(b.build());
    }

    /** share/getShareInfo: what a share of the app's carries; social id 1 is a won red envelope. */
    ResponseProto.Builder shareInfo(ShareEnums.ShareRequest req) {
        if (req.getSocialId() != 1) {
            return fail(-1, "分享内容不存在");
        }
        return ok(ShareEnums.ShareBarInfo.newBuilder().addTargets(ShareEnums.ShareTarget.wechat)
                .addTargets(ShareEnums.ShareTarget.timeline).setTitle("我在红包群抢到了红包")
                .setContent("口令红包每 10 分钟一轮，快来一起抢").setUrl(server.url() + "/page/invite").build());
    }
}
