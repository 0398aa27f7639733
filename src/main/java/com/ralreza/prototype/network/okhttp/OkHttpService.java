/*
 * Sends API requests through one OkHttpClient. Each POST payload is wrapped in a protobuf envelope
 * carrying device, app and account fields, then encrypted and Base64-encoded, and responses are
 * decoded in the reverse order. One RequestProto.Builder lives as long as the object: the
 * constructor fills the fixed fields, setters and per-request steps overwrite or clear fields on
 * it, and buildRequestBody takes a snapshot with build(). Every request is enqueued
 * asynchronously, and OkHttpResponseCallback turns each reply into onSuccess or onFailure on the
 * caller's ApiCallback, passing server-sent actions or a not-logged-in signal to the
 * ActionListener.
 */
package com.ralreza.prototype.network.okhttp;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralreza.adv.hhz.R;
import com.ralreza.library.utils.AppUtils;
import com.ralreza.library.utils.ChannelUtils;
import com.ralreza.library.utils.EncryptUtils;
import com.ralreza.library.utils.Logger;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.base.DeviceIdProvider;
import com.ralreza.prototype.data.proto.ActionProto;
import com.ralreza.prototype.data.proto.ApiProto;
import com.ralreza.prototype.data.proto.UserProto;
import com.ralreza.prototype.exception.ServerException;
import com.ralreza.prototype.mapper.MediaSource;
import com.ralreza.prototype.network.ApiCallback;
import com.ralreza.prototype.network.ApiClient;
import com.ralreza.prototype.network.CancelableCall;
import com.ralreza.prototype.util.CryptoConfig;
import com.ralreza.prototype.util.DeviceInfo;

import com.ralreza.lib.base.Utils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.Callback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

/**
 * Okhttp实现的接口请求
 */
public class OkHttpService implements ApiClient {

    private static final String TAG = "AppNetwork";
    private final Context context;
    private final String unloginMessage;
    private final OkHttpClient httpClient;
    /**
     * Shared envelope builder: a field set here stays in later requests until another call
     * overwrites or clears it. For example, a token set by postBytesWithToken is still sent by a
     * later postBytes.
     */
    private final ApiProto.RequestProto.Builder requestBuilder;
    private final ActionListener actionListener;
    private final AccountProvider accountProvider;


    private final DeviceIdProvider deviceIdProvider;

