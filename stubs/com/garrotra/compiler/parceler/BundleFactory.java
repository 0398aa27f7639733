// Stand-in for the bundle-injection library: reads typed values from a Bundle, converting the others.
package com.garrotra.compiler.parceler;

import android.os.Bundle;

import com.garrotra.compiler.parceler.annotation.BundleConverter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class BundleFactory {
    private final Bundle bundle;
    private boolean ignoreException;
    private BundleConverter converter;

    BundleFactory(Bundle bundle) {
        this.bundle = bundle;
    }

    /** When set, a value that can't be read comes back as null instead of throwing. */
    public BundleFactory ignoreException(boolean ignore) {
        this.ignoreException = ignore;
        return this;
    }

    /** The converter for the values read next; null = Parceler's default converter. */
    public BundleFactory setConverter(Class<? extends BundleConverter> converterClass) {
        this.converter = converterClass == null ? null : Parceler.newConverter(converterClass);
        return this;
    }

    /** The value under key as type: as stored when it has that type, else through the converter; null if absent. */
    public Object get(String key, Type type) {
        Object data = bundle.get(key);
        if (data == null) return null;
        try {
            Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                    : type instanceof Class ? (Class<?>) type : Object.class;
            if (raw.isInstance(data)) return data;
            BundleConverter using = converter != null ? converter : Parceler.defaultConverter;
            if (using == null) throw new IllegalStateException("no BundleConverter to read " + key + " as " + type);
            return using.convertToEntity(data, type);
        } catch (RuntimeException e) {
            if (ignoreException) return null;
            throw e;
        }
    }
}
