// Stand-in for the bundle-injection library: converts a bundle value that is not of the field's type.
package com.garrotra.compiler.parceler.annotation;

import java.lang.reflect.Type;

public interface BundleConverter {
    Object convertToEntity(Object data, Type type);

    Object convertToBundle(Object data);
}
