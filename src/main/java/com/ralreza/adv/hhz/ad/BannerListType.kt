package com.ralreza.adv.hhz.ad

import com.alibaba.fastjson.TypeReference
import com.ralreza.adv.hhz.pojo.Banner
import com.ralreza.adv.hhz.pojo.BaseResp

/**
 * Keeps BaseResp<List<Banner>> at runtime so fastjson can build the nested generic list.
 */
class BannerListType : TypeReference<BaseResp<List<Banner>>>()
