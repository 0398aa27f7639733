package com.ralreza.prototype.ui.fragment;

import com.ralreza.prototype.ui.dialog.PlaneDialog;

/**
 * The rebind confirmation: confirmed binds WeChat again, cancelled leaves the binding.
 */
class RebindWeChatDialogListener implements PlaneDialog.Listener {
    final UserInfoFragment fragment;

    RebindWeChatDialogListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirmed(PlaneDialog dialog) {
        dialog.dismiss();
        fragment.wechatPresenter.bindWeChat(fragment.getMainActivity());
    }

    @Override
    public void onCancelled(PlaneDialog dialog) {
        dialog.dismiss();
    }
}
