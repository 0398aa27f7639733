package com.ralreza.lib.base

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

class AndroidBug54971Workaround(activity: Activity) {

    companion object {

        fun assistActivity(activity: Activity) {
            AndroidBug54971Workaround(activity)
        }
    }

    private val mViewObserved = activity.findViewById<View>(android.R.id.content)!!

    private var lastHeight: Int = 0
    private var contentLayoutParams: ViewGroup.LayoutParams? = null

    init {
        mViewObserved.viewTreeObserver?.addOnGlobalLayoutListener { resizeContent(computeUsableHeight()) }
        contentLayoutParams = mViewObserved.layoutParams
    }

    // Applies the height to the content view only when it changed since the last layout pass.
    private fun resizeContent(usableHeight: Int) {
        if (usableHeight != lastHeight) {
            lastHeight = usableHeight
            contentLayoutParams?.height = usableHeight
            mViewObserved.requestLayout()
        }
    }

    // Visible window frame height plus the status bar height.
    private fun computeUsableHeight(): Int {
        val r = Rect()
        mViewObserved.getWindowVisibleDisplayFrame(r)
        return r.bottom - r.top + ViewUtils.getStatusBarHeight(mViewObserved.resources)
    }
}
