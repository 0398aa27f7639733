/*
 * A NestedScrollView that scrolls itself before a nested child does, for as long as it can still
 * scroll down. It consumes as much of the vertical delta as its own range allows. Every scroll
 * change is passed on to one registered listener.
 */
package com.ralreza.adv.library.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

class AbsoluteNestedScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {
    companion object {
        private const val TAG = "NestedScrollView"
    }

    private var mOnScrollChangeListener: OnScrollChangeListener? = null

    /**
     * 对于scrollView的可scroll的方向,告诉parent消费与否
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // This view takes the delta only while more content lies below it. At the bottom, even an
        // upward dy falls through to the default handling.
        if (this.canScrollVertically(1)) {
            if (dy > 0) {
                // Example: child height 1000, view height 400 and scrollY 500 leave 100 px. A dy
                // of 150 then consumes only 100.
                val scrollableDistance = getChildAt(0).measuredHeight - scrollY - this.measuredHeight
                consumed[1] = Math.min(dy, scrollableDistance)
            } else {
                // Upward movement is clamped to -scrollY, so the view never scrolls past its top.
                consumed[1] = Math.max(dy, -scrollY)
            }
            scrollBy(0, consumed[1])
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener!!.onScrollChange(this, l, t, oldl, oldt)
        }
    }

    interface OnScrollChangeListener {
        fun onScrollChange(v: View, x: Int, y: Int, oldX: Int, oldY: Int)
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun addOnScrollChangeListener(listener: OnScrollChangeListener) {
        mOnScrollChangeListener = listener
    }
}
