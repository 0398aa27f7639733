/*
 * A fastjson type token that parses JSON into BaseResp<OpenResponse> and keeps its generic
 * argument.
 */
package com.ralreza.adv.hhz.ui

import com.alibaba.fastjson.TypeReference
import com.ralreza.adv.hhz.pojo.BaseResp
import com.ralreza.adv.hhz.pojo.OpenResponse

class OpenResponseType internal constructor() : TypeReference<BaseResp<OpenResponse>>()
