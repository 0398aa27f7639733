/*
 * Sends the user to the withdraw route stored in the account's extra bytes, which are parsed as an
 * AccountDetail each time the view is clicked.
 */
package com.ralreza.prototype.ui.fragment.mine;

import android.view.View;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralreza.prototype.data.proto.AccountProtos;

class MineWithdrawClickListener implements View.OnClickListener {

    final MineFragment fragment;

    MineWithdrawClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AccountProtos.AccountData ad = fragment.userManager.getAccountData();
        if (ad != null) {
            // Empty extra bytes parse to a default AccountDetail, so navigate then receives that
            // message's default withdraw route.
            ByteString extra = ad.getExtra();
            try {
                AccountProtos.AccountDetail detail = AccountProtos.AccountDetail.parseFrom(extra);
                // The context comes from the clicked view rather than from the fragment.
                fragment.navigator.navigate(view.getContext(), detail.getWithdrawRoute());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
    }
}
