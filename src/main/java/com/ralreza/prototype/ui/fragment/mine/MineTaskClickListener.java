/*
 * Starts the action for a tapped task item read from the view's tag under the R.id.first_cash_tag
 * key. Invite and article tasks open sharing, sign follows a route stored in the account data, and
 * hongBao opens its own screen.
 */
package com.ralreza.prototype.ui.fragment.mine;

import android.view.View;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralreza.adv.hhz.R;
import com.ralreza.prototype.data.proto.AccountProtos;
import com.ralreza.prototype.data.proto.ShareEnums;
import com.ralreza.prototype.data.proto.TaskProtos;

class MineTaskClickListener implements View.OnClickListener {

    final MineFragment fragment;

    MineTaskClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Uses the keyed tag rather than the default one, so a view tagged only through
        // setTag(Object) is ignored.
        Object object = view.getTag(R.id.first_cash_tag);
        if (object instanceof TaskProtos.TaskMessages.TaskItem) {
            TaskProtos.TaskMessages.TaskItem item = (TaskProtos.TaskMessages.TaskItem) object;
            switch (item.getType()) {
                case invite:
                    // Passes fixed share type numbers with id 0 and every channel; the invite and
                    // article cases differ only in the number.
                    fragment.shareService.share(2049, 0, ShareEnums.ShareChannel.all);
                    break;
                case article:
                    fragment.shareService.share(3300, 0, ShareEnums.ShareChannel.all);
                    break;
                case sign:
                    // The sign route is found by parsing the account's extra bytes as an
                    // AccountDetail; missing account data or an empty extra means the tap does
                    // nothing.
                    AccountProtos.AccountData accountData = fragment.userManager.getAccountData();
                    if (accountData != null) {
                        ByteString extra = accountData.getExtra();
                        if (extra != null && !extra.isEmpty()) {
                            try {
                                AccountProtos.AccountDetail detail = AccountProtos.AccountDetail.parseFrom(extra);
                                fragment.navigator.navigate(fragment.getContext(), detail.getSignRoute());
                            } catch (InvalidProtocolBufferException e) {
                                // A malformed extra is only logged through printStackTrace, so the
                                // user sees no navigation.
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case hongBao:
                    fragment.navigator.openHongBao(fragment.getContext());
                    break;
            }
        }
    }
}
