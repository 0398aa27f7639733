/*
 * A NestedScrollView that takes each nested pre-scroll for itself while it can still scroll down,
 * so it moves before the nested child does. It also passes every scroll change to an optional
 * listener.
 */
package com.ralreza.adv.hhz.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

class AbsoluteNestedScrollView(context: Context, attrs: AttributeSet?) :
    NestedScrollView(context, attrs, 0) {
    /**
     * Optional; when set, it gets each scroll change after the base class has handled it.
     */
    var scrollChangeListener: OnScrollChangeListener? = null

    // While this view can still scroll down, it consumes the nested pre-scroll itself
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (canScrollVertically(1)) {
            consumed[1] = if (dy > 0) {
                // This is the distance left to the bottom, e.g. a child 1500 tall, scrollY 200 and
                // height 1000 give 300, so a dy of 400 is cut to 300.
                val maxDown = getChildAt(0).measuredHeight - scrollY - measuredHeight
                if (dy > maxDown) maxDown else dy
            } else {
                // Upward moves are capped at the current offset, e.g. scrollY 50 and dy -80
                // consume -50, so scrollY never goes below 0.
                if (dy < -scrollY) -scrollY else dy
            }
            scrollBy(0, consumed[1])
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollChangeListener?.onScrollChange(this, l, t, oldl, oldt)
    }

    interface OnScrollChangeListener {
        fun onScrollChange(v: View, x: Int, y: Int, oldX: Int, oldY: Int)
    }
}
