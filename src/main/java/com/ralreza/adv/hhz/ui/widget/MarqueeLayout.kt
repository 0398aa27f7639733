/*
 * A FrameLayout that draws a rounded-rectangle stroke over its children, painted with a sweep
 * gradient that turns around the view's centre. The first measure with a non-zero size creates the
 * shader and starts a handler loop, which advances the rotation and redraws every 24 ms until the
 * view is detached; attaching again restarts it. The theme's elevation value sets both the corner
 * radius and the inset of the outline. Each added child is centred and its background cleared,
 * passing down through single-child groups.
 */
package com.ralreza.adv.hhz.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

@SuppressLint("DrawAllocation")
class MarqueeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var angle = 0f
    /**
     * Set on detach and cleared on attach; the handler checks it before posting the next frame, so
     * the loop stops once the view is off screen.
     */
    private var detached = false
    /**
     * Created only once, on the first measure where both sides are non-zero; while it is null,
     * attaching does not start the loop.
     */
    private var shader: Shader? = null

    private val colors = intArrayOf(0xFFac170e.toInt(), 0xFFac170e.toInt())
    private val positions = floatArrayOf(0f, 0.8f)
    private val matrix = Matrix()

    // Rotates the sweep gradient by 8 degrees every 24 ms until the view is detached
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // The angle stays in 0 to 352 in steps of 8, e.g. 352 becomes 360 and is reset to 0.
            angle += 8
            if (angle >= 360) angle = 0f
            matrix.setRotate(
                angle,
                measuredWidth / 2f,
                measuredHeight / 2f
            )
            shader?.setLocalMatrix(matrix)
            invalidate()
            // Message code 99 is the only one used, so removeMessages(99) in onAttachedToWindow
            // can clear any pending frame.
            if (!detached) sendEmptyMessageDelayed(99, 24)
        }
    }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val radius: Float = run {
        // If the theme has no elevation value, this is 0, which gives square corners and no inset.
        val ta = context.obtainStyledAttributes(intArrayOf(android.R.attr.elevation))
        // The elevation dimension in pixels. It sets the corner radius and the inset.
        (ta.getDimension(0, 0f))
            .also { ta.recycle() }
    }
    private val bounds = RectF()

    /**
     * Gravity is set only when the params are this FrameLayout's LayoutParams; the recursion stops
     * at any group that does not have exactly one child.
     */
    private fun setChildBackgroundTransparent(child: View?) {
        if (child == null) return
        child.layoutParams.let { lp ->
            if (lp is LayoutParams) lp.gravity = Gravity.CENTER
        }
        child.setBackgroundColor(Color.TRANSPARENT)
        if (child is ViewGroup && child.childCount == 1) {
            setChildBackgroundTransparent(child.getChildAt(0))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        detached = false
        if (shader != null) {
            // Clearing any pending frame first, such as one posted by onMeasure, keeps a single
            // loop running and stops the animation from speeding up.
            handler.removeMessages(99)
            handler.sendEmptyMessageDelayed(99, 24)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detached = true
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        canvas.drawRoundRect(bounds, radius, radius, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Each edge moves in by half the radius, e.g. radius 8 on a 200x100 view gives the rect
        // 4,4 to 196,96.
        val halfStrokeWidth = radius / 2
        bounds.set(
            halfStrokeWidth,
            halfStrokeWidth,
            measuredWidth - halfStrokeWidth,
            measuredHeight - halfStrokeWidth
        )
        // Later size changes keep the first shader and its centre, but the rotation pivot uses the
        // current measured size.
        if (measuredHeight != 0 && measuredWidth != 0 && shader == null) {
            shader =
                SweepGradient(measuredWidth / 2f, measuredHeight / 2f, colors, positions)
            paint.shader = shader
            handler.sendEmptyMessageDelayed(99, 24)
        }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        setChildBackgroundTransparent(child)
    }
}
