/*
 * Finishes activities from the top of the stack, as many as params.count asks for.
 */
package com.ralreza.adv.hhz.route

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.garrotra.nonview.router.anno.RouterRule

/*
* 关闭当前Activity
*
* route://normal/action/close
*
*
*/
@RouterRule("route://normal/action/close")
class CloseAction : BaseAction<CloseAction.Params>() {
    /**
     * count starts at 0; when it is 0 or negative, the loop body never runs and nothing is closed.
     */
    class Params {
        // 支持从当前Activity，逆向关闭多少个
        var count: Int = 0
    }

    override fun execute(context: Context, data: String) {
        val params: Params = fromJson(data, CloseAction.Params::class.java)
        // 逆向关闭指定个数的Activity
        for (i in 0 until params.count) {
            ActivityUtils.getTopActivity().finish()
        }
    }
}
