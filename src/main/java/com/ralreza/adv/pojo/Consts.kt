/*
 * Collects an update key and the request paths, each a compile-time constant, so callers get the
 * value inlined and must be rebuilt after a change.
 */
package com.ralreza.adv.pojo

object Consts {



    const val UPDATE_KEY = "YOUR_UPDATE_KEY"

    /**
     * Every path starts with a slash and holds no host.
     */
    const val GET_CONFIG = "/global/getConfig";
    const val OAUTH = "/user/auth";//授权登录
    const val GET_AUTH_INFO = "/user/getAuthInfo";//判断是否授权
    const val GET_USER_INFO = "/user/getUserInfo";//获取用户信息
    const val GET_USER_CONFIG = "/mine/getMineConfig";//获取用户配置
    const val ARTICLE_CATEGORIES = "/article/getCategorys";//获取文章分类
    const val GET_ARTICLE_LIST = "/article/getArticleList";//获取文章列表
    const val GET_ROLL_BANNER = "/ad/rollBanner";//获取滚动横幅

    const val GET_AD_CONFIG = "/ad/getAdConfig";//广告配置信息

    const val ON_AD_SHOW_CALLBACK = "/ad/adCallback";//广告展示回调


    const val GET_TIME_HOMG_BAO = "/hb/getTimeHb";//获取系统红包
    const val OPEN_HONG_BAO = "/hb/open";//开红包
    const val CLOSE_HONG_BAO = "/hb/close";//关闭红包

    const val GET_LUCK_HB = "/hb/getOpenLuckHb";//获取幸运红包列表




}
