package com.ralreza.prototype.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The prototype's fragment: inflates getLayoutId(); once the view is created (a subclass may add
 * views in its onCreateView) binds it (ButterKnife finds the X_ViewBinding of the class or of its
 * nearest superclass that has one); shows a loading HUD on showHUD() until hideHUD(). Subclasses
 * inject themselves (AndroidSupportInjection) where they have injected fields.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    private Dialog hud;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        hideHUD();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    public void showHUD() {
        if (hud == null && getActivity() != null) {
            hud = new Dialog(getActivity());
            hud.setContentView(new ProgressBar(getActivity()));
            hud.setCancelable(false);
        }
        if (hud != null) hud.show();
    }

    public void hideHUD() {
        if (hud != null) hud.dismiss();
    }

    public AppCompatActivity getMainActivity() {
        return (AppCompatActivity) getActivity();
    }

    /** true when the fragment handled the back key itself. */
    public boolean onBackPressed() {
        return false;
    }

    protected boolean canSwipeBack() {
        return true;
    }

    protected boolean canAutoRequestPageTips() {
        return true;
    }
}
