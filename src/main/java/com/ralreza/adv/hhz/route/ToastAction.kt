/*
 * Reads toast settings from the route's JSON data and shows the message at the chosen position.
 * The message goes through ToastCompat when custom is set, and through a new ToastUtils instance
 * otherwise. After that, it routes the optional follow-up action.
 */
package com.ralreza.adv.hhz.route

import com.ralreza.adv.hhz.ad.routeAction
import android.content.Context
import android.view.Gravity

import androidx.annotation.Keep

import com.blankj.utilcode.util.ToastUtils
import com.ralreza.adv.hhz.compat.ToastCompat
import com.ralreza.adv.hhz.pojo.ActionBean
import com.garrotra.nonview.router.anno.RouterRule

/**
 * 弹出Toast提示，可选自定义View或系统Toast
 */
@RouterRule("route://normal/action/toast")
internal class ToastAction : BaseAction<ToastAction.Params>() {

    override fun execute(context: Context, data: String) {
        val params = fromJson(data, Params::class.java)
        if (params.custom) {
            ToastCompat.show(
                params.msg, when (params.gravity) {
                    -1 -> Gravity.BOTTOM
                    1 -> Gravity.TOP
                    else -> Gravity.CENTER
                }
            )
        } else {
            val toastUtils = ToastUtils()
            // The two zeros add no x or y offset to the chosen gravity.
            toastUtils.setGravity(
                when (params.gravity) {
                    -1 -> Gravity.BOTTOM
                    1 -> Gravity.TOP
                    else -> Gravity.CENTER
                }, 0, 0
            )
            toastUtils.show(params.msg)
        }
        // Runs after the toast is requested, and only when action is not null.
        params.action?.routeAction(context)
    }

    @Keep
    data class Params(
        /**是否使用自定义View*/
        val custom: Boolean,
        val msg: String,
        /**-1 底部，1 顶部，其余居中*/
        val gravity: Int = 0,
        val action: ActionBean?
    )
}
