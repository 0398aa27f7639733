package com.ralreza.library.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The library's list; a layoutManager attribute in XML sets its layout manager. */
public class HLRecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public HLRecyclerView(Context context) {
        super(context);
    }

    public HLRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
