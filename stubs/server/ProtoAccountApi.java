// Stand-in for the older generation's account endpoints: verify codes, register, login, reset password, profile edits, avatar, phone and WeChat binding, session refresh, config, tab tips.
package server;

import com.ralreza.prototype.data.proto.AccountApiProto.AccountRequest;
import com.ralreza.prototype.data.proto.AccountApiProto.ConfigReply;
import com.ralreza.prototype.data.proto.AccountApiProto.LoginReply;
import com.ralreza.prototype.data.proto.AccountApiProto.TabTips;
import com.ralreza.prototype.data.proto.AccountProtos.AccountData;
import com.ralreza.prototype.data.proto.AppProtos.DynamicData;
import com.ralreza.prototype.data.proto.ApiProto.ResponseProto;
import com.ralreza.prototype.data.proto.UserProto.UserInfo;
import com.ralreza.prototype.proto.app.config.AppConfigProto;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * A code sent to a mobile (kept in codes, as an SMS would carry it) is good for one use within 5
 * minutes: a wrong code is refused (0), a used or expired one asks for a new one (-101). A
 * registered mobile logs in with its password; profile edits and bindings change the session's
 * user and reply with it, as does the session's refresh. The config carries the session's user and
 * a pushed article once; the tab tips count what the user has left to do.
 */
