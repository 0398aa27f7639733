package com.ralreza.prototype.base;

import android.text.TextUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.ralreza.prototype.data.proto.AccountProtos.AccountData;
import com.ralreza.prototype.data.proto.AppProtos.DynamicData;
import com.ralreza.prototype.data.proto.UserProto.UserInfo2;
import com.ralreza.prototype.proto.app.config.AppConfigProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.image.cache.core.ImageLoader;

/**
 * The account cache: the server's config, the session, the account and the user, the search
 * history and the last dynamic data, each kept in the store it is built with.
 */
public class AccountProvider {
    private static final String KEY_CONFIG = "app_config", KEY_SESSION = "session", KEY_ACCOUNT = "account",
            KEY_USER = "user", KEY_HISTORY = "search_history", KEY_DYNAMIC = "dynamic_data";
    private final ImageLoader store;

    public AccountProvider(ImageLoader store) {
        this.store = store;
    }

    private <T extends MessageLite> T read(String key, Parser<T> parser) {
        byte[] bytes = store.get(key);
        try {
            return bytes == null ? null : parser.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    private void write(String key, MessageLite value) {
        if (value == null) store.remove(key);
        else store.put(key, value.toByteArray());
    }

    public AppConfigProto getAppConfig() {
        return read(KEY_CONFIG, AppConfigProto.parser());
    }

    public void saveAppConfig(AppConfigProto config) {
        write(KEY_CONFIG, config);
    }

    public String getSession() {
        byte[] bytes = store.get(KEY_SESSION);
        return bytes == null ? null : new String(bytes);
    }

    public void saveSession(String session) {
        if (session == null) store.remove(KEY_SESSION);
        else store.put(KEY_SESSION, session.getBytes());
    }

    public AccountData getAccount() {
        return read(KEY_ACCOUNT, AccountData.parser());
    }

    public AccountData getAccountData() {
        return getAccount();
    }

    public void saveAccount(AccountData account) {
        write(KEY_ACCOUNT, account);
    }

    public UserInfo2 getUser() {
        return read(KEY_USER, UserInfo2.parser());
    }

    /** The user's profile (phone, school, major) is the user's record. */
    public UserInfo2 getProfile() {
        return getUser();
    }

    public void saveUser(UserInfo2 user) {
        write(KEY_USER, user);
    }

    public boolean isLoggedIn() {
        return getUser() != null && !TextUtils.isEmpty(getSession());
    }

    /** Logging out forgets the session, the account and the user. */
    public void logout() {
        saveSession(null);
        saveAccount(null);
        saveUser(null);
    }

    public List<String> getSearchHistory() {
        byte[] bytes = store.get(KEY_HISTORY);
        return bytes == null || bytes.length == 0 ? new ArrayList<>() : new ArrayList<>(Arrays.asList(new String(bytes).split("\n")));
    }

    public void setSearchHistory(List<String> history) {
        store.put(KEY_HISTORY, TextUtils.join("\n", history).getBytes());
    }

    public DynamicData getDynamicData() {
        return read(KEY_DYNAMIC, DynamicData.parser());
    }

    public void saveDynamicData(DynamicData data) {
        write(KEY_DYNAMIC, data);
    }
}
