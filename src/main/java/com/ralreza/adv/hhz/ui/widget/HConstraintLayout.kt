package com.ralreza.adv.hhz.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Adds nothing to ConstraintLayout and behaves exactly like it.
 */
class HConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
