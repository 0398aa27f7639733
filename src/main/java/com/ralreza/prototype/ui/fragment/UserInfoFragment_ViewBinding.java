/*
 * Wires UserInfoFragment's @BindView fields and its onClick handler to views in the inflated
 * layout, and removes that wiring in unbind. The constructor looks up each required view, stores
 * field views on the target and gives each of the six clickable rows its own listener. unbind may
 * run only once; it clears the target fields and listeners and then delegates to the base binding.
 */
package com.ralreza.prototype.ui.fragment;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.ralreza.adv.hhz.R;
import com.ralreza.library.widget.HLActionBar;
import com.ralreza.library.widget.HLCircleImageView;
import com.ralreza.library.widget.HLTextView;
import com.ralreza.prototype.ui.base.BaseFragment_ViewBinding;

public class UserInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held until unbind, which nulls it and uses that null to reject a second call.
   */
  private UserInfoFragment target;

  /**
   * The six clickable views are kept so unbind can remove their listeners; only bind_phone and
   * bind_wechat are also fields on the fragment.
   */
  private View viewBindPhone;
  private View viewBindWeChat;
  private View viewAvatar;
  private View viewNickname;
  private View viewBirth;
  private View viewSex;

  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and the quoted text names the field in that error.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar,"field 'actionBar'", HLActionBar.class);
    target.nickNameView = Utils.findRequiredViewAsType(source, com.ralreza.adv.hhz.R.id.nickname_value,"field 'nickNameView'", HLTextView.class);
    target.birthView = Utils.findRequiredViewAsType(source, com.ralreza.adv.hhz.R.id.birth_value, "field 'birthView'", HLTextView.class);
    target.sexView = Utils.findRequiredViewAsType(source, com.ralreza.adv.hhz.R.id.sex_value,"field 'sexView'", HLTextView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, com.ralreza.adv.hhz.R.id.phone, "field 'phoneView'", HLTextView.class);
    target.weChatView = Utils.findRequiredViewAsType(source, com.ralreza.adv.hhz.R.id.wechat, "field 'weChatView'", HLTextView.class);
    target.avatarView = Utils.findRequiredViewAsType(source, com.ralreza.adv.hhz.R.id.avatarView,"field 'avatarView'", HLCircleImageView.class);
    // The row is looked up once as a plain View and then cast, because the same view serves both
    // as a field and as an onClick target.
    View bindPhoneView = Utils.findRequiredView(source, com.ralreza.adv.hhz.R.id.bind_phone,"field 'bindPhoneLayout' and method 'onClick'");
    target.bindPhoneLayout = Utils.castView(bindPhoneView, com.ralreza.adv.hhz.R.id.bind_phone,"field 'bindPhoneLayout'", RelativeLayout.class);
    viewBindPhone = bindPhoneView;
    // Only this row uses BindingClickListener; each of the other five rows gets its own listener
    // class, built with this binding and the target.
    viewBindPhone.setOnClickListener(new BindingClickListener(this,target));

    View bindWeChatView = Utils.findRequiredView(source, com.ralreza.adv.hhz.R.id.bind_wechat,"field 'bindWeChatLayout' and method 'onClick'");
    target.bindWeChatLayout = Utils.castView(bindWeChatView, com.ralreza.adv.hhz.R.id.bind_wechat,"field 'bindWeChatLayout'", RelativeLayout.class);
    viewBindWeChat = bindWeChatView;
    viewBindWeChat.setOnClickListener(new BindWeChatClickListener(this,target));

    // These four views are click targets only, so they are found as plain Views and not stored on
    // the fragment.
    viewAvatar = Utils.findRequiredView(source, com.ralreza.adv.hhz.R.id.avatar,"method 'onClick'");
    viewAvatar.setOnClickListener(new AvatarClickListener(this,target));

    viewNickname = Utils.findRequiredView(source, com.ralreza.adv.hhz.R.id.nickname,"method 'onClick'");
    viewNickname.setOnClickListener(new NicknameClickListener(this,target));

    viewBirth = Utils.findRequiredView(source, com.ralreza.adv.hhz.R.id.birth,"method 'onClick'");
    viewBirth.setOnClickListener(new BirthClickListener(this,target));

    viewSex = Utils.findRequiredView(source, com.ralreza.adv.hhz.R.id.sex,"method 'onClick'");
    viewSex.setOnClickListener(new SexClickListener(this,target));
  }

  @Override
  public void unbind() {
    UserInfoFragment target = this.target;
    // A second unbind throws; target is nulled before the fields, so the binding counts as cleared
    // from here on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.nickNameView = null;
    target.birthView = null;
    target.sexView = null;
    target.phoneView = null;
    target.weChatView = null;
    target.avatarView = null;
    target.bindPhoneLayout = null;
    target.bindWeChatLayout = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // binding can no longer reach the fragment through it.
    viewBindPhone.setOnClickListener(null);
    viewBindPhone = null;
    viewBindWeChat.setOnClickListener(null);

    viewBindWeChat = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewBirth.setOnClickListener(null);
    viewBirth = null;
    viewSex.setOnClickListener(null);
    viewSex = null;

    super.unbind();
  }

}
