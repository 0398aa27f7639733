package lib.image.cache.core.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import lib.image.cache.core.ImageLoader;

/** ImageLoader on a private preferences file of its own, one file per version. */
public class ImageLoaderImpl implements ImageLoader {
    private final SharedPreferences preferences;

    public ImageLoaderImpl(Context context, int version) {
        preferences = context.getSharedPreferences("hl_cache_" + version, Context.MODE_PRIVATE);
    }

    @Override
    public byte[] get(String key) {
        String value = preferences.getString(key, null);
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }

    @Override
    public void put(String key, byte[] value) {
        preferences.edit().putString(key, Base64.encodeToString(value, Base64.NO_WRAP)).apply();
    }

    @Override
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
