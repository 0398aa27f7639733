/*
 * A RelativeLayout that adds no behaviour and only offers the two-argument constructor used for
 * XML inflation.
 */
package com.ralreza.adv.hhz.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class HRelativeLayout(
    context: Context?,
    attributeSet: AttributeSet?
) :
    RelativeLayout(context, attributeSet) {
}
