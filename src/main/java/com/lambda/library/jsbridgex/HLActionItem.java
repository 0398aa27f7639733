/*
 * A text view holding an int order; LToolbar sets downloaded images on such items as left compound
 * drawables.
 */
package com.lambda.library.jsbridgex;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

@SuppressLint("ViewConstructor")
public class HLActionItem extends AppCompatTextView {

    public int order;

    public int getOrder() {
        return order;
    }

    protected HLActionItem(Context context){
        super(context);
    }
}
