package com.ralreza.adv.hhz.pojo

import androidx.annotation.Keep

/**
 * @param iconURL 右上角按钮图标URL
 * @param canClose 是否可关闭
 * @param click 点击时的动作
 * @param close 关闭时的动作
 */
@Keep
data class RightCorner(
    val iconURL: String?,
    val canClose: Boolean,
    val click: ActionBean? = null,
    val close: ActionBean? = null,
    val bottomSpace: Int
)
