/*
 * Decodes a Base64 string from the bundle into bytes, parses them as an ActionProto.Action and
 * posts that message through EventBusHelper for its subscribers.
 */
package com.ralreza.adv.hhz.action

import android.content.Context
import android.os.Bundle
import android.support.annotation.Keep
import android.util.Base64
import com.alibaba.fastjson.annotation.JSONCreator
import com.alibaba.fastjson.annotation.JSONField
import com.google.protobuf.InvalidProtocolBufferException
import com.ralreza.adv.hhz.base.EventBusHelper
import com.ralreza.adv.hhz.base.Router
import com.ralreza.prototype.proto.action.ActionProto
import com.garrotra.nonview.router.anno.RouterRule

@RouterRule("route://normal/action/proto_buf")
class PBAction : BaseAction() {

    @Keep
    class Params @JSONCreator constructor(@JSONField(name = "base64") val base64: String)

    @Throws(InvalidProtocolBufferException::class)
    override fun handle(context: Context, bundle: Bundle) {
        /**
         * Malformed Base64 throws IllegalArgumentException, and bad bytes throw
         * InvalidProtocolBufferException on the next line. BaseAction catches both, so nothing is
         * posted.
         */
        val packageBytes = Base64.decode(Router.parseBundleParams(bundle, Params::class.java).base64, Base64.DEFAULT)
        val action = ActionProto.Action.parseFrom(packageBytes)
        EventBusHelper.postEvent(action)
    }
}
