package com.ralreza.adv.hhz.pojo

import android.support.annotation.Keep
import com.alibaba.fastjson.annotation.JSONCreator
import com.alibaba.fastjson.annotation.JSONField

/**
 * displayTime has a Kotlin default of 0. platform and adId stay mutable after construction.
 */
@Keep
data class AdConfigResponse @JSONCreator constructor(
        @JSONField(name = "platform")
        var platform: Int,// 平台
        @JSONField(name = "displayTime")
        val displayTime: Int = 0,// 展示时长
        @JSONField(name = "adId")
        var adId: String?,// 广告id
        @JSONField(name = "innerInfo")
        val innerInfo: InnerInfo?,// 自建信息
        @JSONField(name = "extra")
        val extra: String?// 扩展字段
)
