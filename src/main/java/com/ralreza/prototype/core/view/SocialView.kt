package com.ralreza.prototype.core.view

import com.ralreza.prototype.data.proto.ShareEnums

/**
 * What a share started through ShareService comes back as: a bar of targets to choose from, or
 * a share ready to send; either one or its failure.
 */
interface SocialView {
    fun onOpenShareBar(info: ShareEnums.ShareBarInfo?, e: Exception?)

    fun onShare(result: ShareEnums.ShareResult?, e: Exception?)
}
