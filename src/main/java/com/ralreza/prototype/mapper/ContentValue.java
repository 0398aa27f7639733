/*
 * A tagged value that pairs a TYPE_* constant with an optional payload, built only through its
 * static factories.
 */
package com.ralreza.prototype.mapper;

import com.google.protobuf.ByteString;

public class ContentValue {
    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_BYTES = 2;
    public static final int TYPE_STRING = 3;
    public static final int TYPE_MESSAGE = 4;

    private final int type;
    private Object value;

    private ContentValue(int type) {
        this.type = type;
    }

    public static ContentValue ofBytes(ByteString value) {
        final ContentValue contentValue = new ContentValue(TYPE_BYTES);
        // For TYPE_BYTES the payload is the ByteString, and getValue returns it as an Object.
        contentValue.value = value;
        return contentValue;
    }

    public static ContentValue empty() {
        return new ContentValue(TYPE_EMPTY);
    }

    public int getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    /**
     * The declared return type is Object even though the object is a ContentValue holding the text
     * with TYPE_STRING.
     */
    public static Object ofString(String text) {
        final ContentValue contentValue = new ContentValue(TYPE_STRING);
        contentValue.value = text;
        return contentValue;
    }

    /**
     * No payload is set, so getValue returns null for TYPE_MESSAGE, just as it does for
     * TYPE_EMPTY.
     */
    public static ContentValue ofMessage() {
        return new ContentValue(TYPE_MESSAGE);
    }
}
