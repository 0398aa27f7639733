/*
 * Shows one award's figures and, when a join status is present, whether the user joined and which
 * days were signed. showRecord stores the award and status in fields and also as serialized
 * protobuf bytes in the arguments. onCreate parses the bytes back only when the fields are empty,
 * as happens with a recreated fragment. onViewCreated then fills the text views and, for a joined
 * user, styles one cell of the sign row per day and marks the signed days.
 */
package com.ralreza.prototype.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import dagger.android.support.AndroidSupportInjection;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ralreza.adv.hhz.R;
import com.ralreza.library.widget.HLTextView;
import com.ralreza.prototype.data.model.MorningAward;
import com.ralreza.prototype.ui.base.BaseDialogFragment;

import java.util.List;

public class MorningAwardRecordDialog extends BaseDialogFragment {
  @BindView(R.id.start_date)
  HLTextView mDateText;

  @BindView(R.id.status)
  HLTextView mStatusText;

  @BindView(R.id.award_total)
  HLTextView mAwardTotalText;

  @BindView(R.id.carve_up)
  HLTextView mCarveUpText;

  @BindView(R.id.single_award)
  HLTextView mUnitPriceTx;

  @BindView(R.id.join_member)
  HLTextView mJoinMember;

  @BindView(R.id.carve_member)
  HLTextView mCarveMember;

  @BindView(R.id.begin_date)
  HLTextView mBeginDate;

  @BindView(R.id.end_date)
  HLTextView mEndDate;

  @BindView(R.id.join_status)
  HLTextView mJoinStatus;

  @BindView(R.id.date_table)
  TableLayout mDateTable;

  @BindView(R.id.sign_info)
  TableRow mSignInfo;

  @BindView(R.id.multiple)
  HLTextView mMultipleText;

  @BindView(R.id.join_time)
  HLTextView mJoinTimeText;

  @BindView(R.id.award)
  HLTextView mAwardText;

  private static final String ARG_AWARD = "arg_award";
  private static final String ARG_STATUS = "arg_status";

  /**
   * A null joinStatus shows the not-logged-in text, while a status with joined false shows the
   * not-joined text.
   */
  private MorningAward.AwardInfo award;
  private MorningAward.JoinStatus joinStatus;

  /**
   * award must not be null, since onViewCreated reads it directly. A null status means not logged
   * in. Both are kept in the arguments too, so a dialog the system recreates reads them back.
   */
  public static void showRecord(FragmentManager manager, MorningAward.AwardInfo info, MorningAward.JoinStatus status) {
    MorningAwardRecordDialog dialog = new MorningAwardRecordDialog();
    dialog.award = info;
    dialog.joinStatus = status;
    Bundle args = new Bundle();
    args.putByteArray(ARG_AWARD, info.toByteArray());
    if (status != null) args.putByteArray(ARG_STATUS, status.toByteArray());
    dialog.setArguments(args);
    dialog.show(manager, MorningAwardRecordDialog.class.getSimpleName());
  }

  @OnClick(R.id.close)
  public void onClick(View view) {
    dismiss();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    AndroidSupportInjection.inject(this);
    super.onCreate(savedInstanceState);
    if (award == null) {
      // A missing status array means no status was given, so joinStatus stays null; bytes that
      // fail to parse end in an IllegalStateException.
      try {
        award = MorningAward.AwardInfo.parseFrom(requireArguments().getByteArray(ARG_AWARD));
        byte[] status = requireArguments().getByteArray(ARG_STATUS);
        joinStatus = status == null ? null : MorningAward.JoinStatus.parseFrom(status);
      } catch (InvalidProtocolBufferException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mDateText.setText(award.getTitle());

    String status = award.getStatusText();
    // An empty status text keeps the layout's text; for example, "Open，2 left" shows as "Open".
    if (!TextUtils.isEmpty(status)) {
      // only the part before the first ASCII or full-width comma is shown
      mStatusText.setText(status.split("[,，]")[0]);
    }

    mAwardTotalText.setText(award.getAwardTotal());
    mCarveUpText.setText(award.getCarveUp());
    mUnitPriceTx.setText(award.getSingleAward());
    mJoinMember.setText(award.getJoinMember());
    mCarveMember.setText(award.getCarveMember());
    mBeginDate.setText(award.getBeginDate());
    mEndDate.setText(award.getEndDate());

    if (null == joinStatus) {
      mJoinStatus.setText(R.string.big_award_unlogin);
    } else if (joinStatus.getJoined()) {
      // The day table is made visible only for a joined user; the other two branches leave it as
      // the layout sets it.
      mDateTable.setVisibility(View.VISIBLE);
      mJoinStatus.setText(getString(R.string.record_join_title));
      mMultipleText.setText(joinStatus.getMultiple());
      mJoinTimeText.setText(joinStatus.getJoinTime());
      mAwardText.setText(joinStatus.getAward());


      List<MorningAward.AwardInfo.AwardDay> list = award.getDayList();
      TextView text;
      // Day i is drawn in child i of the sign row, so the row must have at least as many TextView
      // children as the day list has entries.
      for (int i = 0, size = list.size(); i < size; i++) {
        MorningAward.AwardInfo.AwardDay day = list.get(i);
        text = (TextView) mSignInfo.getChildAt(i);
        // A status that matches none of these cases keeps the cell's existing background and
        // colour, but the cell still gets its title.
        switch (day.getStatus()) {
          case normal:
            text.setBackgroundResource(R.drawable.shape_big_award_ring_further);
            text.setTextColor(Color.parseColor("#9A9A9A"));
            break;
          case signable:
            text.setBackgroundResource(R.drawable.shape_big_award_ring_cnt);
            text.setTextColor(Color.parseColor("#9A9A9A"));
            break;
          case timeout:
            text.setBackgroundResource(R.drawable.shape_big_award_circle_overdue);
            text.setTextColor(Color.WHITE);
            break;
        }
        text.setText(day.getTitle());
      }

      // indexes of the days already signed
      List<Integer> indexList = joinStatus.getSignedList();

      // This loop runs after the status loop, so the signed style replaces whatever that loop set;
      // a signed list of [0, 2] restyles only cells 0 and 2.
      for (int i = 0, size = indexList.size(); i < size; i++) {
        text = (TextView) mSignInfo.getChildAt(indexList.get(i));
        text.setBackgroundResource(R.drawable.shape_big_award_circle_signed_small);
        text.setTextColor(Color.WHITE);
      }
    } else {
      // When joined is false, only the not-joined title is set and no day cells are styled.
      mJoinStatus.setText(getString(R.string.record_no_join_title));
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_morning_award_record;
  }
}
