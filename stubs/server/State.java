// Stand-in for the app's back end: its in-memory state (users, gold and balances, packets, articles, ads, packages, WeChat identities, records); tests read and set it.
package server;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/** Everything the server knows. Handlers lock it while they work; tests may lock it too. */
public class State {
    public final Random random = new Random(7);
    private int nextId = 1000;

    // ---- init and config (units as the app reads them) ----
    public String pkgName = "com.ralreza.adv.hhz";
    /** Next init after this many ms (AppConfigMng uses it as a delay in ms). */
    public int initIntervalMs = 600_000;
    /** Seconds (AppConfigMng multiplies by 1000). */
    public int configReqInterval = 60;
    /** Seconds (MainActivity multiplies by 1000). */
    public int openingAdInterval = 30;
    public int autoRewardCountdownSecond = 0;
    public int closeRewardIntervalTimes = 3;
    public boolean showLicense = true;
    public boolean hideLogout = false;
    public boolean autoLogin = true;
    public final List<Tab> tabs = new ArrayList<>();
    /** Pages it serves at /page/NAME; each is also a key of AppConfig.pageURLs. */
    public final Map<String, Page> pages = new LinkedHashMap<>();

    // ---- users ----
    public final Map<Integer, User> users = new LinkedHashMap<>();
    private int nextUid = 10001;
    /** 1 cent of balance per this much gold credited. */
    public int goldPerCent = 10;
    public int checkinGold = 50;

    // ---- red packets ----
    public int luckGridSize = 9;
    /** Every n-th cell of a round needs a reward video before it opens (0 = none). */
    public int luckGatedEvery = 3;
    public int goldMin = 10;
    public int goldMax = 200;
    public int doubleTimes = 2;
    /** Seconds of the double-reward countdown in an /hb/open result. */
    public int openCountDown = 20;
    public final List<TimeHb> timeHbs = new ArrayList<>();
    /** When no timed packet is waiting, the next comes this long after the last one. */
    public long timeHbIntervalMs = 3_600_000L;
    /** How far this server's clock runs behind the device's for the timed packets (0: in step). */
    public volatile long clockBehindMs = 0;

    // ---- rewards (extra strings of reward actions) ----
    /** One-shot rewards the server handed out (double rewards, reward-gated packets). */
    public final Map<String, Reward> rewards = new LinkedHashMap<>();
    /** Repeatable rewards by extra, gold each time. */
    public final Map<String, Integer> rewardTasks = new LinkedHashMap<>();

    // ---- ads ----
    /** Ad slots per type (0 splash, 1 flow, 2 banner, 3 interstitial, 4 reward) and platform (1, 2, 3, 99). */
    public final List<AdSlot> adSlots = new ArrayList<>();
    /** The platform used per ad type when the app asks with platform 0; also what AppConfig.adConfigs lists. */
    public final Map<Integer, Integer> adPlatform = new LinkedHashMap<>();
    public int splashDisplayTime = 5;
    public final List<Banner> banners = new ArrayList<>();

    // ---- mine tab, articles ----
    public final List<MineButton> mineButtons = new ArrayList<>();
    public final List<Category> categories = new ArrayList<>();
    public final List<Article> articles = new ArrayList<>();
    public int articlePageSize = 10;

    // ---- update ----
    public final List<Package> packages = new ArrayList<>();
    /** When set, the protobuf update endpoint answers code 2 with these bytes. */
    public byte[] updateCustomMessage;

    // ---- WeChat ----
    public String wxAppId = "wxstubappid";
    public String wxSecret = "wxstubsecret";
    public final Map<String, WxIdentity> wxIdentities = new LinkedHashMap<>();
    final Map<String, String> wxCodes = new LinkedHashMap<>();
    final Map<String, String> wxTokens = new LinkedHashMap<>();