public final class ProtoAccountApi {
    static final long CODE_TTL_MS = 5 * 60_000L;
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    public static final class Code {
        public final String code;
        final long sentAt;

        Code(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    public static final class Account {
        public String password;
        public final ProtoApi.User user;

        public Account(String password, ProtoApi.User user) {
            this.password = password;
            this.user = user;
        }
    }

    public final Map<String, Code> codes = new HashMap<>();
    public final Map<String, Account> accounts = new HashMap<>();
    public final Map<Long, byte[]> avatars = new HashMap<>();
    /** An article to push with the next config (once). */
    public DynamicData push;
    /** The sensor flag of the last request that reached these endpoints. */
    public boolean sensorTriggered;
    private final Random random = new Random();

    static ProtoAccountApi register(ProtoApi api) {
        return new ProtoAccountApi(api);
    }

    private ProtoAccountApi(ProtoApi api) {
        api.api("user/sendCode", false, req -> {
            String mobile = AccountRequest.parseFrom(req.data()).getMobile();
            if (!MOBILE.matcher(mobile).matches()) {
                return ProtoApi.fail(0, "手机号格式不正确");
            }
            codes.put(mobile, new Code(String.format("%06d", random.nextInt(1_000_000)), System.currentTimeMillis()));
            return ProtoApi.ok(null);
        });
        api.api("user/register", false, req -> {
            AccountRequest r = AccountRequest.parseFrom(req.data());
            if (accounts.containsKey(r.getMobile())) {
                return ProtoApi.fail(0, "该手机号已注册");
            }
            ResponseProto.Builder refused = checkCode(r.getMobile(), r.getCode());
            if (refused != null) {
                return refused;
            }
            if (r.getPassword().length() < 6) {
                return ProtoApi.fail(0, "密码至少6位");
            }
            ProtoApi.User user = api.newUser(null);
            user.info = user.info.toBuilder().setPhone(r.getMobile()).build();
            user.account = AccountData.newBuilder().setLoginType(AccountData.LoginType.phone).build();
            accounts.put(r.getMobile(), new Account(r.getPassword(), user));
            return login(api, user);
        });
        api.api("user/login", false, req -> {
            AccountRequest r = AccountRequest.parseFrom(req.data());
            Account account = accounts.get(r.getMobile());
            if (account == null) {
                return ProtoApi.fail(0, "该手机号未注册");
            }
            return account.password.equals(r.getPassword()) ? login(api, account.user) : ProtoApi.fail(0, "密码错误");
        });
        api.api("user/resetPassword", false, req -> {
            AccountRequest r = AccountRequest.parseFrom(req.data());
            Account account = accounts.get(r.getMobile());
            if (account == null) {
                return ProtoApi.fail(0, "该手机号未注册");
            }
            ResponseProto.Builder refused = checkCode(r.getMobile(), r.getCode());
            if (refused != null) {
                return refused;
            }
            if (r.getPassword().length() < 6) {
                return ProtoApi.fail(0, "密码至少6位");
            }
            account.password = r.getPassword();
            return ProtoApi.ok(null);
        });
        api.api("user/updateInfo", true, req -> {
            UserInfo r = UserInfo.parseFrom(req.data());
            req.user.info = req.user.info.toBuilder().setNickname(r.getNickname()).setSex(r.getSex()).setBirthday(r.getBirthday()).build();
            return ProtoApi.ok(req.user.info);
        });
        api.api("user/uploadAvatar", true, req -> {
            byte[] image = AccountRequest.parseFrom(req.data()).getImage().toByteArray();
            if (image.length == 0) {
                return ProtoApi.fail(0, "图片为空");
            }
            avatars.put(req.user.id, image);
            String color = String.format("%06X", java.util.Arrays.hashCode(image) & 0xFFFFFF);
            req.user.info = req.user.info.toBuilder()
                    .setAvatar(api.server().img("avatar_" + req.user.id + "_" + image.length, color, 96, 96)).build();
            return ProtoApi.ok(req.user.info);
        });
        api.api("user/bindPhone", true, req -> {
            AccountRequest r = AccountRequest.parseFrom(req.data());
            for (ProtoApi.User u : api.users.values()) {
                if (u != req.user && r.getMobile().equals(u.info.getPhone())) {
                    return ProtoApi.fail(0, "该手机号已绑定其他账号");
                }
            }
            ResponseProto.Builder refused = checkCode(r.getMobile(), r.getCode());
            if (refused != null) {
                return refused;
            }
            req.user.info = req.user.info.toBuilder().setPhone(r.getMobile()).build();
            return ProtoApi.ok(req.user.info);
        });
        // WeChat's answer (the code State.issueWxCode gave it, or a mini program's) names the identity to bind.
        api.api("user/bindWeChat", true, req -> {
            AccountRequest r = AccountRequest.parseFrom(req.data());
            State st = api.server().state;
            String openId;
            synchronized (st) {
                openId = st.wxCodes.remove(r.getCode().isEmpty() ? r.getData() : r.getCode());
            }
            if (openId == null) {
                return ProtoApi.fail(0, "微信授权失败");
            }
            String name = st.wxIdentities.get(openId).nickname;
            for (ProtoApi.User u : api.users.values()) {
                if (u != req.user && name.equals(u.info.getWeChat())) {
                    return ProtoApi.fail(0, "该微信已绑定其他账号");
                }
            }
            req.user.info = req.user.info.toBuilder().setWeChat(name).build();
            return ProtoApi.ok(req.user.info);
        });
        api.api("session/refresh", true, req -> ProtoApi.ok(req.user.info));
        api.api("app/config", false, req -> {
            sensorTriggered = req.request.getSensorTriggered();
            String url = api.server().url() + "/proto/";
            ConfigReply.Builder reply = ConfigReply.newBuilder()
                    .setConfig(AppConfigProto.newBuilder().setBaseUrl(url).setAltBaseUrl(url).setApiBaseUrl(api.server().url() + "/"));
            if (req.user != null) {
                reply.setAccount(req.user.account).setUser(req.user.info);
            }
            if (push != null) {
                reply.setDynamicData(push);
                push = null;
            }
            return ProtoApi.ok(reply.build());
        });
        api.api("app/tabTips", false, req -> {
            sensorTriggered = req.request.getSensorTriggered();
            TabTips.Builder tips = TabTips.newBuilder();
            if (req.user != null) {
                int todo = (req.user.info.getPhone().isEmpty() ? 1 : 0) + (req.user.info.getWeChat().isEmpty() ? 1 : 0);
                if (todo > 0) {
                    tips.putTips("mine", String.valueOf(todo));
                }
            }
            return ProtoApi.ok(tips.build());
        });
    }

    /** null when the mobile's code is this one and still good (it is used up), else the refusal. */
    private ResponseProto.Builder checkCode(String mobile, String code) {
        Code sent = codes.get(mobile);
        if (sent == null || System.currentTimeMillis() - sent.sentAt > CODE_TTL_MS) {
            codes.remove(mobile);
            return ProtoApi.fail(-101, "请重新获取验证码");
        }
        if (!sent.code.equals(code)) {
            return ProtoApi.fail(0, "验证码错误");
        }
        codes.remove(mobile);
        return null;
    }

    private static ResponseProto.Builder login(ProtoApi api, ProtoApi.User user) {
        return ProtoApi.ok(LoginReply.newBuilder().setSession(api.login(user)).setUser(user.info).setAccount(user.account).build());
    }
}
