package com.ralreza.prototype.hongbaolist

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ralreza.adv.hhz.R
import com.ralreza.prototype.data.proto.HongBaoMessages.GrabRecord
import com.ralreza.prototype.data.proto.HongBaoMessages.HongBao
import com.ralreza.prototype.ui.base.BaseDialogFragment
import java.util.Locale

/**
 * A red envelope's results: one row per grab (who, what, and its award if any).
 */
class RankListFragment : BaseDialogFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_rank_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val hongBao = HongBao.parseFrom(requireArguments().getByteArray(ARG_HONGBAO))
        view.findViewById<TextView>(R.id.title).text = getString(R.string.prototype_rank_title, hongBao.name)
        val list = view.findViewById<LinearLayout>(R.id.list)
        for (record in hongBao.resultsList) {
            val value = when (record.reward) {
                GrabRecord.Reward.MONEY -> String.format(Locale.CHINA, "%.2f%s", record.money / 100f, getString(R.string.income_unit_money))
                GrabRecord.Reward.GOLD -> record.gold.toString() + getString(R.string.income_unit_gold)
                else -> ""
            }
            list.addView(TextView(context).apply {
                text = "${record.user.nickname}  $value  ${awardText(record.award)}"
            })
        }
        view.findViewById<View>(R.id.close).setOnClickListener { dismiss() }
    }

    private fun awardText(award: GrabRecord.Award): String = when (award) {
        GrabRecord.Award.highest -> getString(R.string.prototype_award_highest)
        GrabRecord.Award.luckiest -> getString(R.string.prototype_award_luckiest)
        GrabRecord.Award.fastest -> getString(R.string.prototype_award_fastest)
        else -> ""
    }

    companion object {
        private const val ARG_HONGBAO = "arg_hongbao"

        @JvmStatic
        fun newInstance(hongBao: HongBao): RankListFragment {
            return RankListFragment().apply {
                arguments = Bundle().apply { putByteArray(ARG_HONGBAO, hongBao.toByteArray()) }
            }
        }
    }
}
