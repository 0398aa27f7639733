package com.ralreza.library.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The library's text view. */
public class HLTextView extends androidx.appcompat.widget.AppCompatTextView {
    public HLTextView(Context context) {
        super(context);
    }

    public HLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
