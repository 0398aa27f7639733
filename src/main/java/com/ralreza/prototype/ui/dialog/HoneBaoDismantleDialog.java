/*
 * Shows a red-packet prompt from name, title and tips passed in its arguments Bundle. The base
 * layout is wrapped in a full-size FrameLayout, and the three text rows are forced visible before
 * they are filled. A dismantle tap notifies the listener and dismisses. Cancelling the dialog goes
 * through a HoneBaoCancelListener holding this fragment.
 */
package com.ralreza.prototype.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralreza.adv.hhz.R;
import com.ralreza.library.widget.HLTextView;
import com.ralreza.prototype.ui.base.BaseDialogFragment;

public class HoneBaoDismantleDialog extends BaseDialogFragment {

  private static final String ARG_NAME = "arg_name";
  private static final String ARG_TITLE = "arg_title";
  private static final String ARG_TIPS = "arg_tips";

  @BindView(R.id.text11)
  HLTextView mTextView11;

  @BindView(R.id.text21)
  HLTextView mTextView21;

  @BindView(R.id.text31)
  HLTextView mTextView31;

  @BindView(R.id.fail)
  HLTextView mFailView;

  HoneBaoDismantleListener listener;

  /**
   * The listener runs before the dismiss, so it still sees the dialog attached.
   * dismissAllowingStateLoss also dismisses after state has been saved.
   */
  @OnClick({R.id.dismantle})
  public void dismantle(View view) {
    if (listener != null) {
      listener.onDismantle(this);
    }
    dismissAllowingStateLoss();
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);

    // The cancel listener is set on the Dialog itself, so back presses and outside taps that
    // cancel go through it.
    dialog.setOnCancelListener(new HoneBaoCancelListener(this));

    return dialog;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    FrameLayout frameLayout = new FrameLayout(inflater.getContext());
    frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    ));
    // frameLayout is passed as the container for the base view, then added as that view's parent.
    View view = super.onCreateView(inflater, frameLayout, savedInstanceState);
    frameLayout.addView(view);
    return frameLayout;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_hong_bao_dismantle;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The three rows are shown whatever the arguments say. An empty or missing value leaves the
    // layout's own text.
    mTextView11.setVisibility(View.VISIBLE);
    mTextView21.setVisibility(View.VISIBLE);
    mTextView31.setVisibility(View.VISIBLE);

    Bundle args = getArguments();
    if (args != null) {
      String title = args.getString(ARG_TITLE);
      if (!TextUtils.isEmpty(title)) {
        // text11 shows the title and text21 shows the name.
        mTextView11.setText(title);
      }

      String name = args.getString(ARG_NAME);
      if (!TextUtils.isEmpty(name)) {
        mTextView21.setText(name);
      }

      String tips = args.getString(ARG_TIPS);
      if (!TextUtils.isEmpty(tips)) {
        mTextView31.setText(tips);
      }
    }
  }

  public static void showDialog(FragmentManager fragmentManager,
                                boolean cancelOnOutside, String name, String title, String tips, HoneBaoDismantleListener listener) {
    Bundle bundle = new Bundle();
    bundle.putString(ARG_NAME, name);
    bundle.putString(ARG_TITLE, title);
    bundle.putString(ARG_TIPS, tips);

    HoneBaoDismantleDialog dialog = new HoneBaoDismantleDialog();
    dialog.setDismissible(cancelOnOutside);
    dialog.setCancelable(cancelOnOutside);
    dialog.setArguments(bundle);
    try {
      dialog.display(fragmentManager, HoneBaoDismantleDialog.class.getName());
      // The listener is set only if display did not throw. Any failure there is swallowed, and no
      // dialog or listener is set.
      dialog.listener = listener;
    } catch (Exception e) {
      /* empty */
    }
  }

  public interface HoneBaoDismantleListener {

    void onDismantle(DialogFragment dialogFragment);

    void onCancel(DialogFragment dialogFragment);
  }
}
