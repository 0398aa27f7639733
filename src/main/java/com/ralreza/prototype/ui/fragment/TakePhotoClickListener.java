package com.ralreza.prototype.ui.fragment;

import android.view.View;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Takes the avatar with the camera, once the camera permission is granted (else asks for it; the fragment opens the camera on the grant).
 */
class TakePhotoClickListener implements View.OnClickListener {
    final UserInfoFragment fragment;

    TakePhotoClickListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
        if (ContextCompat.checkSelfPermission(v.getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            fragment.openCamera();
        } else {
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 27);
        }
    }
}
