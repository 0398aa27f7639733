package com.ralreza.library.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The reading timer: a ring that fills with the share of the reading time done (0..1).
 */
class ArticleCountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var done = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 8f }
    private val rect = RectF()

    fun setProcess(process: Float) {
        done = Math.max(0f, Math.min(1f, process))
        invalidate()
    }

    fun getProcess() = done

    override fun onDraw(canvas: Canvas) {
        rect.set(4f, 4f, width - 4f, height - 4f)
        paint.color = Color.LTGRAY
        canvas.drawOval(rect, paint)
        paint.color = Color.RED
        canvas.drawArc(rect, -90f, 360 * done, false, paint)
    }
}
