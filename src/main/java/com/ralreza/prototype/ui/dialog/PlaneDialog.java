package com.ralreza.prototype.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ralreza.adv.hhz.R;
import com.ralreza.prototype.ui.base.BaseDialogFragment;

/**
 * A plain prompt: an optional header icon (a drawable named by the caller), a title, a message
 * (in an optional colour) and two buttons. The first button is the positive one (onConfirmed,
 * which is onContinue for listeners that name it so), the second the negative one (onCancelled,
 * or onExit).
 */
public class PlaneDialog extends BaseDialogFragment {
    private static final String ARG_ICON = "icon", ARG_TITLE = "title", ARG_MESSAGE = "message", ARG_COLOR = "color",
            ARG_FIRST = "first", ARG_SECOND = "second";

    ImageView headerView;
    TextView titleView;
    TextView messageView;
    TextView firstView;
    TextView secondView;
    private Listener listener;

    public static PlaneDialog show(FragmentManager manager, String title, String message, String first, String second, Listener listener) {
        return show(manager, null, null, title, message, null, first, second, true, true, listener);
    }

    public static PlaneDialog show(FragmentManager manager, String icon, String imageUrl, String title, String message, String color,
                                   String first, String second, boolean dismissible, boolean touchOutsideCancelable, Listener listener) {
        Bundle args = new Bundle();
        args.putString(ARG_ICON, icon);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_COLOR, color);
        args.putString(ARG_FIRST, first);
        args.putString(ARG_SECOND, second);
        PlaneDialog dialog = new PlaneDialog();
        dialog.setArguments(args);
        dialog.listener = listener;
        dialog.setDismissible(dismissible);
        dialog.setTouchOutsideCancelable(touchOutsideCancelable);
        dialog.showDialog(manager, PlaneDialog.class.getSimpleName());
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plane;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        String icon = args.getString(ARG_ICON);
        int iconId = icon == null ? 0 : getResources().getIdentifier(icon, "drawable", requireContext().getPackageName());
        headerView.setVisibility(iconId == 0 ? View.GONE : View.VISIBLE);
        if (iconId != 0) headerView.setImageResource(iconId);
        titleView.setText(args.getString(ARG_TITLE));
        messageView.setText(args.getString(ARG_MESSAGE));
        if (!TextUtils.isEmpty(args.getString(ARG_COLOR))) messageView.setTextColor(Color.parseColor(args.getString(ARG_COLOR)));
        firstView.setText(args.getString(ARG_FIRST));
        secondView.setText(args.getString(ARG_SECOND));
        secondView.setVisibility(TextUtils.isEmpty(args.getString(ARG_SECOND)) ? View.GONE : View.VISIBLE);
    }

    void onClick(View view) {
        if (listener == null) {
            dismiss();
        } else if (view.getId() == R.id.first) {
            listener.onConfirmed(this);
        } else {
            listener.onCancelled(this);
        }
    }

    /** Each caller names the two buttons its own way; each name leads to the other's default. */
    public interface Listener {
        default void onConfirmed(PlaneDialog dialog) {
            onContinue(dialog);
        }

        default void onCancelled(PlaneDialog dialog) {
            onExit(dialog);
        }

        default void onContinue(PlaneDialog dialog) {
            dialog.dismiss();
        }

        default void onExit(PlaneDialog dialog) {
            dialog.dismiss();
        }
    }
}
