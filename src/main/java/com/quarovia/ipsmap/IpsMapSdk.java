/*
 * Static entry point for the map SDK. Building an SdkConfig already initializes the core
 * SdkManager. init then validates and stores the config and context, starts the speech service,
 * and registers activity lifecycle callbacks only when a MapCallback is set. On each resume those
 * callbacks parse a map link from the clipboard into an IpsMapActivity intent and create a confirm
 * dialog, which is held in pendingDialog until the next pause. The dialog's buttons either open
 * the map after a delay or clear the clipboard, and the static fields set by init are shared
 * process-wide.
 */
package com.quarovia.ipsmap;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.quarovia.ipsmap.control.map.MapUiController;
import com.quarovia.ipsmap.ui.activity.IpsMapActivity;
import com.quarovia.ipsmap.ui.widget.ConfirmAlertDialog;
import com.quarovia.sdk.core.SdkManager;
import com.quarovia.sdk.core.util.AppUtils;
import com.iflytek.cloud.SpeechUtility;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;

/**
 * IPS地图sdk初始化类
 */
public class IpsMapSdk extends SdkManager{

  public static MapUiController mapProvider;
  /**
   * Set by init and used for clipboard access, dialog strings and the delayed activity start.
   * initParse requires it to be the Application.
   */
  public static Context context2;
  public static String appKey;

  /**
   * Serializes init only; the other static fields are read and written without holding it.
   */
  protected static final Object LOCK2 = new Object();
  private static SdkConfig config2;
  /**
   * Dialog created on the most recent resume; the pause callback dismisses and clears it, so it
   * goes away when its activity pauses.
   */
  private static ConfirmAlertDialog pendingDialog;

  /**
   * Last decoded loc_name and group_id from a clipboard link. A later link that lacks those keys
   * leaves the previous values in place.
   */
  private static String locName = "";
  private static String groupId = "";

  /**
   * Throws RuntimeException before storing anything when context or appKey is null, so a failed
   * call leaves earlier state untouched. context2 is assigned before the speech service and
   * lifecycle setup because both read it.
   */
  public static void init(SdkConfig config) {
    synchronized (LOCK2) {
      if (config.context == null) {
        throw new RuntimeException("context is null");
      }
      if (config.appKey == null) {
        throw new RuntimeException("appKey is null");
      }
      context2 = config.context;
      config2 = config;
      initAnalytics();
      initParse();
    }
  }

  /**
   * Its constructor also calls SdkManager.init with the context, appKey and enabled flag, so
   * creating a config initializes the core SDK even if IpsMapSdk.init is never called.
   */
  public static class SdkConfig {

    private Context context;
    private String appKey;
    private boolean enabled;
    private MapCallback callback;

    /**
     * This class helps to construct a config instance of IpsMapSdk.
     */
    public static final class Builder {

      private Context context;
      private String appKey;
      private boolean enabled;
      private MapCallback callback;

      /**
       * @param context the Application context
       */
      public Builder(Context context) {
        this.context = context;
      }

      /**
       * The appKey for current application.
       * @param appKey the appKey string
       */
      public Builder setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
      }

      /**
       * Sets the flag passed on to the core SDK config as debug mode.
       * @param enabled the flag value
       * @return Current builder instance
       */
      public Builder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
      }

      /**
       * The callback that enables the clipboard map-link prompt and analytics.
       * @param callback the callback instance
       * @return Current builder instance
       */
      public Builder setCallback(MapCallback callback) {
        this.callback = callback;
        return this;
      }

