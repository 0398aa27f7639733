// Stand-in for the back end of the app's older generation (com.ralreza.prototype): its envelope under /proto/, devices as users, sessions.
package server;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.sun.net.httpserver.HttpExchange;
import com.ralreza.library.utils.EncryptUtils;
import com.ralreza.prototype.data.proto.AccountProtos.AccountData;
import com.ralreza.prototype.data.proto.ActionProto.Action;
import com.ralreza.prototype.data.proto.ApiProto.RequestProto;
import com.ralreza.prototype.data.proto.ApiProto.ResponseProto;
import com.ralreza.prototype.data.proto.UserProto.UserInfo2;
import com.ralreza.prototype.util.CryptoConfig;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Base64;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Requests are Base64(EncryptUtils.encrypt(CryptoConfig.KEY, RequestProto)) POSTed to
 * /proto/PATH; replies are ResponseProto{code, message, data, action, extra} in the same codec.
 * Every device (RequestProto.uuid) is a user; "user/deviceLogin" issues its session (reply: the
 * user, extra = session; a new device's reply carries a welcome red packet). A request to an
 * endpoint that needs a session gets -4001 when its session is unknown or logged out, -4002 when a
 * later login replaced it. A reply to a request with a session that has no action of its own
 * carries the user's next queued action. Parts register their endpoint classes in the
 * constructor, one line each.
 */
public class ProtoApi {
    public interface Endpoint {
        ResponseProto.Builder handle(Req req) throws InvalidProtocolBufferException;
    }

    /** A decoded request; user is set when its session is valid. */
    public static final class Req {
        public final String path;
        public final RequestProto request;
        public User user;

        Req(String path, RequestProto request) {
            this.path = path;
            this.request = request;
        }

        public ByteString data() {
            return request.getData();
        }
    }

    public static final class User {
        public final long id;
        public final String device;
        public UserInfo2 info;
        public AccountData account = AccountData.getDefaultInstance();
        /** The actions of this user's next replies (one a reply). */
        public final Deque<Action> actions = new ArrayDeque<>();

        User(long id, String device) {
            this.id = id;
            this.device = device;
            this.info = UserInfo2.newBuilder().setUserId(id).setNickname("用户" + id).build();
        }
    }

    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<String, User> devices = new HashMap<>();
    /** Valid sessions, and those a later login of the same user replaced. */
    public final Map<String, User> sessions = new HashMap<>();
    public final Map<String, User> replaced = new HashMap<>();
    public String welcomeTitle = "新人红包";
    public final ProtoAccountApi accounts;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final StubServer server;
    private long nextId = 20001;

    ProtoApi(StubServer server) {
        this.server = server;
        api("user/deviceLogin", false, req -> {
            User user = devices.get(req.request.getUuid());
            ResponseProto.Builder reply = ok(user != null ? user.info : null);
            if (user == null) { // a new device: a user, and a welcome red packet to open
                user = newUser(req.request.getUuid());
                reply = ok(user.info).setAction(Action.newBuilder().setRedPacketItem(Action.RedPacketItem.newBuilder()
                        .setTitle(welcomeTitle).setName(user.info.getNickname()).setTips("拆开领取新人奖励")));
            }
            return reply.setExtra(login(user));
        });
        api("user/logout", true, req -> {
            sessions.remove(req.request.getSession());
            return ok(null);
        });
        // the parts' endpoint classes:
        accounts = ProtoAccountApi.register(this);
        ProtoSearchApi.register(this);
        ProtoHongBaoApi.register(this);
    }

    public StubServer server() {
        return server;
    }

    /** An endpoint at /proto/PATH; with needSession, a request without a valid session is refused. */
    public void api(String path, boolean needSession, Endpoint endpoint) {
        endpoints.put(path, needSession ? req -> req.user != null ? endpoint.handle(req)
                : fail(replaced.containsKey(req.request.getSession()) ? -4002 : -4001, "登录已失效") : endpoint);
    }

    public User newUser(String device) {
        User user = new User(nextId++, device);
        users.put(user.id, user);
        if (device != null) {
            devices.put(device, user);
        }
        return user;
    }

    /** A new session of the user; the user's earlier sessions are replaced. */
    public String login(User user) {
        for (Map.Entry<String, User> e : new HashMap<>(sessions).entrySet()) {
            if (e.getValue() == user) {
                sessions.remove(e.getKey());
                replaced.put(e.getKey(), user);
            }
        }
        String session = UUID.randomUUID().toString();
        sessions.put(session, user);
        return session;
    }

    public static ResponseProto.Builder ok(MessageLite data) {
        ResponseProto.Builder b = ResponseProto.newBuilder().setCode(1).setMessage("success");
        return data == null ? b : b.setData(data.toByteString());
    }

    public static ResponseProto.Builder fail(int code, String message) {
        return ResponseProto.newBuilder().setCode(code).setMessage(message);
    }

    /** Answers a POST of /proto/PATH: 404 without an endpoint, 400 for a body that is no request (or data not the endpoint's). */
    void serve(HttpExchange ex, String path, byte[] body) throws IOException {
        Endpoint endpoint = endpoints.get(path);
        RequestProto request = null;
        try {
            request = RequestProto.parseFrom(EncryptUtils.decrypt(CryptoConfig.KEY, Base64.getMimeDecoder().decode(body)));
        } catch (Exception e) {
            // not a request
        }
        if (endpoint == null || request == null || request.getUuid().isEmpty()) {
            StubServer.send(ex, endpoint == null ? 404 : 400, "text/plain", (endpoint == null ? "not found" : "bad request").getBytes());
            return;
        }
        ResponseProto.Builder reply;
        synchronized (this) {
            Req req = new Req(path, request);
            req.user = sessions.get(request.getSession());
            try {
                reply = endpoint.handle(req);
            } catch (InvalidProtocolBufferException e) { // the request's data is not the endpoint's message
                StubServer.send(ex, 400, "text/plain", "bad request".getBytes());
                return;
            }
            if (!reply.hasAction() && req.user != null && !req.user.actions.isEmpty()) {
                reply.setAction(req.user.actions.poll());
            }
        }
        StubServer.send(ex, 200, "application/octet-stream",
                Base64.getEncoder().encode(EncryptUtils.encrypt(CryptoConfig.KEY, reply.build().toByteArray())));
    }
}
