/*
 * Click listener that passes its fixed action to route on every click and ignores which view was
 * clicked.
 */
package com.ralreza.adv.hhz.ui

import android.view.View
import com.ralreza.adv.hhz.base.route
import com.ralreza.adv.hhz.pojo.ActionBean

class ActionClickListener(private val action: ActionBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        route(action)
    }


}
