/*
 * Handles taps on items in the red-envelope list, reading the tapped HongBao from the view's tag.
 * The grab button and the content text share one path: it guards on and sets the fragment's
 * requesting flag, then acts on the group status the presenter reports for that id. The rank
 * button builds a result route from the cached account detail and hands it to the fragment's
 * router.
 */
package com.ralreza.prototype.hongbaolist

import android.view.View
import com.ralreza.adv.hhz.R
import com.ralreza.library.utils.ToastUtils
import com.ralreza.prototype.data.proto.AccountProtos
import com.ralreza.prototype.data.proto.HongBaoMessages.HongBao

internal class HongBaoClickListener(private val fragment: HongBaoListFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        when (view.id) {
            R.id.get_envelopes_btn, R.id.hongbao_content_tv -> {
                // A tap is dropped while the fragment is still marked as requesting, so repeated
                // taps cannot stack up.
                if (fragment.requesting) return
                if (view.tag is HongBao) {
                    fragment.requesting = true
                    val presenter = fragment.presenter
                    val hongBao = view.tag as HongBao
                    // Status 0 shows the progress HUD and -1 shows a "please wait" toast; any
                    // other status does nothing.
                    when (presenter.getGroupStatus(hongBao.id)) {
                        0 -> fragment.showHUD()
                        -1 -> ToastUtils.show(view.context, "正在处理，请稍等……")
                        else -> {
                        }
                    }
                }
            }
            R.id.get_envelopes_rank_btn -> {
                if (view.tag is HongBao) {
                    // Missing account data or detail bytes ends the tap silently.
                    val accountData = fragment.hlCache.accountData ?: return
                    val detailBytes = accountData.detailBytes ?: return
                    val viewUrl = AccountProtos.AccountDetail.parseFrom(detailBytes)
                    if (viewUrl.hongBaoResult.isNotBlank()) {
                        // The route template's "{id}" placeholder takes the envelope id, so
                        // "result/{id}" with id 42 becomes "result/42"; a blank template means no
                        // navigation.
                        fragment.hlRouter.navigate(fragment.context, viewUrl.hongBaoResult
                                .replace("{id}", (view.tag as HongBao).id.toString()))
                    }
                }
            }
            else -> {
            }
        }
    }
}
