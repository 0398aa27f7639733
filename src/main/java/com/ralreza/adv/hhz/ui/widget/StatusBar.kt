package com.ralreza.adv.hhz.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A blank view as tall as the system status bar, for screens drawn under it.
 */
class StatusBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }
}
