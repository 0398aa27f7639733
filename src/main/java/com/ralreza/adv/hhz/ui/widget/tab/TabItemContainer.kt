/*
 * A horizontal LinearLayout that measures its children with an unbounded height, reports exactly
 * the width and height sizes it is given, and places children left to right along its bottom edge.
 * Because of that, children taller than the container stick out above its top.
 */
package com.ralreza.adv.hhz.ui.widget.tab

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class TabItemContainer : LinearLayout {
    constructor(context: Context?) : super(context) {
        setOrientation(HORIZONTAL)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setOrientation(HORIZONTAL)
    }

    // Lays the children out left to right, aligned to the bottom edge
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var offsetX = 0
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            child.layout(
                offsetX,
                getMeasuredHeight() - child.getMeasuredHeight(),
                offsetX + child.getMeasuredWidth(),
                getMeasuredHeight()
            )
            // The offset uses measured widths alone; padding and margins are not added.
            offsetX += child.getMeasuredWidth()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val h = MeasureSpec.getSize(heightMeasureSpec)
        // UNSPECIFIED lets children measure taller than h, which the bottom-aligned layout then
        // lets overhang.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(h, MeasureSpec.UNSPECIFIED))
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), h)
    }
}
