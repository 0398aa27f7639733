/*
 * Exposes the two id-bearing image views of the dialog_poster layout, btnClose and vImage, as
 * public final fields. Static factories either inflate dialog_poster or bind to a view already
 * inflated from it, and all of them end in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_poster. DialogPosterBindingImpl supplies the found views through the protected
 * constructor.
 */
package com.ralreza.prototype.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralreza.adv.hhz.R;

/**
 * Binding that holds the views with ids of the dialog_poster layout.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public abstract class DialogPosterBinding extends ViewDataBinding {
    // The order btnClose then vImage must match the subclass's super call, which passes
    // bindings[2] then bindings[1].
    protected DialogPosterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnClose, ImageView vImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.vImage = vImage;
    }
    // Both fields are final and set only here, so they keep the same view objects for the
    // binding's life.
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final ImageView vImage;
    // Uses the default component. A non-null root gives layout parameters, and attachToRoot
    // decides whether the view is also added to it.
    @NonNull
    public static DialogPosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogPosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout comes from com.ralreza.adv.hhz.R.
        return (DialogPosterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_poster, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogPosterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, the same as passing null and false to the three-argument form.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogPosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and false leave the inflated poster view detached.
        return (DialogPosterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_poster, null, false, bindingComponent);
    }
    // Wraps an existing view instead of inflating; the view is expected to come from
    // dialog_poster.
    public static DialogPosterBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogPosterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogPosterBinding)bind(bindingComponent, view, R.layout.dialog_poster);
    }
}
