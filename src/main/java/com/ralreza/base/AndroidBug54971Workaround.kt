/*
 * Keeps the activity's content view as tall as the window's visible frame plus the status bar
 * height, re-measuring on every global layout pass of the view tree. Creating an instance is
 * enough: the constructor registers the listener, and the listener's reference keeps the instance
 * alive, which is why assistActivity discards it.
 */
package com.ralreza.base

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

class AndroidBug54971Workaround(activity: Activity) {
    private val mViewObserved: View
    private var usableHeightPrevious = 0
    private var frameLayoutParams: ViewGroup.LayoutParams? = null

    companion object {
        fun assistActivity(activity: Activity) {
            AndroidBug54971Workaround(activity)
        }
    }

    init {
        mViewObserved = activity.findViewById<View>(android.R.id.content)
        val viewTreeObserver = mViewObserved.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                resetLayoutByUsableHeight(computeUsableHeight())
            }
        })
        frameLayoutParams = mViewObserved.layoutParams
    }

    private fun resetLayoutByUsableHeight(usableHeightNow: Int) {
        // Only act on a change, because requestLayout triggers another global layout and without
        // this check each pass would schedule the next.
        if (usableHeightNow != usableHeightPrevious) {
            usableHeightPrevious = usableHeightNow
            frameLayoutParams?.let {
                    it.height = usableHeightNow
                }
            mViewObserved.requestLayout()
        }
    }

    private fun computeUsableHeight(): Int {
        //计算视图可视高度
        val r = Rect()
        mViewObserved.getWindowVisibleDisplayFrame(r)
        return r.bottom - r.top + ViewUtils.getStatusBarHeight(mViewObserved.resources)
    }
}
