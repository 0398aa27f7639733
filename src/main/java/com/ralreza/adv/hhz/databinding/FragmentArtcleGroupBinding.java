/*
 * Exposes the tab strip and view pager of the article group fragment layout as final fields, each
 * set once in the constructor.
 */
package com.ralreza.adv.hhz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentArtcleGroupBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.tabs.TabLayout layoutTabs;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vPager;

    public FragmentArtcleGroupBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount
        );
        // Parameter names differ from field names: tabLayout becomes layoutTabs and viewPager
        // becomes vPager.
        this.layoutTabs = tabLayout;
        this.vPager = viewPager;
    }
}