      public SdkConfig build() {
        return new SdkConfig(this);
      }
    }

    public SdkConfig(Builder builder) {
      context = builder.context;
      appKey = builder.appKey;
      enabled = builder.enabled;
      callback = builder.callback;
      // Analytics are enabled exactly when a MapCallback was supplied; the enabled flag becomes
      // the core SDK's debug mode.
      SdkManager.init(new SdkManager.SdkConfig.Builder(context)
          .setAppKey(appKey)
          .setDebugMode(enabled)
          .setAnalyticsEnabled(callback == null ? false : true)
          .build2());
    }
  }

  /**
   * 初始化讯飞语音服务
   */
  private static void initAnalytics() {
    // Comma-separated key=value parameters passed to SpeechUtility.createUtility.
    StringBuffer param = new StringBuffer();
    param.append("appid=YOUR_IFLYTEK_APP_ID")
        .append(",")
        .append("engine_mode=msc");
    SpeechUtility.createUtility(context2, param.toString());
  }

  /**
   * 注册页面生命周期回调,页面恢复时检查剪贴板中的地图链接
   */
  private static void initParse() {
    // Without a callback no lifecycle hooks are registered, so clipboard links are never offered.
    // The cast below needs context2 to be the Application; any other Context throws
    // ClassCastException.
    if (config2.callback == null) {
      return;
    }
    ((Application) context2)
        .registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

      @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      }

      @Override public void onActivityStarted(Activity activity) {
      }

      @Override public void onActivityResumed(Activity activity) {
        // On API 23 and above the prompt runs only once READ_EXTERNAL_STORAGE has been granted at
        // runtime. Older versions grant permissions at install, so the check is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          if (ContextCompat.checkSelfPermission(context2,
              Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            showOpenMapDialog(activity);
          }
        } else {
          showOpenMapDialog(activity);
        }
      }

      @Override public void onActivityPaused(Activity activity) {
        if (pendingDialog != null) {
          pendingDialog.dismiss();
          pendingDialog = null;
        }
      }

      @Override public void onActivityStopped(Activity activity) {
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      }

      @Override public void onActivityDestroyed(Activity activity) {
      }
    });
  }

  /**
   * Offers the link only when the clipboard text contains "map_id" and the appKey from the
   * inherited appConfig. Example: with appKey K, "ips:map_id=12&key=K&loc_name=Gate%201" yields
   * extras map_id=12 and loc_name "Gate 1", and the key=K pair is ignored.
   */
  private static void showOpenMapDialog(Activity activity) {
    String clipBoard = AppUtils.readClipboard(context2);
    if (clipBoard.contains("map_id") && appConfig != null && appConfig.getAppKey() != null && clipBoard
        .contains(appConfig.getAppKey())) {
      // Drops everything up to and including the first colon. With no colon, indexOf returns -1
      // and the whole text is kept.
      clipBoard =
          clipBoard.substring(clipBoard.indexOf(":") + 1, clipBoard.length());
      String[] values = clipBoard.split("&");
      if (values.length > 0) {
        List<String> list = Arrays.asList(values);
        Intent intent = new Intent(context2, IpsMapActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (int i = 0; i < list.size(); i++) {
          String[] strs = list.get(i).split("=");
          // Pairs that do not split into exactly two parts are skipped, for example an empty value
          // or an '=' inside the value. Unknown keys are also skipped.
          if (strs.length == 2) {
            if (strs[0].equals("map_id")) {
              intent.putExtra("map_id", strs[1]);
            } else if (strs[0].equals("group_id")) {
              groupId = strs[1];
              intent.putExtra("group_id", groupId);
            } else if (strs[0].equals("loc_name")) {
              // A malformed percent escape makes decode throw IllegalArgumentException. loc_name
              // is then sent as empty, and the stored locName keeps its old value.
              try {
                locName = URLDecoder.decode(strs[1], "UTF-8");
                intent.putExtra("loc_name", locName);
              } catch (UnsupportedEncodingException e) {
                intent.putExtra("loc_name", "");
                e.printStackTrace();
              } catch (IllegalArgumentException e) {
                intent.putExtra("loc_name", "");
                e.printStackTrace();
              }
            } else if (strs[0].equals("loc_floor")) {
              intent.putExtra("loc_floor", strs[1]);
            } else if (strs[0].equals("lat")) {
              intent.putExtra("lat", strs[1]);
            } else if (strs[0].equals("lng")) {
              intent.putExtra("lng", strs[1]);
            }
          }
        }
        // Stored so the pause callback can dismiss it. Confirm finishes an open IpsMapActivity and
        // starts this intent; cancel clears the clipboard.
        pendingDialog = new ConfirmAlertDialog(activity,
            context2.getString(AppResources.StringRes.ipsmap_dilog_content),
            OpenMapClickListener.create(activity, intent), CancelClickListener.getInstance());
      }
    }
  }

  /**
   * Clearing the clipboard stops the same link from being offered again on the next resume; dialog
   * and which are not used.
   */
  static void onDialogCancel(DialogInterface dialog, int which) {
    AppUtils.clearClipboard(context2);
  }

  /**
   * No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity; starting an activity
   * from a non-Activity context needs that flag.
   */
  public static void openMap(Context context, String mapId) {
    Intent intent = new Intent(context, IpsMapActivity.class);
    intent.putExtra("map_id", mapId);
    context.startActivity(intent);
  }

  /**
   * Returns the configured MapCallback, or null if none was set. init must have run first because
   * config2 is dereferenced.
   */
  public static MapCallback startBackgroundService() {
    return config2.callback;
  }
}
