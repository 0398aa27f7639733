/*
 * Hosts the main screen: once the app configuration arrives, it builds a bottom tab bar, creates
 * each tab's fragment from a route URI on first click, and switches tabs by hiding and showing
 * fragments while capping their lifecycle. Foreground tracking runs through onStop, onResume and
 * onPause: a delayed check in onStop clears hasResumed when the app has gone to the background.
 * The next onResume then relaunches the splash screen if the inactive time exceeded the configured
 * opening-ad interval. User timeout events from the bus trigger either automatic re-login or the
 * login screen, and dialogs queued in the companion list are shown on the next resume.
 */
package com.ralreza.adv.hhz.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.AppUtils
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.ad.AdMng
import com.ralreza.adv.hhz.ad.IAdLoader
import com.ralreza.adv.hhz.base.AppConfigMng
import com.ralreza.adv.hhz.base.AppDataMng
import com.ralreza.adv.hhz.base.UpdateModel
import com.ralreza.adv.hhz.base.UserDataMng
import com.ralreza.adv.hhz.compat.BusCompat
import com.ralreza.adv.hhz.compat.LogCompat
import com.ralreza.adv.hhz.compat.ToastCompat
import com.ralreza.adv.hhz.databinding.ActivityMainBinding
import com.ralreza.adv.hhz.event.UserEvent
import com.ralreza.adv.hhz.pojo.AppConfig
import com.ralreza.adv.hhz.pojo.TabBean
import com.ralreza.adv.hhz.ui.base.BaseActivity
import com.ralreza.adv.hhz.ui.base.BaseFragment
import com.ralreza.adv.hhz.ui.splash.SplashActivity
import com.ralreza.adv.hhz.ui.widget.RefreshCallback
import com.ralreza.adv.hhz.ui.widget.Refreshable
import com.ralreza.adv.hhz.ui.widget.tab.TabIcon
import com.ralreza.lib.statistic.Statistic
import com.garrotra.nonview.router.InstanceRouter
import com.garrotra.nonview.router.anno.RouterRule
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

@RouterRule("route://normal/activity/main")
class MainActivity : BaseActivity<ActivityMainBinding>(), AppConfigMng.OnConfigFetched {

    //全局Model
    private val globalModel: GlobalModel by inject()
    private val authViewModel: AuthViewModel by inject()
    private val appConfigMng: AppConfigMng by inject()
    private val userDataMng: UserDataMng by inject()
    private val updateModel: UpdateModel by inject()
    private val statistic: Statistic by inject()
    private val appDataMng: AppDataMng by inject()
    private val adMng: AdMng by inject()

    //当前选中的View
    private var selectedView: View? = null

    /**
     * Starts true so the first onResume after creation is not treated as a return from background;
     * only the delayed check in onStop sets it to false.
     */
    private var hasResumed = true

    /**
     * Ensures the ad configs are handed to adMng once, even when onConfigFetched runs again.
     */
    private var adConfigLoaded = false

    /**
     * Stays 0 until the config arrives, so before that any return from background launches the
     * splash screen.
     */
    private var openingAdIntervalMs = 0L

