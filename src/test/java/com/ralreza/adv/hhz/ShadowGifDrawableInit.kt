// Robolectric shadow of pl.droidsonroids.gif.GifDrawableInit.build: the gif library's decoder is
// native code built for Android (libjnigraphics, libandroid, bionic libc) and can't load on a JVM,
// so under tests a build() makes no drawable; the rest of the builder runs as it is.
package com.ralreza.adv.hhz

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import pl.droidsonroids.gif.GifDrawable

@Implements(className = "pl.droidsonroids.gif.GifDrawableInit", isInAndroidSdk = false)
class ShadowGifDrawableInit {
    @Implementation
    fun build(): GifDrawable? = null
}
