/*
 * Fills a RouterActivity from a Bundle. The parent class's injector runs first, and then a
 * non-null "uri" entry overwrites injected.uri. The factory is set to ignore exceptions.
 */
package com.ralreza.adv.hhz.ui;

import android.os.Bundle;

import com.garrotra.compiler.parceler.BundleFactory;
import com.garrotra.compiler.parceler.CacheManager;
import com.garrotra.compiler.parceler.ParcelInjector;
import com.garrotra.compiler.parceler.Parceler;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

public class RouterActivityBundleInjector implements ParcelInjector<RouterActivity> {

	@Override public void toEntity(RouterActivity injected, Bundle bundle) throws UnsupportedEncodingException {
		Parceler.getParentInjectorByClass(RouterActivity.class).toEntity(injected, bundle);
		BundleFactory factory = Parceler.createFactory(bundle).ignoreException(true);
		Type type;
		Object value;
		{
			type = CacheManager.findType("uri", RouterActivity.class);
			// With no converter, the stored value is returned for the field's declared type as it
			// is.
			factory.setConverter(null);
			value = factory.get("uri", type);
			// A null value leaves whatever the parent injector or the field already held.
			if (value != null) injected.uri = (java.lang.String) value;
		}
	}
}
