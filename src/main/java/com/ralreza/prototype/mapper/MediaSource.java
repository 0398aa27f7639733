/*
 * A tagged image source whose type constant decides which field holds data. Only TYPE_PLAIN and
 * TYPE_CUSTOM carry a UserInfo2 item, and only TYPE_URI carries a Uri. Every other getter returns
 * null, and type values 2 and 0 are never used.
 */
package com.ralreza.prototype.mapper;

import android.net.Uri;

import com.ralreza.prototype.data.proto.UserProto;

public class MediaSource {
    public static final int TYPE_NONE = 1;
    public static final int TYPE_PLACEHOLDER = 3;
    public static final int TYPE_PLAIN = 4;
    public static final int TYPE_CUSTOM = 5;
    public static final int TYPE_URI = 6;

    private final int type;
    private final UserProto.UserInfo2 item;
    private Uri uri;

    /**
     * The public constructor leaves both the item and the uri null, whatever type is passed in.
     */
    public MediaSource(int type) {
        this(type, null);
    }

    private MediaSource(int type, UserProto.UserInfo2 item) {
        this.type = type;
        this.item = item;
        this.uri = null;
    }

    public static MediaSource ofPlaceholder() {
        return new MediaSource(TYPE_PLACEHOLDER);
    }

    public static MediaSource empty() {
        return new MediaSource(TYPE_NONE);
    }

    public Uri getUri() {
        return uri;
    }

    public int getType() {
        return type;
    }

    public UserProto.UserInfo2 getItem() {
        return item;
    }

    public static MediaSource ofCustom(UserProto.UserInfo2 item) {
        return new MediaSource(TYPE_CUSTOM, item);
    }

    public static MediaSource ofPlain(UserProto.UserInfo2 item) {
        return new MediaSource(TYPE_PLAIN, item);
    }

    /**
     * The URI is set after construction because no constructor takes one. For this type, getItem
     * returns null.
     */
    public static MediaSource ofUri(Uri uri) {
        final MediaSource mediaSource = new MediaSource(TYPE_URI);
        mediaSource.uri = uri;
        return mediaSource;
    }
}
