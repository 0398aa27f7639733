package com.ralreza.adv.hhz.pojo

/**
 * Only shareConfig lacks a default, so callers must pass it, even as null; configReqInterval 60 s
 * is one minute.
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
         * config（配置）接口调用间隔（单位：s）
         */
        val configReqInterval: Int = 60,
        /**
         * 分享配置
         */
        val shareConfig: ShareConfig?,
        /**
         * 是否自动登录（否则进入登录页）
         */
        val autoLogin: Boolean = true,
        /**
         * 广告位配置
         */
        val adConfigs: List<AdConfig>? = null,
        /**
         * 后台返回后再次展示开屏广告的间隔（单位：s）
         */
        val openingAdInterval: Int = 0,
        /**
         * 红包弹框自动进入翻倍的倒计时（单位：s）
         */
        val autoRewardCountdownSecond: Int = 0,
        /**
         * 关闭红包弹框多少次后自动进入翻倍
         */
        val closeRewardIntervalTimes: Int = 0
)
