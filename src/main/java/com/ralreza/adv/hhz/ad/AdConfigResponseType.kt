/*
 * Carries the full generic type BaseResp<AdConfigResponse> so fastjson can deserialize ad-config
 * responses.
 */
package com.ralreza.adv.hhz.ad

import com.alibaba.fastjson.TypeReference
import com.ralreza.adv.hhz.pojo.AdConfigResponse
import com.ralreza.adv.hhz.pojo.BaseResp

class AdConfigResponseType : TypeReference<BaseResp<AdConfigResponse>>()
