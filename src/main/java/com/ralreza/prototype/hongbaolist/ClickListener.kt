/*
 * Handles a click on the HongBao list screen by asking the presenter to open the selected item of
 * the fragment's group.
 */
package com.ralreza.prototype.hongbaolist

import android.view.View
import com.ralreza.library.utils.hlToast

internal class ClickListener(val fragment: HongBaoListFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.adapter.itemCount > 0) {
            val status = fragment.presenter.tryOpenGroup(fragment.group.id, fragment.adapter.getSelectedIndex())
            // Status 0 shows the HUD and -1 shows a please-wait toast; any other status does
            // nothing.
            if (status == 0) {
                fragment.showHUD()
            } else if (status == -1) {
                hlToast(v.context, "正在处理，请稍等……")
            }
        }
    }
}
