package com.ralreza.adv.hhz.ui.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a divider line of the given colour and height below every item of a vertical list but
 * the last. The padding insets the line: left and right shorten it, top and bottom add space
 * above and below it.
 */
class LinearItemDecoration(color: Int, private val height: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }
    private val padding = Rect()

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding.set(left, top, right, bottom)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!isLast(parent, view, state)) {
            outRect.set(0, 0, 0, padding.top + height + padding.bottom)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = (parent.paddingLeft + padding.left).toFloat()
        val right = (parent.width - parent.paddingRight - padding.right).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(parent, child, state)) continue
            val top = child.bottom + child.translationY + padding.top
            c.drawRect(left, top, right, top + height, paint)
        }
    }

    private fun isLast(parent: RecyclerView, view: View, state: RecyclerView.State): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position == RecyclerView.NO_POSITION || position >= state.itemCount - 1
    }
}
