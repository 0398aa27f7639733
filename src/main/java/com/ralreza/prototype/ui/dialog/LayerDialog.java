/*
 * Shows a full-screen, undimmed overlay that moves an icon to a given view's position and sizes a
 * strip from that position. showAt copies the view's left and top into fields before showing, and
 * onViewCreated applies them. A tap on confirm or cancel reaches the caller's listener before the
 * dialog closes.
 */
package com.ralreza.prototype.ui.dialog;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralreza.adv.hhz.R;
import com.ralreza.library.widget.HLImageView;
import com.ralreza.prototype.ui.base.BaseDialogFragment;

public class LayerDialog extends BaseDialogFragment {
  private static final String TAG = "LayerDialog";

  @BindView(R.id.icon)
  HLImageView mIconView;
  @BindView(com.ralreza.adv.hhz.R.id.layer)
  View mLayer;

  private int left;
  private int top;
  private View.OnClickListener clickListener;

  public static void showAt(FragmentManager manager, View view, View.OnClickListener listener) {
    // Returns without showing when there is no manager or when its state is already saved.
    if (null == manager || manager.isStateSaved()) return;
    LayerDialog dialog = new LayerDialog();
    dialog.setFullScreen();
    dialog.setDimEnabled(false);
    dialog.left = view.getLeft();
    dialog.top = view.getTop();
    dialog.clickListener = listener;
    dialog.show(manager, TAG);
  }

  @OnClick({com.ralreza.adv.hhz.R.id.confirm, com.ralreza.adv.hhz.R.id.cancel})
  public void onClick(View view) {
    // Both buttons call the same listener with the tapped view, so the listener tells them apart
    // by id.
    if (null != clickListener) clickListener.onClick(view);
    dismiss();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mIconView.setTranslationX(left);
    mIconView.setTranslationY(top);

    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mLayer.getLayoutParams();
    // The width is left multiplied by 1.28 and truncated; a left of 100 px gives 128 px.
    params.width = (int) (left * 1.28F);
    mLayer.setLayoutParams(params);
    // The strip is moved to the icon's top offset plus one fixed dimension.
    mLayer.setTranslationY(top + getResources().getDimensionPixelSize(com.ralreza.adv.hhz.R.dimen.dimen36dp));
  }

  @Override
  protected int getLayoutId() {
    return com.ralreza.adv.hhz.R.layout.fragment_search_layer_calendar;
  }
}
