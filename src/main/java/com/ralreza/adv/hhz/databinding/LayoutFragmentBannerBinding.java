package com.ralreza.adv.hhz.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ralreza.adv.hhz.ui.widget.HLinearLayout;
import com.ralreza.adv.hhz.ui.widget.HTextView;

/**
 * Receives the banner layout's views but keeps none of them as fields; only the base binding state
 * is set.
 */
public abstract class LayoutFragmentBannerBinding extends ViewDataBinding {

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
    }
}
