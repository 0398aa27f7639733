/*
 * Shows a reminder dialog whose texts are passed in through its arguments Bundle. onViewCreated
 * reads them back: it renders the title and tips as HTML, enlarges the content, and can recolour
 * the content. The Exit button is hidden when no exit text is given. Both buttons dismiss the
 * dialog and then pass the tapped view to one caller-supplied listener.
 */
package com.ralreza.prototype.ui.dialog;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralreza.adv.hhz.R;
import com.ralreza.library.utils.ColorUtils;
import com.ralreza.library.widget.HLButton;
import com.ralreza.library.widget.HLTextView;
import com.ralreza.prototype.ui.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ExitRemindDialog extends BaseDialogFragment {

  private static final String TITLE_ARG = "arg_title";
  private static final String CONTENT_ARG = "arg_content";
  private static final String CONTENT_COLOR_ARG = "arg_content_color";
  private static final String LIST_ARG = "arg_list";
  private static final String BUTTON_ARG = "arg_button";
  private static final String EXIT_ARG = "arg_exit";

  @BindView(R.id.title)
  HLTextView mTitleView;

  @BindView(R.id.content)
  HLTextView mContentView;

  @BindView(R.id.list_tips)
  LinearLayout mTipsLinearView;

  @BindView(R.id.button)
  HLButton mButtonView;

  @BindView(R.id.exit)
  HLButton mExitView;

  private View.OnClickListener exitListener;

  /**
   * listTips must not be null, because it is copied into an ArrayList. contentHead and contentTail
   * are joined into one content string, and by Java string joining a null part turns into the text
   * "null".
   */
  public static void showDialog(FragmentManager childFragmentManager, String title, String contentHead,
                                String contentTail, String contentColor, List<String> listTips, String button, String exit, boolean cancelOnOutside, View.OnClickListener exitListener) {
    Bundle bundle = new Bundle();
    bundle.putString(TITLE_ARG, title);
    bundle.putString(CONTENT_ARG, contentHead + contentTail);
    bundle.putString(CONTENT_COLOR_ARG, contentColor);
    bundle.putStringArrayList(LIST_ARG, new ArrayList<>(listTips));
    bundle.putString(BUTTON_ARG, button);
    bundle.putString(EXIT_ARG, exit);
    ExitRemindDialog dialog = new ExitRemindDialog();
    dialog.setArguments(bundle);
    dialog.exitListener = exitListener;
    // Only true for cancelOnOutside lets a tap outside or back close the dialog.
    dialog.setDismissible(cancelOnOutside);
    dialog.setCancelable(cancelOnOutside);
    dialog.display(childFragmentManager, "Exit");
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_exit_remind;
  }

  @OnClick({R.id.button, R.id.exit})
  public void onClick(View v) {
    try {
      // Any exception from dismissing is swallowed, so the listener below still runs.
      dismissAllowingStateLoss();
    } catch (Exception e) {
      /* empty */
    }
    if (exitListener != null) {
      // The listener gets the tapped view, so it can tell the main button from the exit button by
      // the view's id.
      exitListener.onClick(v);
    }

  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments != null) {
      String title = arguments.getString(TITLE_ARG);
      if (!TextUtils.isEmpty(title)) {
        mTitleView.setText(Html.fromHtml(title));
      }

      String content = arguments.getString(CONTENT_ARG);
      if (!TextUtils.isEmpty(content)) {
        SpannableString contentSpan = SpannableString.valueOf(content);
        // Every character except the last is drawn at three times size. For "12.5元", "12.5" is
        // enlarged and "元" keeps the normal size. Content one character long gets an empty span.
        contentSpan.setSpan(new RelativeSizeSpan(3f), 0, content.length() - 0x1, 17);
        mContentView.setText(contentSpan);
      }
      String contentColor = arguments.getString(CONTENT_COLOR_ARG);
      if (!TextUtils.isEmpty(contentColor)) {
        int color = ColorUtils.parseColor(contentColor);
        // A parsed value of 0 is treated as "no colour" and leaves the layout's colour as it is.
        if (color != 0) {
          mContentView.setTextColor(color);
        }
      }
      List<String> listTips = arguments.getStringArrayList(LIST_ARG);
      if (listTips != null && !listTips.isEmpty()) {
        for (String item : listTips) {
          HLTextView textView = new HLTextView(view.getContext());
          // getDimensionPixelSize returns pixels, so the size is set in px units to avoid scaling
          // it twice.
          textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.textSize20sp));
          textView.setText(Html.fromHtml(item));
          textView.setLayoutParams(new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
          ));
          mTipsLinearView.addView(textView);
        }
      }
      String button = arguments.getString(BUTTON_ARG);
      if (!TextUtils.isEmpty(button)) {
        mButtonView.setText(button);
      }

      String exit = arguments.getString(EXIT_ARG);
      if (!TextUtils.isEmpty(exit)) {
        mExitView.setText(exit);
      } else {
        // With no exit text, only the main button is shown.
        mExitView.setVisibility(View.GONE);
      }
    }
  }
}
