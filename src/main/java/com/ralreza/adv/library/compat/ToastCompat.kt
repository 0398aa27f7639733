/*
 * Shows short toasts through ToastUtils at a chosen gravity, then sets the gravity back to centre
 * so the override does not carry over to later toasts. The custom variant builds a padded,
 * white-text view from app resources, and shows nothing when the application context can't be
 * obtained.
 */
package com.ralreza.adv.library.compat

import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.ralreza.adv.library.R

object ToastCompat {

    fun showShort(text: String, gravity: Int = Gravity.CENTER) {
        // ToastUtils holds gravity as shared state, so it is set just before showing and reset to
        // CENTER after.
        ToastUtils.setGravity(gravity, 0, 0)
        ToastUtils.showShort(text)
        ToastUtils.setGravity(Gravity.CENTER, 0, 0)
    }

    fun showCustomShort(text: String, gravity: Int = Gravity.CENTER) {
        val context = try {
            // Utils.getApp() can throw when no app is registered; the catch turns that into null,
            // and then no toast is shown.
            Utils.getApp()
        } catch (e: Exception) {
            null
        }
        context?.apply {
            ToastUtils.setGravity(gravity, 0, 0)
            val tv = AppCompatTextView(this)
            // Horizontal padding uses dp18 and vertical padding uses dp24.
            tv.setPadding(
                resources.getDimensionPixelSize(R.dimen.dp18),
                resources.getDimensionPixelSize(R.dimen.dp24),
                resources.getDimensionPixelSize(R.dimen.dp18),
                resources.getDimensionPixelSize(R.dimen.dp24)
            )
            tv.setBackgroundResource(R.drawable.shape_toast_bg)
            tv.setTextColor(0xFFFFFFFF.toInt())
            // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being
            // scaled a second time.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp18))
            tv.gravity = Gravity.CENTER
            tv.text = text
            ToastUtils.showCustomShort(tv)
            // Reached only when a context was found; otherwise the gravity was never changed.
            ToastUtils.setGravity(Gravity.CENTER, 0, 0)
        }
    }

}
