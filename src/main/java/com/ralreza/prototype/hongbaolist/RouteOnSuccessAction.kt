/*
 * A dismiss callback that navigates to the content's route when one is present; without a route it
 * only logs a warning.
 */
package com.ralreza.prototype.hongbaolist

import com.ralreza.library.utils.hlLogw
import com.ralreza.prototype.data.proto.HongBaoMessages

internal class RouteOnSuccessAction(val fragment: HongBaoListFragment, val response: HongBaoMessages.Content) : () -> Unit {

    override fun invoke() {
        if (response.hasRoute()) {
            fragment.hlRouter.navigate(fragment.context, response.getRoute())
        } else {
            hlLogw("HongBaoListFragment", "do something")
        }
    }
}
