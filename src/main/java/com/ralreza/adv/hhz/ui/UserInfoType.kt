/*
 * A type token that lets HongbaoModel's user-info callback parse JSON into BaseResp<UserInfo>.
 */
package com.ralreza.adv.hhz.ui

import com.alibaba.fastjson.TypeReference
import com.ralreza.adv.hhz.pojo.BaseResp
import com.ralreza.adv.hhz.pojo.UserInfo

class UserInfoType internal constructor() : TypeReference<BaseResp<UserInfo>>()
