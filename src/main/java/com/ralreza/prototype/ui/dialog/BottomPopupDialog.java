package com.ralreza.prototype.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A sheet at the bottom of the screen showing one content view; the content can be swapped
 * between shows. Only a focusable sheet lets its edit fields take the soft keyboard.
 */
public class BottomPopupDialog extends DialogFragment {
    private View contentView;
    private boolean focusable;

    public static BottomPopupDialog newInstance(View contentView) {
        BottomPopupDialog dialog = new BottomPopupDialog();
        dialog.contentView = contentView;
        return dialog;
    }

    public void setContentView(View contentView, boolean focusable) {
        this.contentView = contentView;
        this.focusable = focusable;
    }

    public void show(FragmentManager fm) {
        if (!isAdded()) {
            show(fm, "BottomPopupDialog");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the framework (rotation, restore), the sheet has lost its content view: it closes.
        if (contentView == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!focusable) {
            window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        return dialog;
    }
}
