package com.ralreza.adv.hhz.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Adds nothing to AppCompatTextView; the app's layouts name it for their texts.
 */
class HTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
