package com.ralreza.prototype.ui.fragment;

import android.view.View;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Picks the avatar from the album, once the storage permission is granted (else asks for it; the fragment opens the album on the grant).
 */
class PickPictureClickListener implements View.OnClickListener {
    final UserInfoFragment fragment;

    PickPictureClickListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
        if (ContextCompat.checkSelfPermission(v.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            fragment.openAlbum();
        } else {
            fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 26);
        }
    }
}
