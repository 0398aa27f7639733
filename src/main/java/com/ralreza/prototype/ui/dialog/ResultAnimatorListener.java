package com.ralreza.prototype.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** When the front panel has shrunk away: the result panel and close show, and taps count again. */
class ResultAnimatorListener extends AnimatorListenerAdapter {
    final DismantleRedDialog dialog;

    ResultAnimatorListener(DismantleRedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.rotateAnimator.end();
        dialog.root1.setVisibility(View.GONE);
        dialog.root2.setVisibility(View.VISIBLE);
        dialog.close.setVisibility(View.VISIBLE);
        dialog.animating = false;
    }
}
