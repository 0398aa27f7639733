/*
 * Gives code that works with the cash layout direct, non-null access to its views, filled once by
 * the subclass constructor.
 */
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
 * Cash layout binding. Of the six views passed in, only the root, gif image, cash button, avatar
 * and money text are kept as fields.
 */
public abstract class LayoutHbCashBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final HImageView vGif;

    @NonNull
    public final HRelativeLayout vCash;

    @NonNull
    public final CircleImageView vAvatar;

    @NonNull
    public final HTextView vMoney;

    /**
     * Parameter names differ from field names: drawLayout becomes vCash, animImage becomes vGif,
     * avatarView becomes vAvatar and moneyText becomes vMoney, so argument position decides which
     * view lands in which field.
     */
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
        // The base constructor runs first, as Java requires, before the final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.vGif = animImage;
        this.vCash = drawLayout;
        this.vAvatar = avatarView;
        this.vMoney = moneyText;
    }
}
