/*
 * An image view for a tab that loads its icon from a string source through PicassoCompat and
 * resizes its LinearLayout slot to fit. With only a normal icon, it loads that icon into the view
 * through loadAsGif. When a selected icon is also given, both bitmaps load on an IO thread and are
 * combined into a StateListDrawable, which becomes the background. In both paths the size is one
 * third of the source pixel size times the screen density. The view must sit in a LinearLayout,
 * because both paths cast layoutParams to LinearLayout.LayoutParams.
 */
package com.ralreza.adv.library.widget.tab

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.blankj.utilcode.util.ThreadUtils
import com.ralreza.adv.library.compat.PicassoCompat
import com.ralreza.adv.library.widget.HImageView
import com.squareup.picasso.Callback
import kotlin.math.roundToInt

class TabIcon : HImageView {
    private lateinit var mNormalIcon: String
    private var mSelectedIcon: String? = null
    /**
     * Set by scaleBitmap on the IO thread and applied in onSuccess. Stays -1 until a bitmap has
     * been scaled.
     */
    private var mImageWidth = -1
    private var mImageHeight = -1

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setIcon(nor: String, sel: String?) {
        mNormalIcon = nor
        mSelectedIcon = sel
        if (mSelectedIcon == null) {
            com.ralreza.adv.library.compat.PicassoCompat.loadAsGif(this, mNormalIcon, object : Callback {
                override fun onSuccess() {
                    val scale = resources.displayMetrics.density
                    val drawable = drawable!!
                    (layoutParams as LinearLayout.LayoutParams).apply {
                        // Example: an intrinsic width of 90 at density 2 gives 90/3 = 30, times 2
                        // = 60 px. The integer division runs first, so a width of 91 also gives
                        // 60.
                        width = (drawable.getIntrinsicWidth() / 3 * scale).roundToInt()
                        height = (drawable.getIntrinsicHeight() / 3 * scale).roundToInt()
                        // Zero weight keeps the computed width from being stretched by the
                        // parent's weight distribution.
                        weight = 0f
                    }.let (this@TabIcon::setLayoutParams)
                }

                override fun onError(e: Exception?) {}
            })
        } else {
            loadStateList()
        }
    }

    private fun loadStateList() {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<Drawable>() {
            override fun doInBackground(): Drawable {
                var result: Bitmap? = null
                var selected: Bitmap? = null
                try {
                    // A failed load leaves the bitmap null, and its state is then left out of the
                    // drawable.
                    result = com.ralreza.adv.library.compat.PicassoCompat.load(mNormalIcon)
                } catch (ignore: Exception) {
                }
                try {
                    selected = com.ralreza.adv.library.compat.PicassoCompat.load(mSelectedIcon!!)
                } catch (ignore: Exception) {
                }
                val stateListDrawable = StateListDrawable().apply {
                    // The selected state is added first because StateListDrawable uses the first
                    // entry that matches. Otherwise the plain enabled entry would also match when
                    // the view is selected.
                    if (selected != null) {
                        addState(intArrayOf(android.R.attr.state_enabled, android.R.attr.state_selected), scaleBitmap(selected))
                    }
                    if (result != null) {
                        addState(intArrayOf(android.R.attr.state_enabled), scaleBitmap(result))
                    }
                }
                return stateListDrawable
            }

            private fun scaleBitmap(bitmap: Bitmap): Drawable {
                val scale = resources.displayMetrics.density
                // These fields are overwritten for each bitmap. The last one scaled, which is the
                // normal icon when present, therefore sets the layout size.
                mImageWidth = (bitmap.width / 3 * scale).roundToInt()
                mImageHeight = (bitmap.height / 3 * scale).roundToInt()
                val scaledBitmap = Bitmap.createScaledBitmap(bitmap, mImageWidth, mImageHeight, true)
                // The source is recycled only when a new bitmap was made, because
                // createScaledBitmap can return the same instance when the size is unchanged.
                if (scaledBitmap != bitmap) {
                    bitmap.recycle()
                }
                return BitmapDrawable(resources, scaledBitmap)
            }

            override fun onSuccess(result: Drawable) {
                (layoutParams as LinearLayout.LayoutParams).apply {
                    width = mImageWidth
                    height = mImageHeight
                    weight = 0f
                }.let (this@TabIcon::setLayoutParams)
                // The drawable goes on the background, so the view's own enabled and selected
                // state picks which bitmap is shown.
                background = result
            }

            override fun onCancel() {}
            override fun onFail(t: Throwable?) {}
        })
    }
}
