/*
 * Exposes the id-bearing views of the activity_hhz_hongbao layout as public final fields. Among
 * them are a GIF image view, a circular avatar, a content-loading progress bar, a RecyclerView and
 * several text and container views. Static factories inflate that layout or bind to a view already
 * inflated from it, always naming com.ralreza.adv.hhz.R.layout.activity_hhz_hongbao in full.
 * HhzHongbaoBindingImpl finds the views and fills the fields through the protected constructor. No
 * binding variables are declared, so the class carries only view references.
 */
package com.ralreza.prototype.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binding that holds the views with ids of the activity_hhz_hongbao layout.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public abstract class HhzHongbaoBinding extends ViewDataBinding {
    // Eighteen views arrive in a fixed order that the subclass's super call must follow exactly.
    // The parameter HTextView is stored in the field hTextView.
    protected HhzHongbaoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView HTextView, Button btnCancel, Guideline guideLineHorizontal
        , View guideline2, FrameLayout layoutAd, ConstraintLayout layoutBoard
        , FrameLayout layoutCash, RelativeLayout layoutDraw, FrameLayout layoutLoading
        , GifImageView vAnimImage, CircleImageView vAvatar, ContentLoadingProgressBar vCircle
        , RecyclerView vGrid, TextView vHourOpe, TextView vLabel1
        , TextView vMessage, TextView vMoney, TextView vRemain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hTextView = HTextView;
        this.btnCancel = btnCancel;
        this.guideLineHorizontal = guideLineHorizontal;
        this.guideline2 = guideline2;
        this.layoutAd = layoutAd;
        this.layoutBoard = layoutBoard;
        this.layoutCash = layoutCash;
        this.layoutDraw = layoutDraw;
        this.layoutLoading = layoutLoading;
        this.vAnimImage = vAnimImage;
        this.vAvatar = vAvatar;
        this.vCircle = vCircle;
        this.vGrid = vGrid;
        this.vHourOpe = vHourOpe;
        this.vLabel1 = vLabel1;
        this.vMessage = vMessage;
        this.vMoney = vMoney;
        this.vRemain = vRemain;
    }
    // Every field is final and set once in the constructor. hTextView differs in case from the
    // layout id HTextView it is taken from.
    @NonNull
    public final TextView hTextView;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Guideline guideLineHorizontal;
    // Typed as a plain View, unlike guideLineHorizontal, so callers get no Guideline-specific API
    // from this field.
    @NonNull
    public final View guideline2;
    @NonNull
    public final FrameLayout layoutAd;
    @NonNull
    public final ConstraintLayout layoutBoard;
    @NonNull
    public final FrameLayout layoutCash;
    @NonNull
    public final RelativeLayout layoutDraw;
    @NonNull
    public final FrameLayout layoutLoading;
    @NonNull
    public final GifImageView vAnimImage;
    @NonNull
    public final CircleImageView vAvatar;
    // A ContentLoadingProgressBar applies a minimum delay before showing and a minimum display
    // time on show and hide, rather than toggling at once.
    @NonNull
    public final ContentLoadingProgressBar vCircle;
    // The grid's adapter and layout manager are not set by this binding.
    @NonNull
    public final RecyclerView vGrid;
    @NonNull
    public final TextView vHourOpe;
    @NonNull
    public final TextView vLabel1;
    @NonNull
    public final TextView vMessage;
    @NonNull
    public final TextView vMoney;
    @NonNull
    public final TextView vRemain;
    // Passes the default component. A non-null root supplies layout parameters, and attachToRoot
    // true also adds the view to root.
    @NonNull
    public static HhzHongbaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HhzHongbaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout comes from com.ralreza.adv.hhz.R, not from this package.
        return (HhzHongbaoBinding) ViewDataBinding.inflateInternal(inflater, com.ralreza.adv.hhz.R.layout.activity_hhz_hongbao, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HhzHongbaoBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the two-argument form with the default component, so the view is inflated
        // with no parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HhzHongbaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and false mean the view is returned detached.
        return (HhzHongbaoBinding) ViewDataBinding.inflateInternal(inflater, com.ralreza.adv.hhz.R.layout.activity_hhz_hongbao, null, false, bindingComponent);
    }
    // Wraps a view inflated elsewhere from activity_hhz_hongbao rather than creating a new one.
    public static HhzHongbaoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HhzHongbaoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id passed here must be the one the view was inflated from for the library to
        // match it to this binding type.
        return (HhzHongbaoBinding)bind(bindingComponent, view, com.ralreza.adv.hhz.R.layout.activity_hhz_hongbao);
    }
}
