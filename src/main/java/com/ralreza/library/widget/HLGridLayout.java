package com.ralreza.library.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The library's grid layout. */
public class HLGridLayout extends android.widget.GridLayout {
    public HLGridLayout(Context context) {
        super(context);
    }

    public HLGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
