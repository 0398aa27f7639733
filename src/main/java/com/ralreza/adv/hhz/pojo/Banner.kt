/*
 * Entry that fastjson builds through the annotated constructor: an image URL and an optional click
 * action, both nullable.
 */
package com.ralreza.adv.hhz.pojo

import android.support.annotation.Keep
import com.alibaba.fastjson.annotation.JSONCreator
import com.alibaba.fastjson.annotation.JSONField

@Keep
data class Banner @JSONCreator constructor(
        @JSONField(name = "imageURL")
        val imageURL: String?,
        @JSONField(name = "click")
        val click: ActionBean?
)
