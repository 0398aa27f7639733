// Stand-in for the bundle-injection library: the generic type of an @Arg field, looked up once.
package com.garrotra.compiler.parceler;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CacheManager {
    private static final Map<String, Type> TYPES = new ConcurrentHashMap<>();

    public static Type findType(String fieldName, Class<?> entity) {
        String key = entity.getName() + "#" + fieldName;
        Type type = TYPES.get(key);
        if (type == null) {
            try {
                type = entity.getDeclaredField(fieldName).getGenericType();
            } catch (NoSuchFieldException e) {
                throw new IllegalStateException(e);
            }
            TYPES.put(key, type);
        }
        return type;
    }
}
