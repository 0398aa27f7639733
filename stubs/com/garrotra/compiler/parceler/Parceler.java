// Stand-in for the bundle-injection library: fills @Arg fields through the generated <Class>BundleInjector.
package com.garrotra.compiler.parceler;

import android.content.Intent;
import android.os.Bundle;

import com.garrotra.compiler.parceler.annotation.BundleConverter;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Parceler {
    private static final Map<Class<?>, ParcelInjector<?>> INJECTORS = new ConcurrentHashMap<>();
    private static final ParcelInjector<Object> NONE = (entity, bundle) -> { };
    static BundleConverter defaultConverter;

    public static void setDefaultConverter(Class<? extends BundleConverter> converterClass) {
        defaultConverter = converterClass == null ? null : newConverter(converterClass);
    }

    public static <T> T toEntity(T entity, Intent intent) {
        return toEntity(entity, intent == null ? null : intent.getExtras());
    }

    public static <T> T toEntity(T entity, Bundle bundle) {
        if (entity == null || bundle == null) return entity;
        try {
            Parceler.<T>injectorOf(entity.getClass()).toEntity(entity, bundle);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return entity;
    }

    /** The injector that a generated injector of cls runs first: that of the nearest superclass having one. */
    public static <T> ParcelInjector<T> getParentInjectorByClass(Class<T> cls) {
        return injectorOf(cls.getSuperclass());
    }

    public static BundleFactory createFactory(Bundle bundle) {
        return new BundleFactory(bundle);
    }

    /** The generated injector of cls, else of its nearest superclass that has one; a no-op if none does. */
    @SuppressWarnings("unchecked")
    private static <T> ParcelInjector<T> injectorOf(Class<?> cls) {
        if (cls == null) return (ParcelInjector<T>) NONE;
        ParcelInjector<?> injector = INJECTORS.get(cls);
        if (injector == null) {
            try {
                injector = (ParcelInjector<?>) Class.forName(cls.getName() + "BundleInjector", true, cls.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                injector = injectorOf(cls.getSuperclass());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            INJECTORS.put(cls, injector);
        }
        return (ParcelInjector<T>) injector;
    }

    static BundleConverter newConverter(Class<? extends BundleConverter> converterClass) {
        try {
            return converterClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
