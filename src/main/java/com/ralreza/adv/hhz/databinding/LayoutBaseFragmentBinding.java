/*
 * Declares the views of a base fragment layout that has a bottom bar and a right corner area, plus
 * the two bindable data objects shown in them. Subclasses implement the setters so that assigning
 * an object schedules a refresh of its views. The getters return the last value set, which may be
 * null.
 */
package com.ralreza.adv.hhz.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralreza.adv.hhz.pojo.BottomBar;
import com.ralreza.adv.hhz.pojo.RightCorner;
import com.ralreza.adv.hhz.ui.widget.HButton;
import com.ralreza.adv.hhz.ui.widget.HImageView;

public abstract class LayoutBaseFragmentBinding extends ViewDataBinding {

    @NonNull
    public final HButton button;

    @NonNull
    public final HImageView closeView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final HImageView iconView;

    @NonNull
    public final HImageView vImage;

    @Nullable
    @Bindable
    protected BottomBar bottomBar;

    @Nullable
    @Bindable
    protected RightCorner rightCorner;

    public LayoutBaseFragmentBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            HButton button,
            HImageView closeView,
            FrameLayout container,
            HImageView iconView,
            HImageView cornerImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.closeView = closeView;
        this.container = container;
        this.iconView = iconView;
        // The constructor parameter cornerImage is stored in the field vImage.
        this.vImage = cornerImage;
    }

    public abstract void setBottomBar(@Nullable BottomBar bottomBar);

    @Nullable
    public BottomBar getBottomBar() {
        return bottomBar;
    }

    public abstract void setRightCorner(@Nullable RightCorner rightCorner);

    @Nullable
    public RightCorner getRightCorner() {
        return rightCorner;
    }
}
