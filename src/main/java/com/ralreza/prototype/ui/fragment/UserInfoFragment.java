/*
 * Shows and edits a user profile: avatar, nickname, birthday, sex, and the phone and WeChat
 * bindings. onViewCreated seeds the userEditor builder and the views from AccountProvider, then
 * attaches two presenters and registers with the event bus, and onDestroy undoes those steps. Row
 * clicks open bottom popups, a date picker or navigation. Avatar images from the camera, the album
 * or a direct pick come back through onActivityResult and go on to cropping or upload. Later user
 * updates and avatar URIs arrive as MediaSource events and go back through refreshUser.
 */
package com.ralreza.prototype.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralreza.adv.hhz.R;
import com.ralreza.library.utils.AppUtils;
import com.ralreza.library.utils.ImageLoader;
import com.ralreza.library.utils.ToastUtils;
import com.ralreza.library.widget.HLActionBar;
import com.ralreza.library.widget.HLCircleImageView;
import com.ralreza.library.widget.HLEditText;
import com.ralreza.library.widget.HLTextView;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.base.AppRouter;
import com.ralreza.prototype.base.Navigator;
import com.ralreza.prototype.data.proto.AccountProtos.AccountData;
import com.ralreza.prototype.data.proto.AccountProtos.AuthInfo;
import com.ralreza.prototype.data.proto.ArticleProtos.Article;
import com.ralreza.prototype.data.proto.UserProto;
import com.ralreza.prototype.data.proto.UserProto.UserInfo.Builder;
import com.ralreza.prototype.data.proto.UserProto.UserInfo2;
import com.ralreza.prototype.exception.ExceptionMessages;
import com.ralreza.prototype.mapper.MediaSource;
import com.ralreza.prototype.mvp.presenter.ProtoRouter;
import com.ralreza.prototype.mvp.presenter.UserInfoPresenter;
import com.ralreza.prototype.mvp.view.AccountBindView;
import com.ralreza.prototype.mvp.view.UserInfoView;
import com.ralreza.prototype.ui.base.BaseFragment;
import com.ralreza.prototype.ui.dialog.BottomPopupDialog;
import com.ralreza.prototype.ui.dialog.PlaneDialog;
import com.ralreza.prototype.util.PickerImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import dagger.android.support.AndroidSupportInjection;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoFragment extends BaseFragment implements UserInfoView, AccountBindView {
    @BindView(R.id.action_bar)
    HLActionBar actionBar;
    @BindView(com.ralreza.adv.hhz.R.id.nickname_value)
    HLTextView nickNameView;
    @BindView(com.ralreza.adv.hhz.R.id.birth_value)
    HLTextView birthView;
    @BindView(com.ralreza.adv.hhz.R.id.sex_value)
    HLTextView sexView;
    @BindView(com.ralreza.adv.hhz.R.id.phone)
    HLTextView phoneView;
    @BindView(com.ralreza.adv.hhz.R.id.wechat)
    HLTextView weChatView;
    @BindView(com.ralreza.adv.hhz.R.id.avatarView)
    HLCircleImageView avatarView;
    @BindView(com.ralreza.adv.hhz.R.id.bind_phone)
    RelativeLayout bindPhoneLayout;
    @BindView(com.ralreza.adv.hhz.R.id.bind_wechat)
    RelativeLayout bindWeChatLayout;

    private final String TAG = "UserInfoFragment";

    /**
     * Supplies both the UserInfo2 shown on screen and the AccountData whose login type decides
     * whether the WeChat row is hidden; getUser is called again on each WeChat row click rather
     * than cached.
     */
    @Inject
    AccountProvider userManager;
    @Inject
    Navigator avatarUploader;
    /**
     * Takes avatar URIs for upload from onActivityResult and onUserEvent; attached in
     * onViewCreated and destroyed in onDestroy.
     */
    @Inject
    UserInfoPresenter avatarPresenter;
    /**
     * Starts WeChat and mini-program binding; like avatarPresenter it is attached in onViewCreated
     * and destroyed in onDestroy.
     */
    @Inject
    ProtoRouter wechatPresenter;
    @Inject
    AppRouter genderProvider;
    @Inject
    ActionListener eventBus;
    @Inject
    ActionListener secondaryEventBus;

    private final static String ARG_MINI_DATA_KEY = "arg_mini_data";

    /**
     * Request codes 23 to 25 are matched in onActivityResult and 26 and 27 in
     * onRequestPermissionsResult, so all five must stay distinct for each result to reach its
     * branch.
     */
    private final int pickAvatarRequestCode = 23;
    private final int cameraRequestCode = 24;
    private final int albumRequestCode = 25;
    private final int storagePermissionRequestCode = 26;
    private final int cameraPermissionRequestCode = 27;
    /**
     * Created on the first showPopup call and reused for every later popup, with only its content
     * view changing; cleared in onDestroy.
     */
    private BottomPopupDialog popupDialog;
    private TimePickerView birthPicker;
    /**
     * Created lazily by openCamera and kept, because onActivityResult reads the captured photo's
     * URI back from this same instance.
     */
    private MediaStoreCompat photoPicker;
    /**
     * Edit copy of the profile seeded in onViewCreated; the birth picker opens at its birthday
     * rather than at the displayed text. It is package-visible, so listener classes in this
     * package can reach it.
     */
    Builder userEditor;

    /**
     * The article's bytes go under "arg_route" only when an article is given; miniData is stored
     * only when non-empty, and onResume consumes it once.
     */
    public static UserInfoFragment newInstance(@Nullable Article article, String miniData) {
        Bundle args = new Bundle();
        if (article != null) {
            args.putSerializable("arg_route", article.toByteArray());
        }
        if (!TextUtils.isEmpty(miniData)) {
            args.putString(ARG_MINI_DATA_KEY, miniData);
        }
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public UserInfoFragment() {
    }

    @Override
    public void onException(Exception e) {
        ExceptionMessages.showError(getContext(), e);
    }

    @Override
    public void onBindingCallback(int type, String message, Exception exception) {
        // An exception takes precedence over the message and type is not read, so a callback
        // carrying both shows only the error.
        if (exception != null) {
            ExceptionMessages.showError(getContext(), exception);
        } else {
            ToastUtils.show(getContext(), message);
        }
    }

    @Override
    public void onBeAuthResponse(Exception exception, AuthInfo authInfo) {
    }

    @Override
    public void onExtraAuthResult(Exception exception) {
    }

    @Override
    protected int getLayoutId() {
        return com.ralreza.adv.hhz.R.layout.fragment_user_info;
    }

    @Override
    public void onAttach(Context context) {
        // Dependencies are injected before super.onAttach, so every @Inject field is already set
        // when attach code in the base class or onViewCreated runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        actionBar.getItem(1).setIcon(com.ralreza.adv.hhz.R.drawable.nav_back);
        actionBar.setOnItemClickListener(new ActionBarClickListener(this));

        UserInfo2 user = userManager.getUser();
        // The builder starts empty and copies the nickname and sex only when non-empty, clearing
        // each field otherwise; the birthday is copied as is, in seconds.
        userEditor = UserProto.UserInfo.newBuilder();
        String nickname = user.getNickname();
        if (!TextUtils.isEmpty(nickname)) {
            userEditor.setNickname(nickname);
        } else {
            userEditor.clearNickname();
        }
        String gender = user.getSex();
        if (!TextUtils.isEmpty(gender)) {
            userEditor.setSex(gender);
        } else {
            userEditor.clearSex();
        }
        userEditor.setBirthday(user.getBirthday());

        // accounts logged in by phone cannot bind WeChat here
        AccountData account = userManager.getAccount();
        if (account != null && account.getLoginType() == AccountData.LoginType.phone) {
            View mDiv = view.findViewById(com.ralreza.adv.hhz.R.id.divider_bind_wechat);
            mDiv.setVisibility(View.GONE);
            View mBindWeChat = view.findViewById(com.ralreza.adv.hhz.R.id.bind_wechat);
            mBindWeChat.setVisibility(View.GONE);
        }
        refreshUser(userManager.getUser());

        // Attaching and registering come last, after the views and the builder are filled;
        // onDestroy reverses these three steps.
        avatarPresenter.attach(this);
        wechatPresenter.attach(this);
        eventBus.register(this);
    }

    /**
     * Repaints every profile view from user; a null user leaves the screen unchanged.
     */
    private void refreshUser(UserInfo2 user) {
        if (user == null) {
            return;
        }
        if (TextUtils.isEmpty(user.getAvatar())) {
            // Without an avatar URL a placeholder is shown: a gender value of 2 from
            // genderProvider picks the female icon, and any other value picks the male one.
            if (2 == genderProvider.getGender()) {
                avatarView.setImageResource(com.ralreza.adv.hhz.R.drawable.icon_female);
            } else {
                avatarView.setImageResource(com.ralreza.adv.hhz.R.drawable.icon_male);
            }
        } else {
            ImageLoader.loadImage(avatarView, user.getAvatar());
        }
        nickNameView.setText(user.getNickname());
        // Multiplying by 1000L does the arithmetic in long, so 1,000,000,000 seconds becomes
        // 1,000,000,000,000 milliseconds even though that exceeds the int maximum of
        // 2,147,483,647.
        showBirth(new Date(user.getBirthday() * 1000L));
        sexView.setText(user.getSex());
        bindRow(bindPhoneLayout, phoneView, user.getPhone());
        // A bound WeChat hides the row's last child, shows the bound name through
        // fragment_user_bound_we_chat and darkens the text, but unlike bindRow it keeps the row
        // clickable, so a click leads to the rebind dialog in onClick.
        if (!TextUtils.isEmpty(user.getWeChat())) {
            bindWeChatLayout.getChildAt(bindWeChatLayout.getChildCount() - 1).setVisibility(View.INVISIBLE);
            weChatView.setText(getString(com.ralreza.adv.hhz.R.string.fragment_user_bound_we_chat, user.getWeChat()));
            weChatView.setTextColor(ContextCompat.getColor(getMainActivity(), com.ralreza.adv.hhz.R.color.textColor1));
        }
    }

    /**
     * Marks a row as bound when bindInfo is non-empty: the row stops taking clicks, its last child
     * becomes INVISIBLE so it keeps its space, and the text shows bindInfo in textColor1. Empty
     * bindInfo changes nothing, so a later refresh never restores a row already marked bound.
     */
    private void bindRow(RelativeLayout rootView, HLTextView bindTextView, String bindInfo) {
        if (!TextUtils.isEmpty(bindInfo)) {
            rootView.setClickable(false);
            rootView.getChildAt(rootView.getChildCount() - 1).setVisibility(View.INVISIBLE);
            bindTextView.setText(bindInfo);
            bindTextView.setTextColor(ContextCompat.getColor(getMainActivity(), com.ralreza.adv.hhz.R.color.textColor1));
        }
    }

    /**
     * The dialog is built once from the first content view, and later calls only swap the content
     * and focusability; focusable is true only for the nickname popup, which holds an edit text.
     */
    private void showPopup(View contentView, boolean focusable) {
        if (popupDialog == null) {
            popupDialog = BottomPopupDialog.newInstance(contentView);
        }
        popupDialog.setContentView(contentView, focusable);
        popupDialog.show(getFragmentManager());
    }

    private void showBirth(Date date) {
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        birthView.setText(dateFormater.format(date));
    }

    /**
     * Both presenters are destroyed and the bus is unregistered; the dialog and picker are
     * dropped, so the next showPopup call or birth click rebuilds them.
     */
    @Override
    public void onDestroy() {
        wechatPresenter.destroy();
        avatarPresenter.destroy();
        popupDialog = null;
        birthPicker = null;
        eventBus.unregister(this);
        super.onDestroy();
    }

    final void dismiss() {
        if (popupDialog != null) {
            popupDialog.dismiss();
        }
    }

    final void openAlbum() {
        Matisse.from(this).choose(MimeType.ofImage())
                .theme(com.ralreza.adv.hhz.R.style.ImagePicker)
                .imageEngine(new PickerImageEngine())
                .forResult(albumRequestCode);
    }

    /**
     * The MediaStoreCompat is built once with the app's FileProvider authority; the capture result
     * returns under cameraRequestCode, and its URI is then read back from photoPicker.
     */
    final void openCamera() {
        if (photoPicker == null) {
            photoPicker = new MediaStoreCompat(getMainActivity(), this);
            photoPicker.setCaptureStrategy(new CaptureStrategy(false, "com.ralreza.adv.hhz.fileprovider"));
        }
        photoPicker.dispatchCaptureIntent(getMainActivity(), cameraRequestCode);
    }

    /**
     * One handler for the six profile rows, keyed by view id; any other id falls to the empty
     * default.
     */
    @OnClick({com.ralreza.adv.hhz.R.id.avatar, com.ralreza.adv.hhz.R.id.nickname, com.ralreza.adv.hhz.R.id.birth,
            com.ralreza.adv.hhz.R.id.sex, com.ralreza.adv.hhz.R.id.bind_phone, com.ralreza.adv.hhz.R.id.bind_wechat})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.ralreza.adv.hhz.R.id.avatar: {
                View contentView = LayoutInflater.from(getContext()).inflate(com.ralreza.adv.hhz.R.layout.layout_toke_picture, null);
                contentView.findViewById(com.ralreza.adv.hhz.R.id.photo).setOnClickListener(new TakePhotoClickListener(this));
                contentView.findViewById(com.ralreza.adv.hhz.R.id.picture).setOnClickListener(new PickPictureClickListener(this));
                contentView.findViewById(com.ralreza.adv.hhz.R.id.cancel).setOnClickListener(new PictureCancelClickListener(this));
                showPopup(contentView, false);
                break;
            }
            case com.ralreza.adv.hhz.R.id.nickname: {
                View contentView = LayoutInflater.from(getContext()).inflate(com.ralreza.adv.hhz.R.layout.layout_type_nickname, null);
                contentView.findViewById(com.ralreza.adv.hhz.R.id.cancel).setOnClickListener(new NicknameCancelClickListener(this));
                contentView.findViewById(com.ralreza.adv.hhz.R.id.confirm).setOnClickListener(new NicknameSubmitListener(this, contentView));

                HLEditText contentEditView = contentView.findViewById(com.ralreza.adv.hhz.R.id.nickname_view);
                // The edit box is pre-filled from the displayed nickname, not from userEditor.
                contentEditView.setText(nickNameView.getText());
                showPopup(contentView, true);
                break;
            }
            case com.ralreza.adv.hhz.R.id.birth: {
                // Built on first use with only year, month and day columns; the end bound is the
                // moment of building and is not refreshed on later opens.
                if (birthPicker == null) {
                    Calendar selectDate = Calendar.getInstance();
                    // dates after today cannot be picked
                    birthPicker = new TimePickerBuilder(getContext(), new BirthSelectListener(this))
                            .setType(new boolean[]{true, true, true, false, false, false}).setRangDate(null, selectDate).build();
                }

                // Each open positions the picker at userEditor's birthday, converted from seconds
                // to milliseconds as in refreshUser.
                Calendar birthTime = Calendar.getInstance();
                birthTime.setTime(new Date(userEditor.getBirthday() * 1000L));
                birthPicker.setDate(birthTime);
                birthPicker.show();
                break;
            }
            case com.ralreza.adv.hhz.R.id.sex: {
                View contentView = LayoutInflater.from(v.getContext()).inflate(com.ralreza.adv.hhz.R.layout.layout_toke_sex, null);
                contentView.findViewById(com.ralreza.adv.hhz.R.id.male).setOnClickListener(new MaleClickListener(this));
                contentView.findViewById(com.ralreza.adv.hhz.R.id.female).setOnClickListener(new FemaleClickListener(this));
                showPopup(contentView, false);
                break;
            }
            case com.ralreza.adv.hhz.R.id.bind_phone: {
                avatarUploader.openBindPhone((Context) getMainActivity());
                break;
            }
            case com.ralreza.adv.hhz.R.id.bind_wechat: {
                // The current user is re-read on each click, and with no user the click does
                // nothing. An unbound user starts binding, while a bound one first sees a
                // confirmation dialog naming the current WeChat, answered through
                // RebindWeChatDialogListener.
                final UserInfo2 user = userManager.getUser();
                if (user != null) {
                    if (TextUtils.isEmpty(user.getWeChat())) {
                        wechatPresenter.bindWeChat(getMainActivity());
                    } else {
                        PlaneDialog.show(getChildFragmentManager(), null, null, getString(com.ralreza.adv.hhz.R.string.bind_we_chat_dialog_title),
                                getString(com.ralreza.adv.hhz.R.string.re_bind_we_chat_dialog_message, user.getWeChat()), null,
                                getString(com.ralreza.adv.hhz.R.string.re_bind_we_chat_dialog_positive), getString(com.ralreza.adv.hhz.R.string.re_bind_we_chat_dialog_negative),
                                true, false, new RebindWeChatDialogListener(this));
                    }
                }
                break;
            }
            default: {
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == storagePermissionRequestCode) {
            // A denial shows a long toast instead of opening the album or camera, and nothing is
            // retried.
            if (!allPermissionsGranted(grantResults)) {
                Toast.makeText(getMainActivity(), "应用缺少必要的权限, 无法打开照片图库！请在手机设置中打开所需要的权限。", Toast.LENGTH_LONG).show();
            } else {
                openAlbum();
            }
        } else if (requestCode == cameraPermissionRequestCode) {
            if (!allPermissionsGranted(grantResults)) {
                Toast.makeText(getMainActivity(), "应用缺少必要的权限, 无法打开相机拍照！请在手机设置中打开所需要的权限。", Toast.LENGTH_LONG).show();
            } else {
                openCamera();
            }
        }
    }

    /**
     * Returns false at the first PERMISSION_DENIED; an empty grantResults array counts as all
     * granted.
     */
    private boolean allPermissionsGranted(@NonNull int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelled results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            // A pickAvatarRequestCode result is uploaded and shown straight from data.getData()
            // without cropping, so data must be non-null here.
            if (requestCode == pickAvatarRequestCode) {
                avatarPresenter.uploadAvatar(data.getData());
                avatarView.setImageURI(data.getData());
            } else {
                Uri uri = null;
                if (requestCode == cameraRequestCode) {
                    // Camera results ignore data and take the URI that photoPicker recorded when
                    // the capture was dispatched.
                    uri = photoPicker.getCurrentPhotoUri();
                } else if (requestCode == albumRequestCode) {
                    // Only the first selected album image is used; an empty selection leaves uri
                    // null.
                    List<Uri> uris = Matisse.obtainResult(data);
                    if (uris.size() > 0) {
                        uri = uris.get(0);
                    }
                }
                // Camera and album images go to cropImage rather than straight to upload; a null
                // uri, including one from any unmatched request code, is dropped.
                if (uri != null) {
                    avatarUploader.cropImage(getMainActivity(), uri);
                }
            }
        }
    }

    @Override
    public String getPackageExtraInfo() {
        return AppUtils.getPackageExtraInfo(getMainActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = getArguments();
        // The mini-program data is consumed on the first resume only: removing the key from the
        // arguments bundle keeps later resumes from binding again.
        if (bundle != null && bundle.containsKey(ARG_MINI_DATA_KEY)) {
            wechatPresenter.bindMiniProgram(bundle.getString(ARG_MINI_DATA_KEY), 2);
            bundle.remove(ARG_MINI_DATA_KEY);
        }
    }

    // type 4 carries an updated user, type 6 a new avatar uri
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(MediaSource event) {
        // A TYPE_PLAIN event repaints the views through refreshUser, which ignores a null item; a
        // TYPE_URI event uploads and shows the URI, skipping a null one.
        if (event.getType() == MediaSource.TYPE_PLAIN) {
            refreshUser(event.getItem());
        } else if (event.getType() == MediaSource.TYPE_URI) {
            Uri uri = event.getUri();
            if (uri != null) {
                avatarPresenter.uploadAvatar(uri);
                avatarView.setImageURI(uri);
            }
        }
    }
}
