package com.ralreza.adv.hhz.pojo

import android.support.annotation.Keep
import com.alibaba.fastjson.annotation.JSONCreator
import com.alibaba.fastjson.annotation.JSONField

/**
 * displayTime has a Kotlin default of 0, and adId, innerInfo and extra of null. platform and adId stay mutable after construction.
 */
@Keep
data class AdConfigResponse @JSONCreator constructor(
        @JSONField(name = "platform")
        var platform: Int,// 平台
        @JSONField(name = "displayTime")
        val displayTime: Int = 0,// 展示时长
        @JSONField(name = "adId")
        var adId: String? = null,// 广告id
        @JSONField(name = "innerInfo")
        val innerInfo: InnerInfo? = null,// 自建信息
        @JSONField(name = "extra")
        val extra: String? = null// 扩展字段
)
