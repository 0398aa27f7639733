/*
 * Click listener that ignores which view fired and asks the fragment's presenter to perform its
 * action.
 */
package com.ralreza.prototype.ui.fragment.mine;

import android.view.View;

class MineActionClickListener implements View.OnClickListener {

    final MineFragment fragment;

    MineActionClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presenter.performAction();
    }
}
