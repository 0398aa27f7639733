package com.ralreza.prototype.ui.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The prototype's dialog: inflates getLayoutId() and binds it (ButterKnife) on a window with no
 * title and a transparent background. Set before it shows: whether back dismisses it
 * (setDismissible), whether a touch outside does (setTouchOutsideCancelable /
 * setCanceledOnTouchOutside), full screen, dimming behind. The window takes the width the layout's
 * root gives.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private Unbinder unbinder;
    private boolean touchOutsideCancelable = true;
    private boolean fullScreen;
    private boolean dimEnabled = true;
    private int layoutWidth = WindowManager.LayoutParams.WRAP_CONTENT;

    protected abstract int getLayoutId();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(touchOutsideCancelable);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), new FrameLayout(inflater.getContext()), false);
        layoutWidth = view.getLayoutParams().width;
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (fullScreen) window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            else window.setLayout(layoutWidth, WindowManager.LayoutParams.WRAP_CONTENT);
            if (!dimEnabled) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    public void display(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public void setDismissible(boolean dismissible) {
        setCancelable(dismissible);
    }

    public void setTouchOutsideCancelable(boolean cancelable) {
        touchOutsideCancelable = cancelable;
        if (getDialog() != null) getDialog().setCanceledOnTouchOutside(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        setTouchOutsideCancelable(cancel);
    }

    public void setFullScreen() {
        fullScreen = true;
    }

    public void setDimEnabled(boolean enabled) {
        dimEnabled = enabled;
    }
}
