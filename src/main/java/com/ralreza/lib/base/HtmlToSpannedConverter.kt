package com.ralreza.lib.base

import android.text.Html
import android.text.Spanned
import org.ccil.cowan.tagsoup.Parser
import org.xml.sax.helpers.AttributesImpl

/**
 * Converts for YYHtml through the framework's Html.fromHtml (which parses with its own TagSoup);
 * YYHtml's image getter and tag handler are adapted to the framework's. The framework gives a tag
 * handler no attributes, so start tags get an empty set.
 */
internal class HtmlToSpannedConverter(
        private val source: String,
        private val imageGetter: YYHtml.ImageGetter?,
        private val tagHandler: YYHtml.TagHandler?,
        @Suppress("UNUSED_PARAMETER") parser: Parser,
        private val flags: Int
) {
    fun convert(): Spanned = Html.fromHtml(source, flags,
            imageGetter?.let { getter -> Html.ImageGetter { getter.getDrawable(it) } },
            tagHandler?.let { handler ->
                Html.TagHandler { opening, tag, output, _ ->
                    if (opening) handler.handleStartTag(tag, output, AttributesImpl())
                    else handler.handleEndTag(tag, output)
                }
            })
}
