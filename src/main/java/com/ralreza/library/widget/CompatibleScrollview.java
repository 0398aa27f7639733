package com.ralreza.library.widget;

import android.content.Context;
import android.util.AttributeSet;

/** A scroll view that hosts nested lists. */
public class CompatibleScrollview extends android.widget.ScrollView {
    public CompatibleScrollview(Context context) {
        super(context);
    }

    public CompatibleScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
