package com.ralreza.adv.pojo

/**
 * Only shareConfig lacks a default, so callers must pass it, even as null; configReqInterval 60000
 * ms is one minute.
 */
data class AppConfig(
        /**
         * 页面的URL定义
         */
        val pageURLs: Map<String, String>? = null,
        /**
         * 启动后台后的标签定义
         */
        val tabs: ArrayList<TabBean>? = null,
        /**
         * 是否需要展示证照
         */
        val showLicense: Boolean = true,
        /**
         * 是否隐藏"注销"按钮
         */
        val hideLogout: Boolean = false,
        /**
         * config（配置）接口调用间隔（单位：ms）
         */
        val configReqInterval: Int = 60000,
        /**
         * 分享配置
         */
        val shareConfig: ShareConfig?
)
