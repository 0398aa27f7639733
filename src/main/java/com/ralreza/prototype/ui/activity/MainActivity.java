/*
 * Hosts the app's single main screen: it shows a splash fragment, swaps it for the main fragment
 * once the splash finishes, and routes incoming intents to the navigators. A launch intent is
 * checked in three ways: an "arg_mini" text extra, a PB_ROUTE byte array, and a base64 "route"
 * query parameter on the data URI, which is handled in onResume. EventBus subscribers react to
 * user, UI, dynamic-data and open events on the main thread. Light-sensor, home-key and presenter
 * registrations are made in onCreate and released in onDestroy.
 */
package com.ralreza.prototype.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Base64;

import com.ralreza.adv.hhz.R;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralreza.library.utils.AppUtils;
import com.ralreza.library.utils.Logger;
import com.ralreza.library.utils.ToastUtils;
import com.ralreza.prototype.agreement.AgreementManager;
import com.ralreza.prototype.base.AccountProvider;
import com.ralreza.prototype.base.ActionListener;
import com.ralreza.prototype.base.AppLifecycle;
import com.ralreza.prototype.base.AppRouter;
import com.ralreza.prototype.base.ModuleContract;
import com.ralreza.prototype.base.Navigator;
import com.ralreza.prototype.data.proto.ActionProto.Action;
import com.ralreza.prototype.data.proto.ActionProto.Action.OpenHbEvent;
import com.ralreza.prototype.data.proto.AppProtos.DynamicData;
import com.ralreza.prototype.data.proto.AppProtos.RouteTab;
import com.ralreza.prototype.data.proto.ArticleProtos.Article;
import com.ralreza.prototype.data.proto.ShareProtos.ShareArticle;
import com.ralreza.prototype.data.proto.UserProto.UserInfo2;
import com.ralreza.prototype.exception.ExceptionMessages;
import com.ralreza.prototype.mapper.ContentValue;
import com.ralreza.prototype.mapper.MediaSource;
import com.ralreza.prototype.mvp.presenter.HBPresenter;
import com.ralreza.prototype.mvp.presenter.ProtoRouter;
import com.ralreza.prototype.mvp.view.TabTipsListener;
import com.ralreza.prototype.network.ApiClient;
import com.ralreza.prototype.push.PushManager;
import com.ralreza.prototype.session.SessionManager;
import com.ralreza.prototype.ui.base.BaseActivity;
import com.ralreza.prototype.ui.dialog.PlaneDialog;
import com.ralreza.prototype.ui.fragment.MainFragment;
import com.ralreza.prototype.ui.fragment.SplashFragment;
import com.ralreza.prototype.ui.widget.HLVideoView;

import dagger.android.AndroidInjection;

