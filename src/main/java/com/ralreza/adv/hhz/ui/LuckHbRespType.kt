/*
 * Keeps the generic type BaseResp<OpenLuckHbResponse> for fastjson in HongbaoModel's luck hongbao
 * callback.
 */
package com.ralreza.adv.hhz.ui

import com.alibaba.fastjson.TypeReference
import com.ralreza.adv.hhz.pojo.BaseResp
import com.ralreza.adv.hhz.pojo.OpenLuckHbResponse

class LuckHbRespType internal constructor() : TypeReference<BaseResp<OpenLuckHbResponse>>()
