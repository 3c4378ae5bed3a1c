// Stand-in for JPush for Android's JPushInterface (push service, not served): a plain local registration, no push channel.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.security.SecureRandom;

/**
 * init() registers this install once: it makes a registration id, keeps it in the app's
 * preferences and announces it with the REGISTRATION broadcast to the app's own receivers, the way
 * the push service does. No messages ever arrive; getRegistrationID() is empty until init() ran.
 */
public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";

    private static final String PREFS = "jpush_standin";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private JPushInterface() {
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, "");
        if (id.isEmpty()) {
            id = newRegistrationId();
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        Intent intent = new Intent(ACTION_REGISTRATION_ID);
        intent.setPackage(app.getPackageName());
        intent.putExtra(EXTRA_REGISTRATION_ID, id);
        app.sendBroadcast(intent);
    }

    /** The id made by init(), or "" before the first init(). */
    public static String getRegistrationID(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REGISTRATION_ID, "");
    }

    private static String newRegistrationId() {
        // 19 hexadecimal digits, the length of the service's ids.
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(19);
        for (int i = 0; i < 19; i++) {
            sb.append(Character.forDigit(random.nextInt(16), 16));
        }
        return sb.toString();
    }
}
