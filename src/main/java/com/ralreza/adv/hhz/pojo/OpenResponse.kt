/*
 * Holds a JSON response that fastjson builds through the annotated constructor, binding each
 * parameter to its JSONField key, while @Keep stops shrinking tools from removing the class.
 */
package com.ralreza.adv.hhz.pojo

import android.support.annotation.Keep
import com.alibaba.fastjson.annotation.JSONCreator
import com.alibaba.fastjson.annotation.JSONField

/**
 * Only countDown and closeCallback are var, so code holding the object may change them after
 * parsing, while the other fields stay fixed.
 */
@Keep
data class OpenResponse @JSONCreator constructor(
    @JSONField(name = "title") val title: String?,
    @JSONField(name = "subTitle") val subTitle: String?,
    @JSONField(name = "subTitleV2") val subTitleV2: String?,
    @JSONField(name = "gold") val gold: Int,
    @JSONField(name = "times") val times: Int = 2,   //非必传，默认为2倍
    @JSONField(name = "btnText") val btnText: String?,
    @JSONField(name = "doubleClick") val doubleClick: ActionBean?,
    @JSONField(name = "countDown") var countDown: Int,
    @JSONField(name = "closeCallback") var closeCallback: Boolean = false,
    @JSONField(name = "tips") val tips: String? = null,
    @JSONField(name = "hb") val hb: ActionBean? = null
)
