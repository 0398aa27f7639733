package com.ralreza.library.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The library's linear layout. */
public class HLLinearLayout extends android.widget.LinearLayout {
    public HLLinearLayout(Context context) {
        super(context);
    }

    public HLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
