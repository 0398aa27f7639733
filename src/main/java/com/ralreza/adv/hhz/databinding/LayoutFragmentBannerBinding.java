/*
 * Keeps references to a ConvenientBanner and to the text view showing its page indicator, set once
 * from views the subclass maps; the layout's container and more-view are passed in as well.
 */
package com.ralreza.adv.hhz.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ralreza.adv.hhz.ui.widget.HLinearLayout;
import com.ralreza.adv.hhz.ui.widget.HTextView;

/**
 * Receives the banner layout's views and keeps the banner and its page indicator as fields.
 */
public abstract class LayoutFragmentBannerBinding extends ViewDataBinding {

    @NonNull
    public final ConvenientBanner vBanner;

    @NonNull
    public final HTextView vIndicator;

    /**
     * Argument order must match the subclass casts: container, banner, indicator text, then
     * more-view.
     */
    public LayoutFragmentBannerBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FrameLayout layoutContainer,
            ConvenientBanner bannerView,
            com.ralreza.adv.hhz.ui.widget.HTextView indicatorView,
            HLinearLayout moreView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBanner = bannerView;
        this.vIndicator = indicatorView;
    }
}
