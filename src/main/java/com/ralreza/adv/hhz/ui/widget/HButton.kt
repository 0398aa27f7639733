package com.ralreza.adv.hhz.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * Adds nothing to AppCompatButton; the app's layouts name it for their buttons.
 */
class HButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs)