    public OkHttpService(Context context, DeviceIdProvider deviceIdProvider, ActionListener actionListener, AccountProvider accountProvider) {
        this.context = context;
        this.unloginMessage = context.getString(R.string.network_unlogin);
        this.actionListener = actionListener;
        this.accountProvider = accountProvider;
        this.deviceIdProvider = deviceIdProvider;
        // Connects time out after 5 seconds, and reads and writes after 10. A timeout reaches the
        // caller through OkHttp's onFailure.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(5L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS);
        httpClient = builder.build();
        requestBuilder = ApiProto.RequestProto.newBuilder();
        requestBuilder.setUuid(AppUtils.getUuid());
        String deviceId = DeviceInfo.getHardwareId(context);
        // Optional identifiers are set only when non-empty. Protobuf setters reject null, and an
        // unset field is simply left out of the message.
        if (!TextUtils.isEmpty(deviceId)) {
            requestBuilder.setHardwareId(deviceId);
        }
        deviceId = DeviceInfo.getBuildSerial();
        if (!TextUtils.isEmpty(deviceId)) {
            requestBuilder.setBuildSerial(deviceId);
        }
        requestBuilder.setVersionName("2.0.5");
        requestBuilder.setVersionCode(43);
        requestBuilder.setChannel(ChannelUtils.getChannel(context));
        requestBuilder.setPackageHash(AppUtils.hash(requestBuilder.getPackageName()));
        requestBuilder.setExtraInfo(Utils.INSTANCE.getChannel(context));
        String channel = ChannelUtils.getSubChannel(context, "");
        if (!TextUtils.isEmpty(channel)) {
            requestBuilder.setSubChannel(channel);
        }
        requestBuilder.setBrand(Build.BRAND);
        requestBuilder.setModel(Build.MODEL);
        requestBuilder.setOs("Android");
        requestBuilder.setOsVersion(Build.VERSION.RELEASE);
        try {
            requestBuilder.setAndroidId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (Exception e) {
            // the android id is optional
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        try {
            // Width over height as a float; for example, 1080 by 1920 pixels stores 0.5625.
            requestBuilder.setScreenRatio((float) dm.widthPixels / (float) dm.heightPixels);
        } catch (Exception e) {
            requestBuilder.setScreenRatio(1.0f);
        }
        requestBuilder.setDensity(dm.density);
        requestBuilder.setScreenWidth(dm.widthPixels);
        requestBuilder.setScreenHeight(dm.heightPixels);
        deviceId = AppUtils.getNetworkType(context);
        if (!TextUtils.isEmpty(deviceId)) {
            requestBuilder.setNetworkType(deviceId);
        }
        // Notification state is read only once here, so a later change in system settings does not
        // show up in requests from this instance.
        requestBuilder.setNotificationEnabled(NotificationManagerCompat.from(context).areNotificationsEnabled());
        requestBuilder.setClientType(6);
    }

    /**
     * Each flag setter changes the shared builder, so it affects bodies built after the call but
     * not requests already enqueued.
     */
    @Override
    public void setDebugMode(boolean debugMode) {
        requestBuilder.setDebug(debugMode);
    }

    @Override
    public void setLogEnabled(boolean logEnabled) {
        requestBuilder.setLogEnabled(logEnabled);
    }

    @Override
    public void setSensorSupported(boolean supported) {
        requestBuilder.setSensorSupported(supported);
    }

    @Override
    public void setSensorTriggered(boolean triggered) {
        requestBuilder.setSensorTriggered(triggered);
    }

    @Override
    public CancelableCall postBytes(String api, byte[] dateResultRequest, ApiCallback callback) {
        return postBytes(api, dateResultRequest, null, callback);
    }

    @Override
    public CancelableCall postBytes(String api, byte[] dateResultRequest, Map<String, String> headers, ApiCallback callback) {
        RequestBody requestBody = buildRequestBody(dateResultRequest);
        return execute(api, "POST", requestBody, headers, callback);
    }

    @Override
    public CancelableCall postBytesWithToken(String api, String token, byte[] dateResultRequest, ApiCallback callback) {
        // A null or empty token clears the field, so neither this request nor later ones send a
        // token until it is set again.
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.setToken(token);
        } else {
            requestBuilder.clearToken();
        }
        RequestBody requestBody = buildRequestBody(dateResultRequest);
        return execute(api, "POST", requestBody, null, callback);
    }

    @Override
    public CancelableCall get(String url, Map<String, String> headers, ApiCallback callback) {
        // GET sends no body, so the envelope, the encryption and the per-request account fields
        // are skipped entirely.
        return execute(url, "GET", null, headers, callback);
    }

    private CancelableCall execute(String url, String method, RequestBody requestBody, Map<String, String> headers, ApiCallback callback) {
        // Storage permission is checked again on each request until it turns true; after that the
        // flag is kept and is not checked again.
        if (!requestBuilder.getStoragePermission()) {
            requestBuilder.setStoragePermission(ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        }
        // A relative path is joined to a base URL taken from the app config. It falls back to a
        // system property, then a built-in default, when the config is null or its value is empty.
        // A URL starting with http is used unchanged.
        if (!url.startsWith("http")) {
            com.ralreza.prototype.proto.app.config.AppConfigProto appConfig = accountProvider.getAppConfig();
            if (url.startsWith("")) {
                String baseUrl = (appConfig != null ? appConfig.getAltBaseUrl() : null);
                url = (TextUtils.isEmpty(baseUrl) ? System.getProperty("prototype.content.url", "http://content.backend.example/") : baseUrl) + url;
            } else {
                String baseUrl = (appConfig != null ? appConfig.getBaseUrl() : null);
                url = (TextUtils.isEmpty(baseUrl) ? System.getProperty("prototype.main.url", "http://main.backend.example/") : baseUrl) + url;
            }
        }
        Logger.log(TAG, "Request URL: " + url);
        Request.Builder builder = new Request.Builder().url(url);
        // OkHttp's method() rejects a null body for POST and a non-null body for GET. This is why
        // get passes null and the post paths always build a body.
        builder.method(method, requestBody);
        if (headers != null && headers.size() != 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        Call call = httpClient.newCall(builder.build());
        // enqueue runs the request on OkHttp's dispatcher threads, so the ApiCallback methods are
        // called off the calling thread. A cancelled call is reported through onFailure.
        call.enqueue(new OkHttpResponseCallback(callback));
        return new OkHttpCall(call);
    }

    /**
     * Refreshes the per-request fields on the shared builder, then serialises, encrypts and
     * Base64-encodes the whole envelope.
     */
    private RequestBody buildRequestBody(byte[] dateResultRequest) {
        UserProto.UserInfo2 userInfo = accountProvider.getUser();
        // User id and session are read again from the account provider for each body. When the
        // provider returns no user or an empty session, the field is cleared rather than kept from
        // an earlier request.
        if (userInfo != null) {
            requestBuilder.setUserId(userInfo.getUserId());
        } else {
            requestBuilder.clearUserId();
        }
        String token = accountProvider.getSession();
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.setSession(token);
        } else {
            requestBuilder.clearSession();
        }
        // Whole seconds since the epoch, cut to int; for example, 12,345,678 ms becomes 12,345.
        requestBuilder.setTimestamp((int) (System.currentTimeMillis() / 1000L));
        // A null or empty payload clears data, so the previous request's bytes are not sent again.
        if (dateResultRequest != null && dateResultRequest.length > 0) {
            requestBuilder.setData(ByteString.copyFrom(dateResultRequest, 0, dateResultRequest.length));
        } else {
            requestBuilder.clearData();
        }
        // The device id is fetched lazily and kept once found. While the provider returns an empty
        // id, each POST body asks again, and the same value fills both deviceId and udid.
        if (TextUtils.isEmpty(requestBuilder.getDeviceId())) {
            // 还没从设备获取到deviceId
            String deviceId = deviceIdProvider.getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                requestBuilder.setDeviceId(deviceId);
                requestBuilder.setUdid(deviceId);
            }
        }
        // Phone identifiers are read only while READ_PHONE_STATE is granted. Each one is filled
        // once and then kept, even if the permission is later revoked.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            if (TextUtils.isEmpty(requestBuilder.getImei())) {
                // imei未获取
                String imei = DeviceInfo.getImei(context);
                if (!TextUtils.isEmpty(imei)) {
                    requestBuilder.setImei(imei);
                }
            }
            if (TextUtils.isEmpty(requestBuilder.getSimSerial()) && !TextUtils.isEmpty(DeviceInfo.getSimSerial(context))) {
                requestBuilder.setSimSerial(DeviceInfo.getSimSerial(context));
            }
            if (TextUtils.isEmpty(requestBuilder.getImsi()) && !TextUtils.isEmpty(DeviceInfo.getImsi(context))) {
                requestBuilder.setImsi(DeviceInfo.getImsi(context));
            }
        }
        // Encoding order is protobuf bytes, then encryption with CryptoConfig.KEY, then Base64
        // with DEFAULT flags, which wrap lines. The response path undoes these steps in reverse.
        ApiProto.RequestProto request = requestBuilder.build();
        byte[] content = request.toByteArray();
        content = EncryptUtils.encrypt(CryptoConfig.KEY, content);
        content = Base64.encode(content, Base64.DEFAULT);
        return RequestBody.create(MediaType.parse("application/octet-stream"), content);
    }

    /**
     * Turns OkHttp's raw reply into the ApiCallback contract. Status, body and decoding problems
     * are thrown as exceptions inside one try block and routed to onFailure by its single catch.
     */
    private final class OkHttpResponseCallback implements Callback {

        private final ApiCallback callback;

        private OkHttpResponseCallback(ApiCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            try {
                int httpCode = response.code();
                // Any status below 400 is treated as a possible success and decoded.
                if (httpCode < 400) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // bytes() reads the whole body into memory and closes it.
                        byte[] bytes = body.bytes();
                        if (bytes != null && bytes.length != 0) {
                            // a 9-byte marker in front of the payload means it is gzip-compressed after decryption
                            boolean compressed = bytes.length > 9 && TextUtils.equals("", new String(bytes, 0, 9));
                            if (compressed) {
                                // Drops the 9-byte marker; for example, a 109-byte reply leaves
                                // 100 bytes to decode.
                                byte[] newData = new byte[bytes.length - 9];
                                System.arraycopy(bytes, 9, newData, 0, newData.length);
                                bytes = newData;
                            }
                            // Base64 is undone first, then the bytes are decrypted with the same
                            // key used for requests.
                            byte[] decoded = Base64.decode(bytes, Base64.DEFAULT);
                            byte[] decrypted = EncryptUtils.decrypt(CryptoConfig.KEY, decoded);
                            if (compressed) {
                                ByteArrayOutputStream bos = new ByteArrayOutputStream(decrypted.length);
                                GZIPInputStream gzi = new GZIPInputStream(new ByteArrayInputStream(decrypted));
                                int count;
                                byte data[] = new byte[1024];
                                // Inflates in 1 KB chunks until read returns -1. A corrupt gzip
                                // stream throws an IOException, which ends up in onFailure.
                                while ((count = gzi.read(data)) != -1) {
                                    bos.write(data, 0, count);
                                }
                                decrypted = bos.toByteArray();
                            }
                            // parseFrom throws InvalidProtocolBufferException on malformed bytes,
                            // and that exception is reported through onFailure.
                            ApiProto.ResponseProto resultProto = ApiProto.ResponseProto.parseFrom(decrypted);
                            String message;
                            switch (resultProto.getCode()) {
                                // For codes -4001 and -4002, the caller gets unloginMessage
                                // instead of the server's message. If the account provider still
                                // reports a logged-in user, that user is wrapped by
                                // MediaSource.ofPlain and dispatched to the ActionListener.
                                case -4002:
                                case -4001:
                                    UserProto.UserInfo2 user = accountProvider.getUser();
                                    if (accountProvider.isLoggedIn()) {
                                        actionListener.dispatch(MediaSource.ofPlain(user));
                                    }
                                    message = unloginMessage;
                                    break;

                                default:
                                    message = resultProto.getMessage();
                                    break;
                            }
                            // A server-sent action is handled before the caller's callback runs.
                            // It is handled even when callback is null or when the code then leads
                            // to a failure.
                            if (resultProto.hasAction()) {
                                ActionProto.Action action = resultProto.getAction();
                                actionListener.handleAction(action);
                            }
                            if (callback != null) {
                                ByteString data = resultProto.getData();
                                int code = resultProto.getCode();
                                // Success needs a positive code or a non-empty data payload. For
                                // example, code 0 with empty data throws ServerException(0,
                                // message), while code 0 with 12 data bytes still reaches
                                // onSuccess.
                                if (code > 0 || (data != null && data.size() > 0)) {
                                    byte[] dataBytes;
                                    try {
                                        dataBytes = data != null ? data.toByteArray() : null;
                                        callback.onSuccess(code, message, dataBytes, resultProto.getExtra());
                                    } catch (InvalidProtocolBufferException e) {
                                        throw new ServerException(-1, "");
                                    }
                                } else {
                                    throw new ServerException(code, message);
                                }
                            }
                        } else {
                            // An empty or missing body on an HTTP success is reported with the
                            // HTTP status as the code and no message.
                            throw new ServerException(httpCode, null);
                        }
                    } else {
                        throw new ServerException(httpCode, null);
                    }
                } else {
                    // HTTP 400 and above fail with the status code and the reason phrase.
                    throw new ServerException(response.code(), response.message());
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            if (callback != null) {
                callback.onFailure(e);
            }
        }

    }

}
