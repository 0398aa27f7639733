package com.ralreza.adv.hhz.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Adds nothing to LinearLayout and behaves exactly like it.
 */
class HLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
