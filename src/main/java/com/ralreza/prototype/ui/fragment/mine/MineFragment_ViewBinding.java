/*
 * ButterKnife view binding that looks up MineFragment's views in the inflated layout, writes them
 * into the fragment's fields and attaches the debouncing click listeners from this package. The
 * constructor binds, and unbind reverses it by clearing each field and listener before handing off
 * to the base binding. Six views get listeners. Each of them is also kept in a private field so
 * unbind can detach it after the fragment's references are gone.
 */
package com.ralreza.prototype.ui.fragment.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ralreza.adv.hhz.R;
import com.ralreza.library.widget.CompatibleScrollview;
import com.ralreza.library.widget.HLButton;
import com.ralreza.library.widget.HLCircleImageView;
import com.ralreza.library.widget.HLGridLayout;
import com.ralreza.library.widget.HLImageView;
import com.ralreza.library.widget.HLLinearLayout;
import com.ralreza.library.widget.HLTextView;
import com.ralreza.prototype.ui.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {

    /**
     * Non-null between construction and unbind; unbind uses null here to detect a second call.
     */
    private MineFragment target;
    private View avatarClickView;
    private View toLoginClickView;
    private View inviteCodeClickView;
    private View noticeClickView;
    private View settingClickView;
    private View balanceLayoutClickView;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        // Base fields are bound first, so a missing view in the shared part of the layout fails
        // before any of these lookups.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent or the view has another class, so a layout change surfaces here rather than as a
        // later null.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Reused temporary that holds each clickable view between lookup, cast and listener
        // attachment.
        View view;
        // The raw view is kept before the cast so the same object is stored for unbind and
        // receives the listener, and the description string mentions onClick for the error text.
        target.avatarView = Utils.castView(view = Utils.findRequiredView(source, R.id.avatar, "field 'avatarView' and method 'onClick'"), R.id.avatar, "field 'avatarView'", HLCircleImageView.class);
        avatarClickView = view;
        view.setOnClickListener(new AvatarClickListener(this, target));
        target.toLoginView = Utils.castView(view = Utils.findRequiredView(source, R.id.to_login, "field 'toLoginView' and method 'onClick'"), R.id.to_login, "field 'toLoginView'", HLButton.class);
        toLoginClickView = view;
        view.setOnClickListener(new ToLoginClickListener(this, target));
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.gridLayout = Utils.findRequiredViewAsType(source, R.id.grid, "field 'gridLayout'", HLGridLayout.class);
        target.inviteCodeView = Utils.castView(view = Utils.findRequiredView(source, R.id.invite_code, "field 'inviteCodeView' and method 'onClick'"), R.id.invite_code, "field 'inviteCodeView'", HLTextView.class);
        inviteCodeClickView = view;
        view.setOnClickListener(new InviteCodeClickListener(this, target));
        target.labelInviteCode = Utils.findRequiredView(source, R.id.label_invite_code, "field 'labelInviteCode'");
        target.noticeBtnView = Utils.castView(view = Utils.findRequiredView(source, R.id.notice, "field 'noticeBtnView' and method 'onClick'"), R.id.notice, "field 'noticeBtnView'", HLImageView.class);
        noticeClickView = view;
        view.setOnClickListener(new NoticeClickListener(this, target));
        // Assigned as a plain View with no cast, so any view class under this id is accepted.
        target.settingBtnView = view = Utils.findRequiredView(source, R.id.setting, "field 'settingBtnView' and method 'onClick'");
        settingClickView = view;
        view.setOnClickListener(new SettingClickListener(this, target));
        target.headerBannerView = Utils.findRequiredViewAsType(source, R.id.header_banner, "field 'headerBannerView'", ConvenientBanner.class);
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", HLTextView.class);
        target.userBalanceView = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'userBalanceView'", HLTextView.class);
        // Like the setting button, this is bound as a plain View, and a tap goes through
        // BalanceLayoutClickListener to the same onClick.
        target.userBalanceLayout = view = Utils.findRequiredView(source, R.id.balance_layout, "field 'userBalanceLayout' and method 'onClick'");
        balanceLayoutClickView = view;
        view.setOnClickListener(new BalanceLayoutClickListener(this, target));
        target.incomeLayout = Utils.findRequiredViewAsType(source, R.id.layout_income, "field 'incomeLayout'", HLLinearLayout.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollview'", CompatibleScrollview.class);
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind call throws instead of silently succeeding, because target was nulled
        // the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.avatarView = null;
        target.toLoginView = null;
        target.recyclerView = null;
        target.gridLayout = null;
        target.inviteCodeView = null;
        target.labelInviteCode = null;
        target.noticeBtnView = null;
        target.settingBtnView = null;
        target.headerBannerView = null;
        target.marqueeView = null;
        target.userBalanceView = null;
        target.userBalanceLayout = null;
        target.incomeLayout = null;
        target.scrollview = null;
        target.headerLayout = null;

        // Listeners are removed through the saved views rather than through target, whose fields
        // are already null by now, and then the views themselves are released.
        avatarClickView.setOnClickListener(null);
        avatarClickView = null;
        toLoginClickView.setOnClickListener(null);
        toLoginClickView = null;
        inviteCodeClickView.setOnClickListener(null);
        inviteCodeClickView = null;
        noticeClickView.setOnClickListener(null);
        noticeClickView = null;
        settingClickView.setOnClickListener(null);
        settingClickView = null;
        balanceLayoutClickView.setOnClickListener(null);
        balanceLayoutClickView = null;

        // Base cleanup runs last, after this class has released its own fields.
        super.unbind();
    }
}
