/*
 * A dismiss callback that navigates to the response's route if it has one and otherwise does
 * nothing.
 */
package com.ralreza.prototype.hongbaolist

import com.ralreza.prototype.data.proto.HongBaoMessages

internal class RouteOnShareAction(val fragment: HongBaoListFragment, val response: HongBaoMessages.Response) : () -> Unit {

    override fun invoke() {
        if (response.hasRoute())
            fragment.hlRouter.navigate(fragment.context, response.getRoute())
    }
}
