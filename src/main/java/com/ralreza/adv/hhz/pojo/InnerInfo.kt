package com.ralreza.adv.hhz.pojo

import android.support.annotation.Keep
import com.alibaba.fastjson.annotation.JSONCreator
import com.alibaba.fastjson.annotation.JSONField

/**
 * 自建信息
 */
@Keep
data class InnerInfo @JSONCreator constructor(
        @JSONField(name = "id")
        val id: String?,
        @JSONField(name = "title")
        val title: String?,
        @JSONField(name = "subTitle")
        val subTitle: String?,
        @JSONField(name = "imageURL")
        val imageURL: String?,
        @JSONField(name = "click")
        val click: ActionBean?
)
