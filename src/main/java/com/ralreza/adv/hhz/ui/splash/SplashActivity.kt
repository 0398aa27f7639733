/*
 * Runs the launch screen. It gets storage and phone-state permissions, fetches the app config, may
 * show a license dialog, makes sure a user is logged in, and then shows a splash ad before routing
 * to the main screen. Control passes through callbacks in a fixed chain: permission result, then
 * onConfigFetched, then checkAutoLogin, then loadSplash, and finally onShown, called by the ad or
 * an error handler. The adState field is shared between the ad callbacks and the lifecycle
 * methods, so a clicked ad delays navigation until the user returns.
 */
package com.ralreza.adv.hhz.ui.splash

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.ad.AdMng
import com.ralreza.adv.hhz.ad.AdModel
import com.ralreza.adv.hhz.ad.ISplashAd
import com.ralreza.adv.hhz.ad.SplashAdCallback
import com.ralreza.adv.hhz.base.AppConfigMng
import com.ralreza.adv.hhz.base.SharedUtils
import com.ralreza.adv.hhz.base.UserDataMng
import com.ralreza.adv.hhz.base.silentHandler
import com.ralreza.adv.hhz.compat.RouteCompat
import com.ralreza.adv.hhz.databinding.ActivitySpalshBinding
import com.ralreza.adv.hhz.pojo.AdConfigResponse
import com.ralreza.adv.hhz.pojo.AppConfig
import com.ralreza.adv.hhz.pojo.RespFailure
import com.ralreza.adv.hhz.ui.AuthViewModel
import com.ralreza.adv.hhz.ui.GlobalModel
import com.ralreza.adv.hhz.ui.LoginActivity
import com.ralreza.adv.hhz.ui.base.BaseActivity
import com.ralreza.lib.statistic.Statistic
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class SplashActivity : BaseActivity<ActivitySpalshBinding>(), View.OnClickListener,
  PermissionUtils.SingleCallback, AppConfigMng.OnConfigFetched, SplashAdCallback {

  /**
   * Tapping opens the URL through RouteCompat.openWeb; a null or blank URL makes the tap do
   * nothing.
   */
  class Clickable(private val url: String?) : ClickableSpan() {

    override fun onClick(widget: View) {
      if (!url.isNullOrBlank()) {
        RouteCompat.openWeb(widget.context, url)
      }
    }
  }

  /**
   * Read once in onCreate and not changed when the license is accepted, so on the run where the
   * user accepts, the login coroutine skips the ad.
   */
  private var firstLoad = false
  // 0: idle, 1: ad clicked, 2: left the page after the click
  private var adState = 0
  private var splashAd: ISplashAd? = null

  private val authViewModel: AuthViewModel by inject()
  private val globalModel: GlobalModel by inject()
  private val appConfigMng: AppConfigMng by inject()
  private val sharedUtils: SharedUtils by inject()
  private val userDataMng: UserDataMng by inject()
  private val adModel: AdModel by inject()
  private val adMng: AdMng by inject()
  private val statistic: Statistic by inject()

  /**
   * Overwritten by onConfigFetched before checkAutoLogin runs; when false, a missing user is sent
   * to LoginActivity instead of being logged in automatically.
   */
  private var autoLogin = true

  /**
   * The required set; location is added only to the first request and is never checked afterwards.
   */
  @Suppress("SpellCheckingInspection")
  private val permissions = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_PHONE_STATE
  )

  override fun onCreate(savedInstanceState: Bundle?) {
    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    super.onCreate(savedInstanceState)
    bindLayout(R.layout.activity_spalsh)

    // A JUST_SPLASH launch goes straight to the ad, skipping permissions, config, license and
    // login.
    if (intent.hasExtra("JUST_SPLASH")) {
      loadSplash()
    } else {
      // Defaults to true, so the license dialog shows on each launch until the user accepts it.
      firstLoad = sharedUtils.getBoolean("_first_load_config_", true)

      mViewBind.let {
        it.btnDenied.setOnClickListener(this)
        it.btnPermit.setOnClickListener(this)
      }

      requestPermissions(true)
      if (intent.hasExtra("_extra_from_notify_")) {
        intent.removeExtra("_extra_from_notify_")
        lifecycleScope.launch(silentHandler) { globalModel.clickAppNotification() }
      }
    }
  }

  /**
   * With autoLogin on and no stored user, it logs in inside a coroutine and returns, and the
   * coroutine continues the chain. With autoLogin off and no user, it hands over to LoginActivity.
   * With a stored user, either branch falls through to loadSplash.
   */
  private fun checkAutoLogin() {
    if (autoLogin) {
      // 自动登录
      if (userDataMng.getUserInfo() == null) {
        // Any login failure inflates the retry stub once and wires its buttons. It shows the
        // RespFailure message, or the fixed text when that message is null or the error is another
        // type.
        val handler = CoroutineExceptionHandler { _, throwable ->
          if (!mViewBind.stubRetry.isInflated) {
            mViewBind.stubRetry.run {
              viewStub?.inflate()
              this.root.findViewById<View>(R.id.btn_exit).setOnClickListener(this@SplashActivity)
              this.root.findViewById<View>(R.id.btn_retry).setOnClickListener(this@SplashActivity)
            }
          }

          mViewBind.stubRetry.root.findViewById<TextView>(R.id.v_msg).text = if (throwable is RespFailure) throwable.msg ?: "注册失败" else "注册失败"
          mViewBind.stubRetry.root.visibility = View.VISIBLE
        }

        lifecycleScope.launch(handler) {
          authViewModel.login()
          if (!firstLoad) {
            loadSplash()
          } else {
            onShown()
          }
        }
        return
      }
    } else {
      if (userDataMng.getUserInfo() == null) {
        // 跳转到登录页面
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
        return
      }
    }

    loadSplash()
  }

  private fun loadSplash() {
    when {
      TextUtils.equals("com.ralreza.adv.hhz", "com.ybgreate.wdyy.hhz") -> {
        adMng.createSplashAd(this@SplashActivity, mViewBind.layoutAd, AdConfigResponse(0, 0, null, null, null), this).load()
      }
      else -> {
        // If fetching the ad config, creating the ad or loading it throws, the user goes straight
        // on to the main screen.
        val handler = CoroutineExceptionHandler { _, _ ->
          onShown()
        }

        lifecycleScope.launch(handler) {
          splashAd = adMng.createSplashAd(
            this@SplashActivity,
            mViewBind.layoutAd,
            adModel.fetchAdConfig(0, AdModel.AdType.SPLASH),
            this@SplashActivity
          )
          splashAd!!.load()
        }
      }
    }
  }

  /**
   * Returning true consumes these keys, so the default Back handling, which would finish the
   * activity, does not run.
   */
  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    return when (keyCode) {
      KeyEvent.KEYCODE_BACK,
      KeyEvent.KEYCODE_HOME -> true
      else -> super.onKeyDown(keyCode, event)
    }
  }

  override fun onDestroy() {
    splashAd?.destroy()
    super.onDestroy()
  }

  /**
   * Together with onClicked and onPause: a click sets 1, leaving the page turns 1 into 2, and
   * coming back resets it to 0 and retries the navigation that onShown refused while it was 2.
   */
  override fun onResume() {
    super.onResume()
    if (adState == 2) {
      adState = 0
      onShown()
    }
  }

  override fun onPause() {
    super.onPause()
    if (adState == 1) {
      adState = 2
    }
  }

  /**
   * 请求权限
   */
  private fun requestPermissions(withLocation: Boolean) {
    // If the required set is already granted, the config is requested without a dialog. Location
    // is asked only when withLocation is true, which comes from onCreate, and not from the permit
    // button.
    if (!PermissionUtils.isGranted(*permissions)) run {
      val utils = if (withLocation) {
        // Shadows the field with a copy that adds fine location.
        val permissions = arrayOf(*permissions, Manifest.permission.ACCESS_FINE_LOCATION)
        PermissionUtils.permission(*permissions)
      } else {
        PermissionUtils.permission(*permissions)
      }
      utils.callback(this@SplashActivity).request()
    } else {
      appConfigMng.requestConfig(this)
    }
  }

  /**
   * Ignores the lists passed in and rechecks only the required set, so denying location alone
   * still lets the flow continue.
   */
  override fun callback(
    isAllGranted: Boolean,
    granted: List<String>,
    deniedForever: List<String>,
    denied: List<String>
  ) {
    if (PermissionUtils.isGranted(*permissions)) {
      if (TextUtils.equals("com.ralreza.adv.hhz", "com.ybgreate.wdyy.hhz")) {
        UMConfigure.setLogEnabled(false)
        UMConfigure.init(applicationContext, null, null, UMConfigure.DEVICE_TYPE_PHONE, null)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO)
      }
      appConfigMng.requestConfig(this@SplashActivity)
    } else {
      // From this dialog, the permit button asks again without location, and the denied button
      // finishes the activity.
      mViewBind.dialogPermission.visibility = View.VISIBLE
    }
  }

  /**
   * Returns early while the user is away on a clicked ad's page; onResume calls this again once
   * they come back.
   */
  override fun onShown() {
    if (adState == 2) {
      return
    }

    RouteCompat.navigateToUriString(this, "route://normal/activity/main")
    finish()
  }

  override fun onClicked() {
    adState = 1
  }

  /**
   * Handles buttons from three overlays: the retry stub, the permission dialog and the license
   * dialog.
   */
  override fun onClick(view: View) {
    when (view.id) {
      R.id.btn_retry -> {
        mViewBind.stubRetry.root.visibility = View.GONE

        checkAutoLogin()
      }
      R.id.btn_exit -> finish()
      R.id.btn_permit -> {
        mViewBind.dialogPermission.visibility = View.GONE

        requestPermissions(false)
      }
      R.id.btn_denied, R.id.btn_no -> finish()
      R.id.btn_ok -> {
        mViewBind.dialogLicense.visibility = View.GONE
        // 同意协议后不再显示
        sharedUtils.putBoolean("_first_load_config_", false)

        // Storing false makes later launches read firstLoad as false and skip the dialog.
        checkAutoLogin()
      }
    }
  }

  /**
   * Reports install or open, then either shows the license or continues to checkAutoLogin.
   */
  override fun onConfigFetched(config: AppConfig) {
    config.let { c ->
      statistic.sendInstallOrOpen()

      autoLogin = c.autoLogin
      // Shown only when the config asks for it and the user has not accepted it on an earlier run.
      if (c.showLicense && firstLoad) {
        // 显示协议
        val license = c.pageURLs!!["license"]
        mViewBind.vContent.movementMethod = LinkMovementMethod.getInstance()
        val text = getString(R.string.activity_splash_license_content)
        mViewBind.vContent.text = SpannableString(text).apply {
          // Two fixed character ranges of the string resource become blue links to the same URL.
          // setSpan throws if the text is shorter than 79 characters, so the offsets must follow
          // any change to that resource.
          setSpan(Clickable(license), 65, 71, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
          setSpan(Clickable(license), 73, 79, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
          setSpan(ForegroundColorSpan(Color.BLUE), 65, 71, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
          setSpan(ForegroundColorSpan(Color.BLUE), 73, 79, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        mViewBind.dialogLicense.visibility = View.VISIBLE
        mViewBind.btnNo.setOnClickListener(this)
        mViewBind.btnOk.setOnClickListener(this)
      } else {
        checkAutoLogin()
      }
    }
  }

  companion object
}
