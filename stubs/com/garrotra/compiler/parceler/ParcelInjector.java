// Stand-in for the bundle-injection library: the generated <Class>BundleInjector that fills a class's @Arg fields.
package com.garrotra.compiler.parceler;

import android.os.Bundle;

import java.io.UnsupportedEncodingException;

public interface ParcelInjector<T> {
    void toEntity(T entity, Bundle bundle) throws UnsupportedEncodingException;
}
