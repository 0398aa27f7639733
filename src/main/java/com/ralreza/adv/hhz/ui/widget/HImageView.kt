package com.ralreza.adv.hhz.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.squareup.picasso.Picasso

/**
 * An ImageView that loads its picture from a URL through Picasso.
 */
open class HImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ImageView(context, attrs) {

    // A null url leaves the view as it is.
    fun loadImage(url: String?) {
        if (url == null) return
        Picasso.get().load(url).into(this)
    }
}
