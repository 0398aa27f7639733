/*
 * Counts each finger-down on the web view into the fragment's touchCount, then lets the fragment
 * try to submit. Returning false leaves every event for the view's own handling.
 */
package com.ralreza.prototype.readdetail

import android.view.MotionEvent
import android.view.View
import com.ralreza.library.utils.Logger

internal class TouchListener(private val fragment: ReadDetailFragment) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                fragment.touchCount++
                Logger.debug("ReadDetailFragment", "touch: " + fragment.touchCount)
                fragment.onTouchSubmit()
            }
        }
        return false
    }
}
