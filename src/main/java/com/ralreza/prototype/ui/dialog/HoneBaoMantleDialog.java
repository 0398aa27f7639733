/*
 * Shows a popup whose three texts, money text and action label come from string arguments, and
 * which can be made impossible to cancel. showMantleDialog packs the strings into a Bundle, sets
 * the cancel flags, shows the dialog and then attaches the caller's listener. onViewCreated reads
 * the Bundle back and replaces a view's layout text only when its argument is non-empty. Tapping
 * the action view calls onConfirm and then dismisses the dialog.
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

public class HoneBaoMantleDialog extends BaseDialogFragment {
  private static final String ARG_TITLE = "arg_title";
  private static final String ARG_NAME = "arg_name";
  private static final String ARG_TIPS = "arg_tips";
  private static final String ARG_MONEY = "arg_mone";
  private static final String ARG_BTN_TITLE = "arg_btn_title";

  @BindView(R.id.text12)
  HLTextView mTextView12;
  @BindView(R.id.text22)
  HLTextView mTextView22;
  @BindView(R.id.text32)
  HLTextView mTextView32;
  @BindView(R.id.money)
  HLTextView mMoneyView;
  @BindView(R.id.action)
  HLTextView mActionBtnView;

  /**
   * Set only by showMantleDialog and not kept in the arguments, so it can be null; onClick checks
   * for that.
   */
  OnActionListener listener;

  /**
   * The listener runs before dismissal, and dismissAllowingStateLoss lets the dismiss go through
   * even after the host's state has been saved.
   */
  @OnClick(R.id.action) public  void onClick(View view) {
    if (null != listener) listener.onConfirm(this);
    dismissAllowingStateLoss();
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Attached to every Dialog this fragment builds, so a dialog rebuilt later gets the same
    // cancel handling.
    dialog.setOnCancelListener(new HoneBaoMantleCancelListener(this));
    return dialog;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The base view is added to a FrameLayout sized MATCH_PARENT, and that FrameLayout is also
    // passed to the base as the container argument.
    FrameLayout layout = new FrameLayout(inflater.getContext());
    layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    layout.addView(super.onCreateView(inflater, layout, savedInstanceState));
    return layout;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // All five views are made visible before any text is applied, whatever visibility the layout
    // gives them.
    mTextView12.setVisibility(View.VISIBLE);
    mTextView22.setVisibility(View.VISIBLE);
    mTextView32.setVisibility(View.VISIBLE);
    mMoneyView.setVisibility(View.VISIBLE);
    mActionBtnView.setVisibility(View.VISIBLE);

    Bundle bundle = getArguments();
    if (null != bundle) {
      String title = bundle.getString(ARG_TITLE);
      // A null or empty argument leaves the layout's text in place, and the same rule holds for
      // each field below.
      if (!TextUtils.isEmpty(title)) mTextView12.setText(title);

      String name = bundle.getString(ARG_NAME);
      if (!TextUtils.isEmpty(name)) mTextView22.setText(name);

      String tips = bundle.getString(ARG_TIPS);
      if (!TextUtils.isEmpty(tips)) mTextView32.setText(tips);

      String money = bundle.getString(ARG_MONEY);
      if (!TextUtils.isEmpty(money)) mMoneyView.setText(money);

      String btnTitle = bundle.getString(ARG_BTN_TITLE);
      if(!TextUtils.isEmpty(btnTitle)) mActionBtnView.setText(btnTitle);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_hong_bao_mantle;
  }

  public static void showMantleDialog(FragmentManager manager, boolean isRequired, String name, String title, String tips, String money, String btnTitle, OnActionListener listener) {
    Bundle bundle = new Bundle();
    bundle.putString(ARG_NAME, name);
    bundle.putString(ARG_TITLE, title);
    bundle.putString(ARG_TIPS, tips);
    bundle.putString(ARG_MONEY, money);
    bundle.putString(ARG_BTN_TITLE,btnTitle);

    HoneBaoMantleDialog dialog = new HoneBaoMantleDialog();
    // For example, isRequired true turns off both outside-touch and back-press cancelling, and
    // false turns both on.
    dialog.setCanceledOnTouchOutside(!isRequired);
    dialog.setCancelable(!isRequired);
    dialog.setArguments(bundle);
    try {
      dialog.showDialog(manager, HoneBaoMantleDialog.class.getName());
      // Assigned only if showDialog returns normally; if it throws, the exception is dropped and
      // no listener is set.
      dialog.listener = listener;
    } catch (Exception ignored) {}
  }

  public interface OnActionListener {
    void onCancel(DialogFragment dialog);
    void onConfirm(DialogFragment dialog);
  }
}
