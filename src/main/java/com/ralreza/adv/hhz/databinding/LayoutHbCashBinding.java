package com.ralreza.adv.hhz.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralreza.adv.hhz.ui.widget.HImageView;
import com.ralreza.adv.hhz.ui.widget.HRelativeLayout;
import com.ralreza.adv.hhz.ui.widget.HTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Cash layout binding. Of the six views passed in, only the root, anim image, avatar and money
 * text are kept as fields.
 */
public abstract class LayoutHbCashBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final HImageView animImage;

    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final HTextView moneyText;

    public LayoutHbCashBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FrameLayout rootLayout,
            HRelativeLayout drawLayout,
            HImageView animImage,
            CircleImageView avatarView,
            com.ralreza.adv.hhz.ui.widget.HTextView label1,
            com.ralreza.adv.hhz.ui.widget.HTextView moneyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.animImage = animImage;
        this.avatarView = avatarView;
        this.moneyText = moneyText;
    }
}
