package com.ralreza.library.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The library's button. */
public class HLButton extends androidx.appcompat.widget.AppCompatButton {
    public HLButton(Context context) {
        super(context);
    }

    public HLButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
