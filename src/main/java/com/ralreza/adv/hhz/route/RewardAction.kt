package com.ralreza.adv.hhz.route

import android.content.Context

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ActivityUtils
import com.ralreza.adv.hhz.ad.adnet.AdNetReward
import com.ralreza.adv.hhz.ad.baidu.BaiduReward
import com.ralreza.adv.hhz.ad.pangle.PangleReward
import com.ralreza.adv.hhz.pojo.ActionBean
import com.garrotra.nonview.router.anno.RouterRule

import org.koin.java.KoinJavaComponent

@RouterRule("route://normal/action/reward")
class RewardAction : BaseAction<RewardAction.Params>() {

    @Keep
    data class Params(
        // 平台
        val platform: Int,
        // 广告位
        val codeId: String?,
        // 自定义数据
        val extra: String?,
        // 奖励
        val rewardName: String?,
        // 奖励数额
        val rewardAmount: Int,
        // 广告播放完的动作
        val completedAd: ActionBean?,
    )

    private val adNetReward: AdNetReward by KoinJavaComponent.inject(AdNetReward::class.java)
    private val pangleReward: PangleReward by KoinJavaComponent.inject(PangleReward::class.java)
    private val baiduReward: BaiduReward by KoinJavaComponent.inject(BaiduReward::class.java)

    /**
     * Nothing happens, not even parsing, unless the top activity is an AppCompatActivity.
     */
    override fun execute(context: Context, data: String) {
        (ActivityUtils.getTopActivity() as? AppCompatActivity)?.let {
            // 解析数据
            val params = fromJson(data, Params::class.java)
            // Platform 1 goes to pangleReward, 2 to adNetReward and 3 to baiduReward. Any other
            // value is ignored without error. The slot's load starts first (skipped while one is
            // under way), so a video not loaded yet shows once it arrives.
            when (params.platform) {
                1 -> {
                    pangleReward.preload(params.codeId)
                    pangleReward.showAd(it, params.extra, params.completedAd)
                }
                2 -> {
                    adNetReward.preload(params.codeId)
                    adNetReward.showAd(it, params.extra, params.completedAd)
                }
                3 -> {
                    baiduReward.preload(params.codeId)
                    baiduReward.showAd(it, params.extra, params.completedAd)
                }
            }
        }
    }
}
