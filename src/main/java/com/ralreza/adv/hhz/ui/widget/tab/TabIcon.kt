/*
 * A tab image view that either loads a single animated image, or, when a selected icon is given,
 * fetches both bitmaps on an IO thread. Each bitmap is scaled and combined into a state list
 * drawable. On success that drawable becomes the background, and the view's LinearLayout params
 * are set to the recorded scaled size.
 */
package com.ralreza.adv.hhz.ui.widget.tab

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.blankj.utilcode.util.ThreadUtils
import com.ralreza.adv.hhz.compat.PicassoCompat
import com.ralreza.adv.hhz.ui.widget.HImageView
import kotlin.math.roundToInt

class TabIcon(
    context: Context,
    attrs: AttributeSet?
) : HImageView(context, attrs) {
    private lateinit var mNormalIcon: String
    private var selectedIcon: String? = null
    /**
     * These hold -1 until a bitmap is scaled; they are written on the IO thread and read in
     * onSuccess on the callback side.
     */
    private var width = -1
    private var height = -1

    fun setIcons(nor: String, selected: String?) {
        mNormalIcon = nor
        selectedIcon = selected
        if (selectedIcon == null) {
            PicassoCompat.loadGif(this, mNormalIcon)
        } else {
            ThreadUtils.executeByIo(object : ThreadUtils.Task<Drawable>() {
                override fun doInBackground(): Drawable {
                    // A failed fetch becomes null, so only that state is left out and the task
                    // still succeeds.
                    val nor: Any? = try {
                        PicassoCompat.fetchBitmap(mNormalIcon)
                    } catch (e: java.lang.Exception) {
                        null
                    }
                    val selected: Any? = try {
                        PicassoCompat.fetchBitmap(selectedIcon!!)
                    } catch (e: java.lang.Exception) {
                        null
                    }
                    val sl = StateListDrawable()
                    // The selected state is added first because a StateListDrawable uses the first
                    // matching entry, and the enabled-only entry would also match a selected view.
                    if (selected is Bitmap) {
                        sl.addState(
                            intArrayOf(
                                android.R.attr.state_enabled,
                                android.R.attr.state_selected
                            ), selected.toScaledDrawable()
                        )
                    }
                    if (nor is Bitmap) {
                        sl.addState(intArrayOf(android.R.attr.state_enabled), nor.toScaledDrawable())
                    }
                    return sl
                }

                // Scales the bitmap to a third of its size times the screen density and records that size
                fun Bitmap.toScaledDrawable(): Drawable {
                    val density = resources.displayMetrics.density
                    // width / 3 is integer division, e.g. 100 px at density 2 gives 33 * 2 = 66.
                    // When both bitmaps load, the normal icon is scaled last, so its size is the
                    // one recorded.
                    this@TabIcon.width = (width / 3 * density).roundToInt()
                    this@TabIcon.height = (height / 3 * density).roundToInt()
                    val dst = Bitmap.createScaledBitmap(this, this@TabIcon.width, this@TabIcon.height, true)
                    // createScaledBitmap can return the same bitmap when the size does not change;
                    // the source is recycled only when a new copy was made.
                    if (dst != this) {
                        recycle()
                    }
                    return BitmapDrawable(resources, dst)
                }

                override fun onCancel() {
                }

                override fun onSuccess(result: Drawable) {
                    // This requires LinearLayout params, or the cast throws; weight 0 lets the
                    // fixed width and height take effect.
                    val lp = layoutParams as LinearLayout.LayoutParams
                    lp.width = width
                    lp.height = height
                    lp.weight = 0f
                    layoutParams = lp
                    background = result
                }

                override fun onFail(e: Throwable?) {
                }
            })
        }
    }
}