    // ---- records ----
    public final List<ChannelRecord> channelRecords = new ArrayList<>();
    /** Text of the sticky notification sent once per device (null = none). */
    public String notification = "整点红包已发放，快来领取";
    public final Set<String> notifiedDevices = new LinkedHashSet<>();
    public int notificationClicks;
    public final Map<String, List<String>> uploadedApps = new LinkedHashMap<>();

    public State() {
        tabs.add(new Tab("红包", "route://normal/fragment/hongbao", "E53935"));
        tabs.add(new Tab("整点红包", "route://normal/fragment/hbtime", "FB8C00"));
        tabs.add(new Tab("资讯", "route://normal/fragment/article", "1E88E5"));
        tabs.add(new Tab("我的", "route://normal/fragment/user", "43A047"));
        pages.put("license", new Page("用户协议", "使用本应用即表示您同意本协议。红包与金币仅限本应用内使用。"));
        pages.put("cash", new Page("提现", "金币按比例折算为余额，余额满 1 元可提现。"));
        pages.put("invite", new Page("邀请好友", "邀请好友下载，双方各得金币。"));
        int[] platforms = {1, 2, 3, 99};
        for (int type = 0; type <= 4; type++) {
            for (int p : platforms) {
                adSlots.add(new AdSlot(type, p, "slot-" + p + "-" + type));
            }
            adPlatform.put(type, 1);
        }
        rewardTasks.put("task:video", 30);
        banners.add(new Banner("/img/banner1.png?c=EF5350&w=640&h=200", "invite"));
        banners.add(new Banner("/img/banner2.png?c=42A5F5&w=640&h=200", "cash"));
        mineButtons.add(new MineButton("每日签到", "每天签到领金币", "checkin", "50金币", true));
        mineButtons.add(new MineButton("看视频赚金币", "看完视频领奖励", "video", null, false));
        mineButtons.add(new MineButton("邀请好友", "分享给微信好友", "invite", null, false));
        mineButtons.add(new MineButton("检查更新", null, "update", null, false));
        mineButtons.add(new MineButton("用户协议", null, "license", null, false));
        mineButtons.add(new MineButton("联系客服", "复制客服微信号", "service", null, false));
        String[] names = {"推荐", "理财", "生活"};
        int[] counts = {23, 12, 5};
        long now = System.currentTimeMillis();
        for (int c = 0; c < names.length; c++) {
            categories.add(new Category(c + 1, names[c]));
            for (int i = 1; i <= counts[c]; i++) {
                addArticle(c + 1, names[c] + "：第" + i + "篇", names[c] + "栏目的第" + i + "篇文章。",
                        now - (long) i * 3_600_000L);
            }
        }
        addPackage(1, "1.0.0", "package 1.0.0".getBytes());
        addTimeHb(now - 2 * 3_600_000L);
        addTimeHb(now - 3_600_000L);
    }

    public synchronized int newId() {
        return nextId++;
    }

    // ---- users ----

    /** The user who has any of these device ids, else null. */
    public synchronized User userByDevice(String... ids) {
        for (User u : users.values()) {
            for (String id : ids) {
                if (id != null && u.devices.contains(id)) {
                    return u;
                }
            }
        }
        return null;
    }

    public synchronized User register(String... deviceIds) {
        User u = new User(nextUid++);
        for (String id : deviceIds) {
            if (id != null) {
                u.devices.add(id);
            }
        }
        users.put(u.uid, u);
        return u;
    }

    /** A new token (a session of its own: the user's earlier ones go on working until logged out). */
    public synchronized String issueToken(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.sessions.add(u.token);
        return u.token;
    }

    /** The user whose session this token is, else null. */
    public synchronized User authenticate(int uid, String token) {
        User u = users.get(uid);
        return u != null && token != null && u.sessions.contains(token) ? u : null;
    }

    public synchronized void credit(User u, int gold) {
        u.gold += gold;
        u.balanceCents += gold / goldPerCent;
    }

