/*
 * Fills a FragmentWeb from a Bundle. It first runs the parent class's injector, then reads
 * "params" and "url" in that order, each looked up by its declared field type. A null value for
 * either key leaves that field unchanged, and the factory is set to ignore exceptions.
 */
package com.ralreza.adv.hhz.web;

import android.os.Bundle;

import com.garrotra.compiler.parceler.BundleFactory;
import com.garrotra.compiler.parceler.CacheManager;
import com.garrotra.compiler.parceler.ParcelInjector;
import com.garrotra.compiler.parceler.Parceler;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

public class FragmentWebBundleInjector implements ParcelInjector<FragmentWeb> {

	@Override public void toEntity(FragmentWeb injected, Bundle bundle) throws UnsupportedEncodingException {
		Parceler.getParentInjectorByClass(FragmentWeb.class).toEntity(injected, bundle);
		BundleFactory factory = Parceler.createFactory(bundle).ignoreException(true);
		Type type;
		Object value;
		{
			type = CacheManager.findType("params", FragmentWeb.class);
			// The converter is cleared before each read, so the stored value is taken with no
			// conversion.
			factory.setConverter(null);
			value = factory.get("params", type);
			// The cast relies on the value found for the field's declared type being a
			// FragmentWebParams.
			if (value != null) injected.params = (com.ralreza.adv.hhz.web.FragmentWeb.FragmentWebParams) value;
		}
		{
			type = CacheManager.findType("url", FragmentWeb.class);
			factory.setConverter(null);
			value = factory.get("url", type);
			if (value != null) injected.url = (java.lang.String) value;
		}
	}
}
