/*
 * Identical to OpenResponseType: a fastjson token for parsing into BaseResp<OpenResponse>.
 */
package com.ralreza.adv.hhz.ui

import com.alibaba.fastjson.TypeReference
import com.ralreza.adv.hhz.pojo.BaseResp
import com.ralreza.adv.hhz.pojo.OpenResponse

class OpenResponseTypeAlt internal constructor() : TypeReference<BaseResp<OpenResponse>>()
