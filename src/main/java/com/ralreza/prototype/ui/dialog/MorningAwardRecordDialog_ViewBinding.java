/*
 * Connects a MorningAwardRecordDialog to its inflated layout. The constructor resolves each bound
 * view by id into the dialog's fields and attaches a click listener to the close view, and unbind
 * undoes all of this. Each lookup checks both that the view exists and its type, so a layout
 * missing an id or holding another view class fails at bind time rather than later, when the
 * dialog writes text.
 */
package com.ralreza.prototype.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralreza.adv.hhz.R;
import com.ralreza.library.widget.HLTextView;

public class MorningAwardRecordDialog_ViewBinding implements Unbinder {
  private MorningAwardRecordDialog target;

  /**
   * The close view is stored here because the dialog has no field for it, yet unbind must remove
   * its listener.
   */
  private View closeView;

  @UiThread
  public MorningAwardRecordDialog_ViewBinding(MorningAwardRecordDialog target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the error message thrown when the lookup fails.
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'mDateText'", HLTextView.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatusText'", HLTextView.class);
    target.mAwardTotalText = Utils.findRequiredViewAsType(source, R.id.award_total, "field 'mAwardTotalText'", HLTextView.class);
    target.mCarveUpText = Utils.findRequiredViewAsType(source, R.id.carve_up, "field 'mCarveUpText'", HLTextView.class);
    target.mUnitPriceTx = Utils.findRequiredViewAsType(source, R.id.single_award, "field 'mUnitPriceTx'", HLTextView.class);
    target.mJoinMember = Utils.findRequiredViewAsType(source, R.id.join_member, "field 'mJoinMember'", HLTextView.class);
    target.mCarveMember = Utils.findRequiredViewAsType(source, R.id.carve_member, "field 'mCarveMember'", HLTextView.class);
    target.mBeginDate = Utils.findRequiredViewAsType(source, R.id.begin_date, "field 'mBeginDate'", HLTextView.class);
    target.mEndDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'mEndDate'", HLTextView.class);
    target.mJoinStatus = Utils.findRequiredViewAsType(source, R.id.join_status, "field 'mJoinStatus'", HLTextView.class);
    // The table and the row are typed as TableLayout and TableRow; the dialog reads the row's
    // children by index as its day cells.
    target.mDateTable = Utils.findRequiredViewAsType(source, R.id.date_table, "field 'mDateTable'", TableLayout.class);
    target.mSignInfo = Utils.findRequiredViewAsType(source, R.id.sign_info, "field 'mSignInfo'", TableRow.class);
    target.mMultipleText = Utils.findRequiredViewAsType(source, R.id.multiple, "field 'mMultipleText'", HLTextView.class);
    target.mJoinTimeText = Utils.findRequiredViewAsType(source, R.id.join_time, "field 'mJoinTimeText'", HLTextView.class);
    target.mAwardText = Utils.findRequiredViewAsType(source, R.id.award, "field 'mAwardText'", HLTextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new MorningAwardRecordClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MorningAwardRecordDialog target = this.target;
    // target is cleared before the fields, so a repeated unbind throws at this check instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every view field to null stops the dialog from holding views after unbind.
    target.mDateText = null;
    target.mStatusText = null;
    target.mAwardTotalText = null;
    target.mCarveUpText = null;
    target.mUnitPriceTx = null;
    target.mJoinMember = null;
    target.mCarveMember = null;
    target.mBeginDate = null;
    target.mEndDate = null;
    target.mJoinStatus = null;
    target.mDateTable = null;
    target.mSignInfo = null;
    target.mMultipleText = null;
    target.mJoinTimeText = null;
    target.mAwardText = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
