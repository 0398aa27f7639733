/*
 * Exposes the article list fragment's RecyclerView and its SmartRefreshLayout container as final
 * fields.
 */
package com.ralreza.adv.hhz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentArticleListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView vRecycler;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    public FragmentArticleListBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount
        );
        // recyclerView is stored as vRecycler, while refreshLayout keeps its name. In the
        // implementation, refreshLayout is the layout root itself rather than a child view.
        this.vRecycler = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
