package com.ralreza.lib.base

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spanned
import org.ccil.cowan.tagsoup.HTMLSchema
import org.ccil.cowan.tagsoup.Parser
import org.xml.sax.Attributes
import org.xml.sax.SAXNotRecognizedException
import org.xml.sax.SAXNotSupportedException

/**
 * This class processes HTML strings into displayable styled text.
 */
class YYHtml {
    /**
     * Retrieves images for HTML `<img>` tags.
     */
    interface ImageGetter {
        /**
         * This methos is called when the HTML parser encounters an
         * `<img>` tag.  The <var>source</var> argument is the
         * string from the "src" attribute; the return value should be
         * a Drawable representation of the image or `null`
         * for a generic replacement image.  Make sure you call
         * [Drawable.setBounds] on your Drawable if it doesn't already have its bounds set.
         */
        fun getDrawable(source: String): Drawable?
    }

    /**
     * Is notified when HTML tags YYHtml cannot handle are encountered.
     */
    interface TagHandler {
        /**
         * Called for a closing tag. The `tag` argument is the name of the tag,
         * the `output` argument is the Editable to which the tags contents are written.
         */
        fun handleEndTag(tag: String, output: Editable)

        /**
         * Called for an opening tag. The `attributes` argument is a SAX [Attributes]
         * interface with the attributes of the tag.
         */
        fun handleStartTag(tag: String, output: Editable, attributes: Attributes)
    }

    /* Parser implementation */

    private object HtmlParser {
        /**
         * A single HTMLSchema instance is shared by all conversions. It is built on first access
         * to HtmlParser.
         */
        val schema: HTMLSchema = HTMLSchema()
    }

    companion object {
        /**
         * Returns displayable styled text from the provided HTML string.
         */
        fun toSpanned(source: String, flags: Int): Spanned {
            // No image getter and no tag handler, so img tags and unknown tags get no custom
            // handling.
            return toSpanned(source, flags, null, null)
        }

        /**
         * Returns displayable styled text from the provided HTML string. Any &lt;img&gt; tags
         * in the HTML will use the specified ImageGetter to request a representation of the
         * image (use null if you don't want this) and the specified TagHandler to handle
         * unknown tags (specify null if you don't want this).
         */
        fun toSpanned(
                source: String, flags: Int,
                imageGetter: ImageGetter?, tagHandler: TagHandler?): Spanned {
            // Each call gets its own Parser, so parse state is never shared between conversions.
            // Only the schema is reused.
            val parser = Parser()
            try {
                // This TagSoup property makes the parser use the shared schema instead of building
                // its own. The checked SAX exceptions are rethrown unchecked, so callers need no
                // try block.
                parser.setProperty(
                        "http://www.ccil.org/~cowan/tagsoup/properties/schema",
                        HtmlParser.schema
                )
            } catch (e: SAXNotRecognizedException) {
                // Should not happen.
                throw RuntimeException(e)
            } catch (e: SAXNotSupportedException) {
                // Should not happen.
                throw RuntimeException(e)
            }

            // flags, imageGetter and tagHandler are passed through to the converter unchanged.
            val converter = HtmlToSpannedConverter(
                    source, imageGetter, tagHandler, parser, flags
            )
            return converter.convert()
        }


    }
}
