package com.ralreza.library.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The library's text field. */
public class HLEditText extends androidx.appcompat.widget.AppCompatEditText {
    public HLEditText(Context context) {
        super(context);
    }

    public HLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
