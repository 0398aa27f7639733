/*
 * String key-value store with two backends chosen per call: an in-process LruCache for type
 * "memory", matched case-insensitively, and a private SharedPreferences file named "hybrid" for
 * any other type, including null. Global keys get a "Cache" prefix in both get and put, so the
 * same flag is needed to read a value back.
 */
package com.lambda.library.jsbridgex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.LruCache;

public class Cache {
    public final SharedPreferences preferences;
    public final LruCache<String, String> memoryCache;

    public Cache(Context context) {
        preferences = context.getSharedPreferences("hybrid", Context.MODE_PRIVATE);
        // Without a sizeOf override, LruCache counts entries, so the limit is 2,097,152 entries
        // rather than bytes.
        memoryCache = new LruCache<>(2 * 1024 * 1024);
    }

    public String get(String key, String type, boolean isGlobal) {
        if (isGlobal) {
            key = "Cache" + key;
        }
        String value;
        if ("memory".equalsIgnoreCase(type)) {
            value = memoryCache.get(key);
        } else {
            value = preferences.getString(key, null);
        }
        return value;
    }

    public void put(String key, String value, String type, boolean isGlobal) {
        if (isGlobal) {
            key = "Cache" + key;
        }
        if ("memory".equalsIgnoreCase(type)) {
            memoryCache.put(key, value);
        } else {
            // apply() writes to disk asynchronously; later gets on this object still see the new
            // value.
            preferences.edit().putString(key, value).apply();
        }
    }
}
