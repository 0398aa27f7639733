/*
 * Carries the generic type BaseResp<Unit> so fastjson can parse responses that have no data
 * payload.
 */
package com.ralreza.adv.hhz.action

import com.alibaba.fastjson.TypeReference
import com.ralreza.adv.hhz.pojo.BaseResp

class UnitResponseType : TypeReference<BaseResp<Unit>>()
