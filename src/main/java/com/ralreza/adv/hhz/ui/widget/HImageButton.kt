package com.ralreza.adv.hhz.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

/**
 * Adds nothing to AppCompatImageButton; the app's layouts name it for their image buttons.
 */
class HImageButton(context: Context, attrs: AttributeSet?) : AppCompatImageButton(context, attrs)
