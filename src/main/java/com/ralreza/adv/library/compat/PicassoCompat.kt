/*
 * Sets up the Picasso singleton and uses it to load images from URLs, either into views or
 * synchronously into bitmaps. init installs an instance built from the given context only when
 * fetching one fails, and every loading method goes through get().
 */
package com.ralreza.adv.library.compat

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.WorkerThread
import com.ralreza.adv.library.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import java.io.IOException

object PicassoCompat {

    fun init(context: Context) {
        // Picasso.get() may throw when no instance exists; setSingletonInstance runs only then,
        // since it rejects a second singleton.
        val picasso = try {
            get()
        } catch (e: Exception) {
            null
        }
        if (picasso == null) {
            Picasso.setSingletonInstance(Picasso.Builder(context).build())
        }
    }

    fun load(target: ImageView, url: String, transformation: Transformation? = null) {
        val requestCreator = get().load(url)
        // The optional transformation is added before fit, which scales the image to the view's
        // bounds.
        transformation?.apply(requestCreator::transform)
        requestCreator.fit().into(target)
    }

    /**
     * fit with centerCrop fills the view, showing the avatar drawable while loading.
     */
    fun crop(target: ImageView, url: String) {
        get().load(url).fit().centerCrop().placeholder(R.drawable.me_img_avatar).into(target)
    }

    /**
     * No fit here, so the image keeps its decoded size; cb may be null.
     */
    fun loadAsGif(target: ImageView, url: String, cb: Callback? = null) {
        get().load(url).into(target, cb)
    }

    /**
     * Blocks until the image is fetched, so it must run off the main thread; failures throw
     * IOException.
     */
    @WorkerThread
    @Throws(IOException::class)
    fun load(url: String): Bitmap = get().load(url).get()

    fun get(): Picasso = Picasso.get()
}
