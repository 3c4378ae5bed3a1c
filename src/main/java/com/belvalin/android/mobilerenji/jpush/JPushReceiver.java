/*
 * Handles JPush broadcasts: every delivery is logged with its extras, then the action picks a
 * branch. Registration, rich-push and connection events are only logged, and custom messages go to
 * an empty handler. A received notification records the new-message flag and shows red dots on any
 * live MainActivity. An opened notification relaunches the app or, when a token exists, opens
 * MessageActivity; both paths read the AppApplication singleton for the token and activity stack.
 */
package com.belvalin.android.mobilerenji.jpush;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.framework.app.base.ActivityStack;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.util.AppUtils;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.data.local.repository.AnalyticsTracker;
import com.belvalin.android.mobilerenji.ui.main.MainActivity;
import com.belvalin.android.mobilerenji.ui.person.mymessage.MessageActivity;

import java.util.Iterator;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The extras dump is built before the action is examined, so every broadcast, handled or
        // not, is logged in full.
        Logger.warn("JPush", "[JPushReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        // Putting the constant first keeps the chain from throwing on a null action; such an
        // intent falls through to the unhandled branch.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Logger.warn("JPush", "[JPushReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.warn("JPush", "[JPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            processCustomMessage(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.warn("JPush", "[JPushReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Logger.warn("JPush", "[JPushReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            // The flag is set before the process check, so it is recorded whether or not the app
            // is running.
            AnalyticsTracker.setHasNewMessage(AppApplication.getInstance().getApplicationContext(), true);

            // Red dots go only to MainActivity instances already on the app's activity stack, and
            // every such instance found is updated.
            if (AppUtils.isAppAlive(context, context.getPackageName())) {
                Vector<Activity> activities = AppApplication.getInstance().getActivityStack().getActivities();
                if (activities.size() > 0) {
                    for (Activity activity : activities) {
                        if (activity instanceof MainActivity) {
                            ((MainActivity) activity).showRedDots();
                        }
                    }
                }
            }

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger.warn("JPush", "[JPushReceiver] 用户点击打开了通知");
            openNotification(context, bundle);

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Logger.warn("JPush", "[JPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Logger.info("JPush", "[JPushReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Logger.warn("JPush", "[JPushReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Custom messages are logged in onReceive and then passed here, where nothing further is done
     * with them.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Typed getters are used for the int and boolean keys so their values print correctly;
        // every other key is read with getString, so a non-string value there prints as null.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra is logged and skipped; otherwise it is parsed as a JSON object
                // and each top-level key is appended with its optString value, so {"type":"1"}
                // yields "key:cn.jpush.android.EXTRA, value: [type - 1]".
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Logger.debug("JPush", "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:").append(key).append(", value: [").append(myKey).append(" - ").append(json.optString(myKey)).append("]");
                    }
                } catch (JSONException e) {
                    // A malformed extra loses only its own lines; the loop goes on with the
                    // remaining keys.
                    Logger.error("JPush", "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * Chooses where a tapped notification leads: a dead process or an empty activity stack
     * relaunches the app through its launcher intent; with activities present and a token,
     * MessageActivity starts from the stack's first entry; without a token nothing opens.
     */
    private void openNotification(Context context, Bundle bundle) {
        if (AppUtils.isAppAlive(context, context.getPackageName())) {
            Logger.debug("[JPushReceiver] app alive");

            // Debug output only; it does not affect which branch runs.
            printActivityStack();

            Vector<Activity> activities = AppApplication.getInstance().getActivityStack().getActivities();
            if (activities.size() == 0) {
                launchApp(context);
            } else {
                if (TextUtils.isEmpty(AppApplication.getInstance().getToken())) {
                    Logger.debug("[JPushReceiver] token null");

                } else {
                    Activity _activity = activities.get(0);
                    // Starting from an existing activity keeps the new screen in that activity's
                    // task, so no NEW_TASK flag is set here.
                    Intent i = new Intent(_activity, MessageActivity.class);
                    _activity.startActivity(i);

                }
            }
        } else {
            Logger.debug("[JPushReceiver] app not alive");
            launchApp(context);
        }
    }

    /**
     * The receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK is required to start
     * the package's launcher entry; RESET_TASK_IF_NEEDED resets an existing task when it is
     * brought forward.
     */
    private void launchApp(Context context) {
        Intent launchIntent = context.getPackageManager().
                getLaunchIntentForPackage(context.getPackageName());
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        launchIntent.putExtras(new Bundle());
        context.startActivity(launchIntent);
    }

    /**
     * Logs each step of the lookup, from application to stack to activity list, then each
     * activity's simple class name; it writes debug output and changes nothing.
     */
    private void printActivityStack() {
        AppApplication application = AppApplication.getInstance();
        if (application == null) {
            Logger.debug("[JPushReceiver] AppApplication null");
        } else {
            Logger.debug("[JPushReceiver] AppApplication not null");
            ActivityStack activityStack = application.getActivityStack();
            if (activityStack == null) {
                Logger.debug("[JPushReceiver] ActivityStack null");
            } else {
                Logger.debug("[JPushReceiver] ActivityStack not null");
                Vector<Activity> activities = activityStack.getActivities();
                Logger.debug("[JPushReceiver] activities size " + activities.size());
                if (activities == null) {
                    Logger.debug("[JPushReceiver] activities null");
                } else {
                    Logger.debug("[JPushReceiver] activities not null");
                    for (Activity activity : activities) {
                        Logger.debug("[JPushReceiver] " + activity.getClass().getSimpleName());
                    }
                }
            }
        }
    }

}
