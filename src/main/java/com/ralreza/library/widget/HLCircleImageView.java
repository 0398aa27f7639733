package com.ralreza.library.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The library's round image view (an avatar). */
public class HLCircleImageView extends de.hdodenhof.circleimageview.CircleImageView {
    public HLCircleImageView(Context context) {
        super(context);
    }

    public HLCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
