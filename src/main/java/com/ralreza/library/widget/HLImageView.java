package com.ralreza.library.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The library's image view. */
public class HLImageView extends androidx.appcompat.widget.AppCompatImageView {
    public HLImageView(Context context) {
        super(context);
    }

    public HLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
