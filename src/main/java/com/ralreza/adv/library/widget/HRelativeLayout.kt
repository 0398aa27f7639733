/*
 * A plain RelativeLayout subclass with only the constructor used for XML inflation.
 */
package com.ralreza.adv.library.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class HRelativeLayout : RelativeLayout {
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
}
