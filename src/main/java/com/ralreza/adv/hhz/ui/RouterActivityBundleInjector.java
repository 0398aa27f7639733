package com.ralreza.adv.hhz.ui;

import android.os.Bundle;

import com.garrotra.compiler.parceler.BundleFactory;
import com.garrotra.compiler.parceler.CacheManager;
import com.garrotra.compiler.parceler.ParcelInjector;
import com.garrotra.compiler.parceler.Parceler;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

/**
 * Injects the bundle entries "uri" into a RouterActivity; a missing entry leaves the field as it
 * was.
 */
public class RouterActivityBundleInjector implements ParcelInjector<RouterActivity> {

	@Override public void a(RouterActivity injected, Bundle bundle) throws UnsupportedEncodingException {
		Parceler.b(RouterActivity.class).a(injected, bundle);
		BundleFactory factory = Parceler.a(bundle).a(true);
		Type type;
		Object value;
		{
			type = CacheManager.a("uri", RouterActivity.class);
			factory.a(null);
			value = factory.a("uri", type);
			// A null value leaves uri untouched rather than clearing it, so a default set earlier
			// survives.
			if (value != null) injected.uri = (java.lang.String) value;
		}
	}
}