    /**
     * Refreshed in onCreate, in onPause and when the splash screen is launched, so the onResume
     * check measures time since the last pause.
     */
    private var lastActiveTime = 0L
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindLayout(R.layout.activity_main)
        // The result comes back through onConfigFetched, and no tabs exist until then.
        appConfigMng.requestConfig(this)
        BusCompat.instance.register(this)
        //检查更新
        updateModel.checkUpdate(true)
        lastActiveTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        // Entered only after onStop's delayed check has seen the app leave the foreground.
        if (!hasResumed){
            hasResumed = true
            val crtTime = System.currentTimeMillis()
            //处理开屏广告逻辑
            if (crtTime - lastActiveTime > openingAdIntervalMs) {
                startActivity(Intent(this, SplashActivity::class.java).apply {
                    putExtra("JUST_SPLASH", true)
                })
                lastActiveTime = crtTime
            }
            statistic.sendInstallOrOpen()
        }
        // Runs on every resume, and a failure from uploadApps goes to IAdLoader.showError instead
        // of crashing the activity.
        lifecycleScope.launch(CoroutineExceptionHandler { _, e ->
            IAdLoader.showError(e as Exception)
        }) {
            globalModel.uploadApps()
        }
        //处理海报提示框
        if (pendingTransactions.isNotEmpty()) {
            // Each dialog gets a time-based tag, and a dialog that fails to show is logged without
            // stopping the rest. The list is cleared afterwards, so failed dialogs are dropped
            // too.
            pendingTransactions.forEach {
                try {
                    it.fragment.showNow(
                        supportFragmentManager,
                        System.currentTimeMillis().toString()
                    )
                } catch (e: Exception) {
                    LogCompat.instance.warn("Poster", Log.getStackTraceString(e))
                }
            }
            pendingTransactions.clear()
        }
    }

    override fun onPause() {
        super.onPause()
        lastActiveTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // The 888 ms delay lets a switch to another activity of this app finish first, and nothing
        // changes if the app is still in the foreground.
        ThreadUtils.getMainHandler().postDelayed(Runnable {
            //延迟后检查应用是否已进入后台
            if (!AppUtils.isAppForeground()) {
                //设置子fragment可见性
                mViewBind.tabsLayout.children.forEach {
                    // Tab fragments live as view tags, so tabs that were never clicked have none
                    // and are skipped.
                    it.getTag(R.id.tab_tag_fragment).run {
                        if (this is BaseFragment<*>) {
                            this.onVisibleChanged(false)
                        }
                    }
                }
                hasResumed = false
                statistic.sendLaunch()
            }
        }, 888)
    }

    /**
     * 底部刷新按钮回调
     */
    private val refreshCallback = object : RefreshCallback {
        //当前点击的图标
        private var iconView: View? = null
        // Clears the animation of the icon last passed to setIconView; a tab switch calls this
        // before selecting the new tab.
        override fun stopRefreshAnimation() {
            iconView?.clearAnimation()
        }

        fun setIconView(iconView: View?) {
            this.iconView = iconView
        }
    }

    /**
     * 监听用户事件，需要登录时自动重新登录或跳转登录页
     */
    @BusUtils.Bus(tag = "_User_Info_", threadMode = BusUtils.ThreadMode.MAIN)
    fun onUserEvent(event: UserEvent) {
        if (event.type == UserEvent.TIMEOUT) {
            //检查自动登陆
            if (appDataMng.getAppConfig()?.autoLogin == true) {
                // If login throws, the handler shows a timeout toast, clears user data and
                // finishes every activity. The success toast appears only when login returns
                // normally.
                lifecycleScope.launch(CoroutineExceptionHandler { _, _ ->
                    ToastCompat.instance.show("登录超时，请重新登录")
                    userDataMng.clearUserData()
                    ActivityUtils.finishAllActivities()
                }) {
                    authViewModel.login()
                    ToastCompat.instance.show("重新登录成功")
                }
            } else {
                // Used when auto-login is off or no app config is available.
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }
    }

    /**
     * tab点击监听
     */
    private val tabClickListener = View.OnClickListener {
        //tab bean
        val tab = it.getTag(R.id.tab_tag_bean) as TabBean
        //tab内容fragment
        val fragment = it.getTag(R.id.tab_tag_fragment) as Fragment?
        //点击的是当前已选中的item时
        if (it == selectedView) {
            //可刷新时刷新
            if (tab.canRefresh && fragment is Refreshable) {
                //刷新，这里做一个回调传入当前View，交由底层判断是否需要播放刷新动画
                refreshCallback.setIconView(it.findViewById(R.id.icon))
                (fragment as Refreshable).refresh(refreshCallback)
            }
        } else {
            //清除刷新动画
            refreshCallback.stopRefreshAnimation()
            //新打开的tab的目标Fragment
            val targetFragment: Fragment
            //选中Item时
            if (fragment == null) {
                //如果为null，则新建Fragment
                targetFragment = tab.action?.uri?.let { uri ->
                    InstanceRouter(Uri.parse(uri)).createInstance<Any?>() as BaseFragment<*>?
                } ?: Fragment()
                // Creates the fragment only on a tab's first click, with the tab title as its tag.
                FragmentUtils.add(
                    supportFragmentManager,
                    targetFragment,
                    R.id.container,
                    tab.title,
                    false,
                    false
                )
                // Storing the fragment on the view makes later clicks reuse it instead of creating
                // another.
                it.setTag(R.id.tab_tag_fragment, targetFragment)
            } else {
                //显示已有fragment并恢复到RESUMED
                FragmentUtils.show(fragment)
                // Restores RESUMED because hiding capped this fragment at STARTED.
                supportFragmentManager.beginTransaction().setMaxLifecycle(
                    fragment,
                    Lifecycle.State.RESUMED
                ).commit()

            }
            //若bean的状态为选中，将其隐藏
            selectedView?.run {
                // The previously selected view always carries a fragment tag, since it was set or
                // already present when that view was selected.
                isSelected = false
                //隐藏之前的fragment
                (this.getTag(R.id.tab_tag_fragment) as Fragment).run {
                    FragmentUtils.hide(this)
                    // Only the visible tab's fragment stays RESUMED, and hidden tabs are held at
                    // STARTED.
                    supportFragmentManager.beginTransaction().setMaxLifecycle(
                        this,
                        Lifecycle.State.STARTED
                    ).commit()
                }
            }
            //更新按钮、图标状态
            it.isSelected = true
            // Comparing against this view is what separates a re-click (refresh) from a tab
            // switch.
            selectedView = it
        }
    }

    /**
     * Tab点击动作监听
     */
    private val tabActionListener = View.OnClickListener {
        (it.getTag(R.id.tab_tag_bean) as TabBean).action?.run {
            // Push tabs never become selected; a click only routes their action.
            IAdLoader.routeAction(this, it.context, null)
        }
    }

    /**
     * 获取App配置成功
     */
    override fun onConfigFetched(config: AppConfig) {
        //加载tab数据
        config.tabs?.run {
            val inflater = LayoutInflater.from(this@MainActivity)
            // Clearing first makes a repeated config delivery rebuild the tabs instead of
            // duplicating them.
            mViewBind.tabsLayout.removeAllViews()
            this.forEach {
                //普通tab，点击切换fragment
                if (!it.isPush) {
                    inflater.inflate(
                        R.layout.item_activity_main_tabitem,
                        mViewBind.tabsLayout,
                        false
                    ).apply {
                        findViewById<TextView>(R.id.title).text = it.title
                        // Normal tabs need both icons, while push tabs below pass no selected icon
                        // because they are never selected.
                        findViewById<TabIcon>(R.id.icon).setIcons(it.icon!!, it.selIcon!!)
                        setTag(R.id.tab_tag_bean, it)
                        mViewBind.tabsLayout.addView(this)
                        this.setOnClickListener(tabClickListener)
                    }
                } else { //isPush的tab，点击执行action
                    inflater.inflate(
                        R.layout.item_activity_main_tabitem,
                        mViewBind.tabsLayout,
                        false
                    ).apply {
                        findViewById<TextView>(R.id.title).text = it.title
                        findViewById<TabIcon>(R.id.icon).setIcons(it.icon!!, null)
                        setTag(R.id.tab_tag_bean, it)
                        mViewBind.tabsLayout.addView(this)
                        this.setOnClickListener(tabActionListener)
                    }
                }

            }
            //初始化
            mViewBind.tabsLayout.getChildAt(0).performClick()
        }
        // The flag is set even when adConfigs is null, so later configs will not initialise ads.
        if (!adConfigLoaded){
            config.adConfigs?.run {
                adMng.initAdConfigs(this)
            }
            adConfigLoaded = true
        }
        // The config value is in seconds, so 30 becomes 30,000 ms.
        openingAdIntervalMs = config.openingAdInterval.toLong() * 1000
    }

    override fun onDestroy() {
        BusCompat.instance.unregister(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Marking as resumed here makes the onResume that follows a new intent skip the splash
        // check.
        hasResumed = true
        if (intent.hasExtra("tabPos")) {
            //跳转到指定的Tab位置
            val pos = try {
                // A non-numeric value gives null, which falls back to the first tab. An index past
                // the last tab makes getChildAt return null, so nothing is clicked. For example,
                // "2" clicks the third tab.
                intent.getStringExtra("tabPos")?.toIntOrNull()
            } catch (e: NumberFormatException) {
                0
            }
            mViewBind.tabsLayout.getChildAt(pos ?: 0)?.performClick()
            // Removing the extra keeps the same jump from being repeated.
            intent.removeExtra("tabPos")
        }
    }

    @Keep
    data class Transaction(val fragment: DialogFragment)

    companion object {
        /**
         * Shared across all instances; queued dialogs wait until the next onResume shows them.
         */
        val pendingTransactions = mutableListOf<Transaction>()
    }
}
