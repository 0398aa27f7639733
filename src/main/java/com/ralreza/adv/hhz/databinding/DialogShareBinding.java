/*
 * Base type for the share dialog binding: it holds no view fields and only forwards the component,
 * root and observed-field count to ViewDataBinding.
 */
package com.ralreza.adv.hhz.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogShareBinding extends ViewDataBinding {

    public DialogShareBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount
        );
    }
}
