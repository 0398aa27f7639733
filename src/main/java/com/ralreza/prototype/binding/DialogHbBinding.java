/*
 * Exposes each id-bearing view of the dialog_hb layout as a public final field, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in the library's ViewDataBinding.inflateInternal or bind call with
 * R.layout.dialog_hb. The concrete DialogHbBindingImpl finds the views and hands them in through
 * the protected constructor. No binding variables are declared, so an instance carries only view
 * references.
 */
package com.ralreza.prototype.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralreza.adv.hhz.R;

/**
 * Binding that holds the views with ids of the dialog_hb layout.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public abstract class DialogHbBinding extends ViewDataBinding {
    // Takes views already found in the layout and stores them unchanged. The subclass decides
    // which lookup slot feeds each parameter, so this parameter order must match its super call.
    protected DialogHbBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnClose, Button btnDouble, FrameLayout layoutAd
        , FrameLayout layoutInit, LinearLayout layoutResult, TextView vCoin
        , ImageView vLoadingIndicator, TextView vSubTitle, TextView vTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnDouble = btnDouble;
        this.layoutAd = layoutAd;
        this.layoutInit = layoutInit;
        this.layoutResult = layoutResult;
        this.vCoin = vCoin;
        this.vLoadingIndicator = vLoadingIndicator;
        this.vSubTitle = vSubTitle;
        this.vTitle = vTitle;
    }
    // Every field is final and assigned once in the constructor, so a binding always refers to the
    // same view objects.
    @NonNull
    public final TextView btnClose;
    @NonNull
    public final Button btnDouble;
    @NonNull
    public final FrameLayout layoutAd;
    @NonNull
    public final FrameLayout layoutInit;
    @NonNull
    public final LinearLayout layoutResult;
    @NonNull
    public final TextView vCoin;
    @NonNull
    public final ImageView vLoadingIndicator;
    @NonNull
    public final TextView vSubTitle;
    @NonNull
    public final TextView vTitle;
    // Uses the default binding component. A non-null root supplies layout parameters, and
    // attachToRoot true also adds the inflated view to root.
    @NonNull
    public static DialogHbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogHbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout comes from com.ralreza.adv.hhz.R.
        return (DialogHbBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_hb, root, attachToRoot, bindingComponent);
    }
    // Inflates with no parent, exactly as if null and false were passed to the three-argument
    // form, so the root view gets no layout parameters from a container.
    @NonNull
    public static DialogHbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogHbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes null and false, so the returned binding's root view stays detached until a caller
        // adds it somewhere.
        return (DialogHbBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_hb, null, false, bindingComponent);
    }
    // Wraps a view that was already inflated from dialog_hb instead of inflating a new one. Unlike
    // the inflate methods, this one carries no @NonNull on its result.
    public static DialogHbBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogHbBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogHbBinding)bind(bindingComponent, view, R.layout.dialog_hb);
    }
}
