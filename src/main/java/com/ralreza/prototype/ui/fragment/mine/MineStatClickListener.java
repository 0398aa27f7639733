/*
 * Responds to taps on views tagged with a ListItemProtos.StatItem, preferring the item's route and
 * otherwise choosing a screen by the item's type.
 */
package com.ralreza.prototype.ui.fragment.mine;

import android.view.View;

import com.ralreza.prototype.data.proto.ListItemProtos;

class MineStatClickListener implements View.OnClickListener {

    final MineFragment fragment;

    MineStatClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Object data = view.getTag();
        if (data instanceof ListItemProtos.StatItem) {
            ListItemProtos.StatItem item = (ListItemProtos.StatItem) data;
            // A route set on the item wins over its type, and the early return skips the switch.
            if (item.hasRoute()) {
                fragment.navigator.navigate(fragment.getContext(), item.getRoute());
                return;
            }
            switch (item.getType()) {
                // Balance, today and total all call openIncome with 0; types not listed fall
                // through the switch and do nothing.
                case balance:
                case today:
                case total:
                    fragment.navigator.openIncome(fragment.getContext(), 0);
                    break;
                case apprentices:
                    fragment.openApprentices();
                    break;
            }
        }
    }
}