import lib.http.request.HttpRequestBuilder;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements SensorEventListener,
    SplashFragment.Listener, TabTipsListener {

  private final String TAG = "MainActivity";

  /**
   * start() stores a serialized RouteTab under this key.
   */
  public static final String ROUTE_TAB = "route_tab";
  /**
   * Key for a raw protobuf Article byte array that handlePbRouteExtra parses and opens.
   */
  public static final String PB_ROUTE = "pb_route";

  @Inject
  AppRouter userSettings;

  @Inject
  ActionListener eventRegistry;

  @Inject
  ApiClient sensorTracker;

  @Inject
  AccountProvider userInfoCache;

  @Inject
  Navigator router;

  @Inject
  PushManager pushManager;

  @Inject
  AppLifecycle appLifecycle;

  @Inject
  ProtoRouter protoRouter;

  @Inject
  HBPresenter tabTipsPresenter;

  @Inject
  AgreementManager agreementManager;

  @Inject
  SessionManager sessionManager;

  @Inject
  ModuleContract hhzModule;

  /**
   * Zero until the first back press, so that press always falls outside the one-second exit
   * window.
   */
  private long lastBackPressTime;
  /**
   * Intent whose data URI is routed on the next onResume; it is cleared after one use so the route
   * opens only once.
   */
  private Intent pendingIntent;
  /**
   * True while the splash fragment is up; onBackPressed ignores presses until onSplashCompleted
   * clears it.
   */
  private boolean splashShowing;

  /**
   * Set to null after the first sensor reading, so onDestroy does not unregister a listener that
   * was already removed.
   */
  private SensorManager sensorManager;

  private HomeKeyReceiver homeKeyReceiver;
  /**
   * Action delivered by onExitResult; it is consumed at most once by a double back press.
   */
  private Action exitResult;
  /**
   * Text kept so onActivityResult can run handleText again after request 10000 succeeds.
   */
  private String pendingClipboardText;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so every injected field is set before restored
    // fragments or later steps use them.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);

    SplashFragment f = null;
    // A fresh launch always shows the splash. On recreation it shows again only if more than
    // 180000 ms have passed since splash_time. For example, 200000 ms since the stored time shows
    // the splash and records the new time. A fresh launch does not write splash_time.
    if (savedInstanceState == null) {
      f = SplashFragment.newInstance();
      splashShowing = true;
    } else {
      // check splash time
      long now = System.currentTimeMillis();
      final SharedPreferences prefs = getPreferences(MODE_PRIVATE);
      long splashTime = prefs.getLong("splash_time", 0);
      if ((now - splashTime) > 3 * 60000) {
        f = SplashFragment.newInstance();
        splashShowing = true;
        prefs.edit().putLong("splash_time", now).apply();
      }
    }

    if (f != null) {
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.content, f, f.getClass().getSimpleName())
          .commit();
    }

    // Only the first creation handles the launch intent; checkMiniPData removes its extra so it
    // cannot be handled twice.
    if (savedInstanceState == null) {
      pendingIntent = getIntent();

      checkMiniPData(pendingIntent);
    }

    homeKeyReceiver = new HomeKeyReceiver();
    IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    registerReceiver(homeKeyReceiver, filter);

    HttpRequestBuilder.attach(this);

    // The light sensor only feeds the supported and triggered flags on sensorTracker;
    // onSensorChanged unregisters after the first reading.
    sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    if (sensorManager != null) {
      final Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
      if (sensor != null) {
        sensorTracker.setSensorSupported(true);
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_FASTEST);
      }
    }

    appLifecycle.start();
    eventRegistry.register(this);

    // Paired with tabTipsPresenter.destroy() in onDestroy.
    tabTipsPresenter.attachView((TabTipsListener) this);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // An intent carrying mini data is consumed here, so neither the data URI nor the PB_ROUTE
    // extra is routed for it.
    if (checkMiniPData(intent)) return;

    // Stored so onResume routes its data URI after the activity is visible.
    pendingIntent = intent;
    setIntent(intent);

    handlePbRouteExtra(intent);
  }

  @Override
  protected void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Skipped on recreation so a saved instance does not reopen the same route.
    if (savedInstanceState == null) {
      handlePbRouteExtra(getIntent());
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (pendingIntent != null) {
      handleRouteUri(pendingIntent);
      pendingIntent = null;
    }

    // Runs on every resume, not only after a new intent.
    sessionManager.refresh(null);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a successful result for request 10000 retries the stored text. Any other result goes to
    // super, and the text stays pending.
    if (requestCode == 10000 && resultCode == RESULT_OK) {
      if (pendingClipboardText != null) {
        AppUtils.handleText(this, pendingClipboardText);
        pendingClipboardText = null;
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onBackPressed() {
    // Presses are swallowed while the splash is showing.
    if (splashShowing) {
      return;
    }

    long nowTime = System.currentTimeMillis();
    // Two presses less than 1000 ms apart exit. For example, presses at 5000 and 5800 ms differ by
    // 800 ms, so the second exits. A slower press refreshes tab tips, shows a toast and restarts
    // the window.
    if ((nowTime - lastBackPressTime) < 1000) {
      if ("trd".equals("hhz")) {
        // When an exit action is pending, the second press dispatches it through eventRegistry
        // instead of finishing and then clears it, so the next double press finishes.
        if (exitResult == null) {
          finish();
        } else {
          eventRegistry.handle(exitResult);
          exitResult = null;
        }
      } else {
        finish();
      }
    } else {
      tabTipsPresenter.refresh();
      lastBackPressTime = nowTime;
      ToastUtils.show(this, "再次点击退出应用");
    }
  }

  @Override
  protected void onDestroy() {
    // Undoes the registrations made in onCreate.
    unregisterReceiver(homeKeyReceiver);
    eventRegistry.unregister(this);
    tabTipsPresenter.destroy();
    ToastUtils.cancel();
    appLifecycle.stop();

    // Null when no sensor service existed or the sensor has already fired.
    if (sensorManager != null) {
      sensorManager.unregisterListener(this);
    }

    sessionManager.release();

    super.onDestroy();
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    // Only the first reading matters. The flag is set, then the listener and the manager reference
    // are dropped, so no further events arrive.
    sensorTracker.setSensorTriggered(true);

    if (sensorManager != null) {
      sensorManager.unregisterListener(this);
      sensorManager = null;
    }
  }

  @Override
  public void onSplashCompleted(Fragment fragment) {
    // Cleared first so back presses work even if the fragment swap below is skipped.
    splashShowing = false;

    agreementManager.check(this, true);

    final FragmentManager fm = getSupportFragmentManager();
    // Committing after state is saved would throw, so in that case the main fragment is not added.
    // Any other exception from the transaction is swallowed.
    if (fm != null && !fm.isStateSaved()) {
      try {
        final FragmentTransaction ft = fm.beginTransaction();
        MainFragment f = MainFragment.newInstance();
        // The add and the remove share one transaction, so the container is never left empty
        // between them.
        ft.add(R.id.content, f, f.getClass().getSimpleName());
        ft.remove(fragment);
        ft.commit();
      } catch (Exception ignored) {

      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUserEvent(MediaSource userEvent) {
    // Only TYPE_PLAIN is handled; other types fall through with no effect.
    switch (userEvent.getType()) {
      case MediaSource.TYPE_PLAIN: {
        final UserInfo2 userInfo = userInfoCache.getUser();
        if (userInfo != null) {
          // Gender is 1 when the sex text contains the male string resource, otherwise 2, which
          // includes an empty sex value.
          if (userInfo.getSex().contains(getString(com.ralreza.adv.hhz.R.string.fragment_user_info_row_sex_male))) {
            userSettings.setGender(1);
          } else {
            userSettings.setGender(2);
          }

          hhzModule.setUserId(userInfo.getUserId());

        }

        // Push binding changes only when push is enabled: it binds to the user id as a string, or
        // unbinds when no user is cached.
        if (userSettings.isPushEnabled()) {
          if (userInfo != null) {
            pushManager.bind(String.valueOf(userInfo.getUserId()));
          } else {
            pushManager.unbind();
          }
        }

        break;
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUIEvent(ContentValue uiEvent) {
    switch (uiEvent.getType()) {
      case ContentValue.TYPE_BYTES: {
        // The value must be a ByteString; any other type throws ClassCastException here.
        protoRouter.open(this, (ByteString) uiEvent.getValue(), null);
        break;
      }
      case ContentValue.TYPE_EMPTY: {
        // Same check as onSplashCompleted but with false as the second argument.
        agreementManager.check(this, false);
        break;
      }

      case ContentValue.TYPE_STRING: {
        try {
          // Stored before handling so onActivityResult can repeat it. Cast failures and handling
          // errors are both reported through showError.
          pendingClipboardText = (String) uiEvent.getValue();
          AppUtils.handleText(this, pendingClipboardText);
        } catch (Exception ex) {
          ExceptionMessages.showError(this, ex);
        }
        break;
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDynamicData(DynamicData dynamicData) {
    long now = System.currentTimeMillis();
    // While a video plays the event is dropped without touching the last push time, so a later
    // event can still show.
    if (HLVideoView.isPlaying) return;
    // Throttled to one popup per 300000 ms. For example, 240000 ms since the last push skips the
    // popup, and 360000 ms shows it. The timestamp updates even when there is no article.
    if ( now - userSettings.getLastPushTime()> 5*60000){
      userSettings.setLastPushTime(now);
      if (dynamicData.hasArticle()){
        PlaneDialog.show(getSupportFragmentManager(), "popup_img_hot", null, getString(com.ralreza.adv.hhz.R.string.dialog_article_push_title), dynamicData.getArticle().getTitle(), "#ff333333", getString(com.ralreza.adv.hhz.R.string.dialog_article_push_view_detail), getString(com.ralreza.adv.hhz.R.string.dialog_article_push_ignore), false, false, new PlaneDialogListener(dynamicData.getArticle()));

        // The cached copy is marked as pushed.
        userInfoCache.saveDynamicData(dynamicData.toBuilder()
                .setPushed(true)
                .build());
      }
    }


  }
  /**
   * Keeps the pushed article so the confirm button can open it through the router as serialized
   * bytes; cancel only dismisses the dialog.
   */
  private final class PlaneDialogListener implements PlaneDialog.Listener {

    private final ShareArticle article;

    private PlaneDialogListener(ShareArticle article) {
      this.article = article;
    }

    @Override
    public void onConfirmed(PlaneDialog dialog) {
      dialog.dismiss();
      router.openArticle(MainActivity.this, article.toByteString());
    }

    @Override
    public void onCancelled(PlaneDialog dialog) {
      dialog.dismiss();
    }
  }
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onOpenNewHBEvent(OpenHbEvent event) {
    // With a cached user the URL opens in the module; otherwise the OAuth screen starts and the
    // URL is not kept.
    if(userInfoCache.getUser()!=null){
      hhzModule.openUrl(event.getUrl());
    }else {
      Intent intent = new Intent(this,OAuthActivity.class);
      startActivity(intent);
    }

  }

  /**
   * Returns true for any non-empty "arg_mini" value, checking login before bind before generic
   * routing. The extra is always removed when present, so an empty value returns false but is
   * still stripped.
   */
  public boolean checkMiniPData(Intent intent) {
    if (intent.hasExtra("arg_mini")) {
      String miniPData = intent.getStringExtra("arg_mini");
      boolean handled = false;
      if (!TextUtils.isEmpty(miniPData)) {
        if (miniPData.contains("oauth_dest_login")) {
          handled = true;
          router.openLogin(this, null,null,null,miniPData);
        } else if (miniPData.contains("oauth_dest_bind")) {
          handled = true;
          router.openBind(this,  null, miniPData);
        } else {
          handled = true;
          protoRouter.routeMini(miniPData, 1);
        }
      }
      intent.removeExtra("arg_mini");
      return handled;
    }

    return false;
  }

  /**
   * Reads the "route" query parameter as base64 protobuf. Bad base64 throws
   * IllegalArgumentException, and bad bytes throw InvalidProtocolBufferException; both are printed
   * and nothing opens.
   */
  private void handleRouteUri(Intent newIntent) {
    Uri uri = newIntent.getData();
    if (uri != null) {
      String routeData = uri.getQueryParameter("route");
      if (!TextUtils.isEmpty(routeData)) {
        try {
          Article route = Article.parseFrom(Base64.decode(routeData, Base64.DEFAULT));
          router.openRoute(this, route);
        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Unlike handleRouteUri, the extra holds raw protobuf bytes with no base64 layer.
   */
  private void handlePbRouteExtra(Intent newIntent) {
    byte[] routeData = newIntent.getByteArrayExtra(PB_ROUTE);
    if (routeData != null) {
      try {
        Article route = Article.parseFrom(routeData);
        router.openRoute(this, route);
      } catch (InvalidProtocolBufferException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Stops appLifecycle when the system closes dialogs because the home key was pressed; onDestroy
   * also calls stop.
   */
  private class HomeKeyReceiver extends BroadcastReceiver{
    private static final String REASON_HOME_KEY = "homekey";
    private static final String EXTRA_REASON = "reason";
    @Override
    public void onReceive(Context context, Intent intent) {
      String intentAction = intent.getAction();
      Logger.info(TAG, "intentAction =" + intentAction);
      if (TextUtils.equals(intentAction, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
        String reason = intent.getStringExtra(EXTRA_REASON);
        Logger.info(TAG, "reason =" + reason);
        if (TextUtils.equals(REASON_HOME_KEY, reason)) {
          appLifecycle.stop();
        }
      }
    }
  }

  /**
   * Any caller's context can start this screen; the RouteTab travels as protobuf bytes under
   * ROUTE_TAB.
   */
  public static void start(Context context, RouteTab routeTab) {
    Intent starter = new Intent(context, MainActivity.class);
    starter.putExtra(ROUTE_TAB, routeTab.toByteArray());
    context.startActivity(starter);
  }

  @Override
  public void onExitResult(Action result) {
    exitResult = result;
  }

  @Override
  public void onTabTipsUpdated(Map<String, String> tabTipList) {
  }
}
