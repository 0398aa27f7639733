/*
 * Shows a red-packet dialog that moves through three visual states, tracked by the animating flag.
 * After the view is created, the item's name, title and tips appear and a Y-axis spin animator is
 * built. A tap on dismantle starts the spin, hides close and fail, and notifies the
 * DismantleListener. The caller then calls reset to go back to the idle state, or showResult to
 * fill in the result texts and shrink root1 away. close() and a repeat dismantle() are ignored
 * while the flag is set.
 */
package com.ralreza.prototype.ui.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.view.View;
import android.view.animation.LinearInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralreza.adv.hhz.R;
import com.ralreza.library.widget.HLImageView;
import com.ralreza.library.widget.HLTextView;
import com.ralreza.prototype.data.proto.ActionProto;
import com.ralreza.prototype.ui.base.BaseDialogFragment;

public class DismantleRedDialog extends BaseDialogFragment {

    /**
     * Duration in milliseconds. It is used both for one full spin turn and for the result shrink.
     */
    private final long animationDuration = 500L;
    @BindView(R.id.dismantle)
    HLImageView dismantle;
    @BindView(R.id.bg2)
    View bg2;
    @BindView(R.id.head_bg)
    View headBg;
    @BindView(R.id.root1)
    View root1;
    @BindView(R.id.root2)
    View root2;
    @BindView(R.id.text11)
    HLTextView text11;
    @BindView(R.id.text12)
    HLTextView text12;
    @BindView(R.id.text21)
    HLTextView text21;
    @BindView(R.id.text22)
    HLTextView text22;
    @BindView(R.id.text31)
    HLTextView text31;
    @BindView(R.id.text32)
    HLTextView text32;
    @BindView(R.id.money)
    HLTextView money;
    @BindView(R.id.action)
    HLTextView action;
    @BindView(R.id.close)
    View close;
    @BindView(R.id.fail)
    View fail;

    /**
     * Built in onViewCreated. dismantle() and reset() dereference it, so they need the view to
     * exist first.
     */
    AnimatorSet rotateAnimator;
    /**
     * Set by dismantle() and kept set while the result shrink runs. reset() clears it. It gates
     * close, dismantle, reset and showResult.
     */
    boolean animating;
    private String name;
    private String title;
    private String tips;
    private ActionListener actionListener;
    private DismantleListener dismantleListener;

    /**
     * Copies the item's title, name and tips into fields before display. onViewCreated later
     * writes them into text11, text21 and text31.
     */
    public static DismantleRedDialog showDialog(FragmentManager fragmentManager, ActionProto.Action.RedPacketItem redPacketItem, boolean cancelOnOutside, boolean canCancel, DismantleListener dismantleListener) {
        DismantleRedDialog dialog = DismantleRedDialog.newInstance();
        dialog.setCanceledOnTouchOutside(cancelOnOutside);
        dialog.setCancelable(canCancel);
        dialog.dismantleListener = dismantleListener;
        dialog.title = redPacketItem.getTitle();
        dialog.name = redPacketItem.getName();
        dialog.tips = redPacketItem.getTips();
        dialog.display(fragmentManager, DismantleRedDialog.class.getSimpleName());
        return dialog;
    }

    public static DismantleRedDialog newInstance() {
        Bundle args = new Bundle();
        DismantleRedDialog fragment = new DismantleRedDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dismantle_red;
    }

    @OnClick(R.id.close)
    public void close() {
        // A close tap during the spin or the shrink does nothing.
        if (!animating) {
            dismiss();
        }
    }

    @OnClick(R.id.dismantle)
    public void dismantle() {
        if (!animating) {
            // The flag is raised before the spin starts, so reset() and showResult() accept calls
            // made from inside onDismantle below.
            animating = true;
            dismantle.setImageResource(R.drawable.animation_redp_money);
            close.setVisibility(View.INVISIBLE);
            fail.setVisibility(View.INVISIBLE);
            rotateAnimator.start();
            if (dismantleListener != null) {
                // The listener runs after the spin has started. It can call reset() or
                // showResult() on the passed dialog straight away.
                dismantleListener.onDismantle(this);
            }
        }
    }

    /**
     * Does nothing unless a dismantle is in progress. Otherwise it ends the endless spin and
     * restores the idle image, close button and fail view.
     */
    public void reset() {
        if (!animating) {
            return;
        }
        rotateAnimator.end();
        animating = false;
        dismantle.setImageResource(R.drawable.animation_redp_chai);
        close.setVisibility(View.VISIBLE);
        fail.setVisibility(View.VISIBLE);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * The result is dropped unless animating is set, which in practice means after dismantle() and
     * before reset().
     */
    public void showResult(String name, String title, String tips, String actionText, String moneyText) {
        if (!animating) {
            return;
        }
        text12.setText(name);
        text22.setText(title);
        text32.setText(tips);
        action.setText(actionText);
        money.setText(moneyText);
        // The flag is cleared here and set again once the shrink starts, so it stays true while
        // the shrink plays.
        animating = false;

        // The pivot is horizontally centred and 67.6% down root1. For example, root1 at 200×300 px
        // shrinks toward (100, 202.8).
        float x = root1.getWidth() / 2.0f;
        float y = root1.getHeight() * 0.676f;

        root1.setPivotX(x);
        root1.setPivotY(y);

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(root1, View.SCALE_X, 1.0f, 0.0f);
        animator1.setDuration(animationDuration);
        animator1.setInterpolator(new LinearInterpolator());

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(root1, View.SCALE_Y, 1.0f, 0.0f);
        animator2.setDuration(animationDuration);
        animator2.setInterpolator(new LinearInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2);
        // The AnimatorSet's lifecycle events go to a ResultAnimatorListener that holds this
        // dialog.
        animatorSet.addListener(new ResultAnimatorListener(this));
        animatorSet.start();
        animating = true;

    }

    @OnClick({R.id.action})
    public void action() {
        if (actionListener != null) {
            actionListener.onAction(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        text11.setText(name);
        text21.setText(title);
        text31.setText(tips);

        // One 0→360° turn about the Y axis every 500 ms. It repeats with no limit and moves at
        // constant speed, so only end() stops it.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(dismantle, View.ROTATION_Y, 0.0f, 360.0f);
        rotation.setDuration(animationDuration);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());

        rotateAnimator = new AnimatorSet();
        rotateAnimator.playTogether(rotation);
    }

    public interface ActionListener {

        void onAction(DismantleRedDialog confirmTicketDialog);
    }

    public interface DismantleListener {

        void onDismantle(DismantleRedDialog confirmTicketDialog);
    }
}
