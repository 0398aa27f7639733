/*
 * Holds the web fragment layout's two views, a custom web view and a content loading progress bar,
 * as final non-null fields that the subclass constructor fills once.
 */
package com.ralreza.adv.hhz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.ralreza.adv.hhz.web.HWebView;

public abstract class FragmentWebBinding extends ViewDataBinding {

    @NonNull
    public final HWebView webView;

    @NonNull
    public final ContentLoadingProgressBar loadingBar;

    public FragmentWebBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            HWebView webView,
            ContentLoadingProgressBar loadingBar
    ) {
        // The view arguments arrive already cast by the subclass from its mapped view array.
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.loadingBar = loadingBar;
    }
}
