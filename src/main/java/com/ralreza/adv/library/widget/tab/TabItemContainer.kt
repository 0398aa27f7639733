/*
 * A horizontal LinearLayout that measures its children with unbounded height but keeps its own
 * height from the incoming spec. It places the children left to right with their bottoms aligned
 * to its bottom, so a child taller than the container extends above its top.
 */
package com.ralreza.adv.library.widget.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class TabItemContainer : LinearLayout {
    constructor(context: Context?) : super(context) {
        orientation = HORIZONTAL
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val actualHeight = MeasureSpec.getSize(heightMeasureSpec)
        // UNSPECIFIED lets each child report a height larger than the container.
        val newHeightSpec = MeasureSpec.makeMeasureSpec(actualHeight, MeasureSpec.UNSPECIFIED)
        super.onMeasure(widthMeasureSpec, newHeightSpec)
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), actualHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var childL = 0
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            // Example: in a container 100 tall, a child 120 tall spans from -20 to 100. Margins
            // and padding are ignored.
            childAt.layout(childL, measuredHeight - childAt.measuredHeight, childL + childAt.measuredWidth,
                measuredHeight)
            childL += childAt.measuredWidth
        }
    }
}
