/*
 * Handles group row taps: a tapped view whose tag holds a HongBaoGroup makes the fragment's
 * presenter join that group; other taps are ignored.
 */
package com.ralreza.prototype.hongbaogroups

import android.view.View
import com.ralreza.prototype.data.proto.HongBaoMessages.HongBaoGroup

internal class ItemClickListener(val fragment: HongBaoGroupFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (view.tag is HongBaoGroup) {
            fragment.presenter.joinGroup(view.tag as HongBaoGroup)
        }
    }
}
