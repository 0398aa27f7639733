// Stand-in for the app's back end: device login, user info, WeChat sign-in and binding, and WeChat's OAuth access-token endpoint.
package server;

import static server.StubServer.obj;

import com.google.gson.JsonObject;
import java.util.Map;
import server.StubServer.Reply;

final class UserApi {
    private UserApi() {
    }

    /** UserInfo as the app reads it: uid, nickname, avatar, balance (yuan, text), gold. */
    static JsonObject info(StubServer s, State.User u) {
        return obj("uid", u.uid, "nickname", u.nickname, "avatar", s.img("avatar_" + u.uid, u.avatarColor, 96, 96),
                "balance", State.yuan(u.balanceCents), "gold", u.gold);
    }

    static void register(StubServer s) {
        State st = s.state;
        s.api("/user/login", false, req -> {
            String[] ids = req.deviceIds();
            if (ids[0] == null && ids[1] == null) {
                return Reply.fail(0, "缺少设备标识");
            }
            State.User u = st.userByDevice(ids);
            if (u == null) {
                u = st.register(ids);
            }
            for (String id : ids) {
                if (id != null) {
                    u.devices.add(id);
                }
            }
            String token = st.issueToken(u);
            return Reply.ok(obj("token", token, "user", info(s, u)));
        });
        s.api("/user/getUserInfo", true, req -> Reply.ok(info(s, req.user)));
        s.api("/user/getAuthInfo", false, req -> {
            if (req.num("authType", 0) != 1) {
                return Reply.fail(0, "不支持的授权方式");
            }
            return Reply.ok(obj("type", 1, "key", st.wxAppId, "secret", st.wxSecret, "info", "微信授权"));
        });
        // Sign in with WeChat: the user bound to the identity, else the device's user (if not bound), else a new user.
        s.api("/user/auth", false, req -> {
            State.WxIdentity wx = verifiedWx(st, req);
            if (wx == null) {
                return Reply.fail(0, "微信授权失败");
            }
            State.User u = st.userByWx(wx.openId);
            if (u == null) {
                u = st.userByDevice(req.deviceIds());
                u = u == null ? st.register(req.deviceIds()) : u.wxOpenId == null ? u : st.register();
                bind(u, wx);
            }
            return Reply.ok(obj("token", st.issueToken(u), "user", info(s, u)));
        });
        // Bind WeChat to the signed-in user; an identity bound to another user is refused.
        s.api("/user/bind", true, req -> {
            State.WxIdentity wx = verifiedWx(st, req);
            if (wx == null) {
                return Reply.fail(0, "微信授权失败");
            }
            State.User other = st.userByWx(wx.openId);
            if (other != null && other != req.user) {
                return Reply.fail(0, "该微信已绑定其他账号");
            }
            bind(req.user, wx);
            return Reply.ok(obj("token", req.user.token, "user", info(s, req.user)));
        });
    }

    private static void bind(State.User u, State.WxIdentity wx) {
        u.wxOpenId = wx.openId;
        u.nickname = wx.nickname;
        u.avatarColor = "4CAF50";
    }

    /** The identity whose access token and openId the AuthParams carry (type 1 = WeChat), else null. */
    private static State.WxIdentity verifiedWx(State st, StubServer.Req req) {
        String type = req.str("type") != null ? req.str("type") : req.str("authType");
        String openId = req.str("openId");
        String token = req.str("accessToken");
        if (!"1".equals(type) || openId == null || token == null || !openId.equals(st.wxTokens.get(token))) {
            return null;
        }
        return st.wxIdentities.get(openId);
    }

    /** GET /sns/oauth2/access_token?appid&secret&code&grant_type: exchanges a code from State.issueWxCode once. */
    static String wxAccessToken(StubServer s, Map<String, String> q) {
        State st = s.state;
        synchronized (st) {
            if (!st.wxAppId.equals(q.get("appid"))) {
                return obj("errcode", 40013, "errmsg", "invalid appid").toString();
            }
            if (!st.wxSecret.equals(q.get("secret"))) {
                return obj("errcode", 40125, "errmsg", "invalid appsecret").toString();
            }
            String openId = st.wxCodes.remove(String.valueOf(q.get("code")));
            if (openId == null || !"authorization_code".equals(q.get("grant_type"))) {
                return obj("errcode", 40029, "errmsg", "invalid code").toString();
            }
            String token = "wxtoken" + st.newId();
            st.wxTokens.put(token, openId);
            State.WxIdentity wx = st.wxIdentities.get(openId);
            return obj("access_token", token, "expires_in", 7200, "refresh_token", "wxrefresh" + st.newId(),
                    "openid", openId, "scope", "snsapi_userinfo", "unionid", wx.unionId).toString();
        }
    }
}