    public static String yuan(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    // ---- red packets ----

    /** The user's round of lucky packets; a new round is dealt when every cell is open. */
    public synchronized List<LuckHb> luckRound(User u) {
        if (u.luckHbs.stream().allMatch(h -> h.opened)) {
            u.luckHbs.clear();
            for (int i = 1; i <= luckGridSize; i++) {
                u.luckHbs.add(new LuckHb(newId(), goldMin + random.nextInt(goldMax - goldMin + 1),
                        luckGatedEvery > 0 && i % luckGatedEvery == 0));
            }
        }
        return u.luckHbs;
    }

    public synchronized TimeHb addTimeHb(long dueAt) {
        TimeHb t = new TimeHb(newId(), dueAt, goldMin + random.nextInt(goldMax - goldMin + 1));
        timeHbs.add(t);
        return t;
    }

    /** Keeps one timed packet waiting: if none is due after now, schedules the next. */
    public synchronized void scheduleTimeHbs(long now) {
        long next = Long.MIN_VALUE;
        for (TimeHb t : timeHbs) {
            if (t.dueAt > now) {
                return;
            }
            next = Math.max(next, t.dueAt);
        }
        next = timeHbs.isEmpty() ? now + timeHbIntervalMs : next;
        while (next <= now) {
            next += timeHbIntervalMs;
        }
        addTimeHb(next);
    }

    public synchronized String newReward(int uid, int gold, int hbType, int hbId) {
        String extra = "r" + newId();
        rewards.put(extra, new Reward(uid, gold, hbType, hbId));
        return extra;
    }

    // ---- articles, packages, WeChat, records ----

    public synchronized Article addArticle(int cateId, String title, String body, long time) {
        Article a = new Article("a" + newId(), cateId, title, body, time);
        articles.add(a);
        return a;
    }

    /** Adds a package; its MD5 is the real one unless md5 is set afterwards. */
    public synchronized Package addPackage(int verCode, String verName, byte[] bytes) {
        Package p = new Package(verCode, verName, bytes);
        packages.add(p);
        return p;
    }

    public synchronized Package newestPackage() {
        Package newest = null;
        for (Package p : packages) {
            if (newest == null || p.verCode > newest.verCode) {
                newest = p;
            }
        }
        return newest;
    }

    /** Plays WeChat's part: a one-time code the access-token endpoint will exchange for this identity. */
    public synchronized String issueWxCode(String openId) {
        wxIdentities.computeIfAbsent(openId, WxIdentity::new);
        String code = "wxcode" + newId();
        wxCodes.put(code, openId);
        return code;
    }

    public synchronized User userByWx(String openId) {
        for (User u : users.values()) {
            if (openId.equals(u.wxOpenId)) {
                return u;
            }
        }
        return null;
    }

    /** Types (0 install, 1 open, 2 launch) recorded for a device, in order. */
    public synchronized List<Integer> channelTypes(String device) {
        List<Integer> out = new ArrayList<>();
        for (ChannelRecord r : channelRecords) {
            if (device == null || device.equals(r.device)) {
                out.add(r.type);
            }
        }
        return out;
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- records ----

    public static class User {
        public final int uid;
        /** The token issued last; sessions holds every token still valid (clear it to log out). */
        public String token;
        public final Set<String> sessions = new HashSet<>();
        public String nickname;
        /** Colour of the avatar image it serves. */
        public String avatarColor = "90A4AE";
        public int gold;
        public long balanceCents;
        public final Set<String> devices = new LinkedHashSet<>();
        public String wxOpenId;
        public final List<LuckHb> luckHbs = new ArrayList<>();
        public final List<Long> luckOpenTimes = new ArrayList<>();
        public final Set<Integer> openedTimeHbs = new LinkedHashSet<>();
        /** Route URIs sent as the action of this user's next replies that carry none. */
        public final Deque<String> pendingActions = new ArrayDeque<>();
        public LocalDate lastCheckin;

        public User(int uid) {
            this.uid = uid;
            this.nickname = "用户" + uid;
        }
    }

    public static class LuckHb {
        public final int id;
        public int gold;
        public boolean rewardGated;
        public boolean opened;
        /** Extra of the reward video that unlocks a gated packet. */
        public String gateExtra;

        public LuckHb(int id, int gold, boolean rewardGated) {
            this.id = id;
            this.gold = gold;
            this.rewardGated = rewardGated;
        }
    }

    public static class TimeHb {
        public final int id;
        public long dueAt;
        public int gold;

        public TimeHb(int id, long dueAt, int gold) {
            this.id = id;
            this.dueAt = dueAt;
            this.gold = gold;
        }
    }

    public static class Reward {
        public final int uid;
        public final int gold;
        public final int hbType;
        public final int hbId;
        public boolean used;
        public boolean revoked;

        public Reward(int uid, int gold, int hbType, int hbId) {
            this.uid = uid;
            this.gold = gold;
            this.hbType = hbType;
            this.hbId = hbId;
        }
    }

    public static class Tab {
        public String title;
        public String uri;
        public String color;
        public boolean canRefresh = true;
        public boolean isPush;

        public Tab(String title, String uri, String color) {
            this.title = title;
            this.uri = uri;
            this.color = color;
        }
    }

    public static class Page {
        public String title;
        public String text;

        public Page(String title, String text) {
            this.title = title;
            this.text = text;
        }
    }

    public static class AdSlot {
        public int adType;
        public int platform;
        public String adId;

        public AdSlot(int adType, int platform, String adId) {
            this.adType = adType;
            this.platform = platform;
            this.adId = adId;
        }
    }

    public static class Banner {
        public String imageURL;
        /** Name of the page a click opens. */
        public String page;

        public Banner(String imageURL, String page) {
            this.imageURL = imageURL;
            this.page = page;
        }
    }

    /** kind: checkin, video, invite, update, service, or the name of a page. */
    public static class MineButton {
        public String title;
        public String subTitle;
        public String kind;
        public String tips;
        public boolean hasNew;

        public MineButton(String title, String subTitle, String kind, String tips, boolean hasNew) {
            this.title = title;
            this.subTitle = subTitle;
            this.kind = kind;
            this.tips = tips;
            this.hasNew = hasNew;
        }
    }

    public static class Category {
        public int cateId;
        public String name;

        public Category(int cateId, String name) {
            this.cateId = cateId;
            this.name = name;
        }
    }

    public static class Article {
        public final String aid;
        public int cateId;
        public String title;
        public String body;
        public long time;

        public Article(String aid, int cateId, String title, String body, long time) {
            this.aid = aid;
            this.cateId = cateId;
            this.title = title;
            this.body = body;
            this.time = time;
        }
    }

    public static class Package {
        public int verCode;
        public String verName;
        public String title;
        public String content;
        public byte[] bytes;
        /** Served as packMD5 when set (a wrong one for tests); else the file's real MD5. */
        public String md5;
        public boolean force;

        public Package(int verCode, String verName, byte[] bytes) {
            this.verCode = verCode;
            this.verName = verName;
            this.title = "发现新版本 " + verName;
            this.content = "版本 " + verName + " 已发布";
            this.bytes = bytes;
        }

        public String packMD5() {
            return md5 != null ? md5 : State.md5(bytes);
        }
    }

    public static class WxIdentity {
        public final String openId;
        public String unionId;
        public String nickname;

        public WxIdentity(String openId) {
            this.openId = openId;
            this.unionId = "union-" + openId;
            this.nickname = "微信用户" + openId;
        }
    }

    public static class ChannelRecord {
        public final String device;
        public final int type;
        public final String channel;
        public final long time;

        public ChannelRecord(String device, int type, String channel, long time) {
            this.device = device;
            this.type = type;
            this.channel = channel;
            this.time = time;
        }
    }
}
