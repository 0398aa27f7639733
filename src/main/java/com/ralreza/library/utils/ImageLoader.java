package com.ralreza.library.utils;

import android.widget.ImageView;

import com.ralreza.adv.hhz.compat.PicassoCompat;

/** Loads images from their URL into views (Picasso, as the app does). */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void loadImage(ImageView view, String url) {
        PicassoCompat.INSTANCE.load(view, url, null);
    }

    public static void load(ImageView view, String url) {
        loadImage(view, url);
    }
}
