/*
 * Shows toasts through utilcode's ToastUtils at the chosen gravity, centred by default. show wraps
 * the text in a text view built here with padding, a background drawable and large white centred
 * text. showPlain passes the bare string and keeps ToastUtils' default look.
 */
package com.ralreza.adv.hhz.compat

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.ralreza.adv.hhz.R

object ToastCompat {
    val instance get() = this

    fun show(text: String, gravity: Int = Gravity.CENTER) {
        // If getting the application throws, the result is null and the toast is skipped without
        // error.
        try {
            Utils.getApp()
        }catch (e: Exception) {
            null
        }?.run {
            ToastUtils().apply {
                setGravity(gravity, 0, 0)
                show(AppCompatTextView(this@run, null, android.R.attr.textViewStyle).apply {
                    setPadding(
                            resources.getDimensionPixelSize(R.dimen.dp18),
                            resources.getDimensionPixelSize(R.dimen.dp24),
                            resources.getDimensionPixelSize(R.dimen.dp18),
                            resources.getDimensionPixelSize(R.dimen.dp24))
                    setBackgroundResource(R.drawable.shape_toast_bg)
                    setTextColor(Color.WHITE)
                    // getDimension already returns pixels, so the PX unit keeps the sp18 size from
                    // being scaled twice.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX ,resources.getDimension(R.dimen.sp18))
                    this.gravity = Gravity.CENTER
                    this.text = text
                })
            }
        }
    }

    /**
     * Unlike show, this does not guard against the application being unavailable.
     */
    fun showPlain(text: String, gravity: Int = Gravity.CENTER) {
        ToastUtils().apply {
            setGravity(gravity, 0, 0)
        }.run {
            show(text)
        }
    }
}
