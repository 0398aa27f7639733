/*
 * Wraps the Picasso singleton in three ways. A blocking bitmap fetch is meant for worker threads.
 * A normal load fits the image to the view, with an optional transformation. A GIF load resizes
 * the view after the image arrives. Every call goes through getPicasso, so all of them share one
 * Picasso instance and its cache.
 */
package com.ralreza.adv.hhz.compat

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.WorkerThread
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import kotlin.math.roundToInt

object PicassoCompat {
    val instance get() = this

    fun getPicasso(): Picasso = Picasso.get()

    @WorkerThread
    fun fetchBitmap(url: String): Any {
        // RequestCreator.get blocks until the image is decoded, and Picasso throws if it is called
        // on the main thread.
        return getPicasso().load(url)
                .get()
    }

    fun load(target: ImageView, url: String, transformation: Transformation? = null) {
        val creator = getPicasso().load(url)
        // The transformation is added before fit, so both take effect when the request is built by
        // into.
        transformation?.run {
            creator.transform(this)
        }
        // fit waits until the view is measured and scales the image to the view's size.
        creator.fit()
                .into(target)
    }

    fun loadGif(target: ImageView, url: String) {
        getPicasso()
                .load(url)
                .into(target, object : Callback {
                    override
                    // Errors are ignored, so the view keeps its current image and size.
                    fun onError(e: Exception?) {

                    }

                    override
                    fun onSuccess() {
                        // Size the view to a third of the drawable's intrinsic size, scaled by density
                        target.run {
                            val scale = resources.displayMetrics.density
                            val drawable = drawable
                            layoutParams.apply {
                                // The division is on ints before scaling: an intrinsic width of
                                // 100 becomes 33, and at density 3.0 that gives 99 px.
                                width = ((drawable.intrinsicWidth / 3) * scale).roundToInt()
                                height = ((drawable.intrinsicHeight / 3) * scale).roundToInt()
                                if (this is LinearLayout.LayoutParams) {
                                    // A weight of zero makes a LinearLayout use the explicit size
                                    // instead of sharing out leftover space.
                                    weight = 0f
                                }
                            }.run {
                                // Setting layoutParams again is what applies the new size, because
                                // the setter requests a new layout.
                                target.layoutParams = this
                            }
                        }
                    }
                })
    }
}
