/*
 * Static helpers used across the SDK. They cover duration formatting with localized units, Base64
 * of strings, a four-digit random code, a device UUID built from Build fields, clipboard read and
 * clear, a map-version lookup and keyboard hiding. The two formatting methods read strings through
 * SdkManager.context, so that field must be set before they run.
 */
package com.quarovia.sdk.core.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.quarovia.sdk.R;
import com.quarovia.sdk.core.SdkManager;
import com.fenrovia.engine.MapController;

import java.util.UUID;

public class AppUtils {

    /**
     * Divides by 1.5 and then by 60, then shows whole minutes, or whole seconds when under a
     * minute. For example, 180 gives 180/1.5/60 = 2 minutes, and 45 gives 0.5 minutes, shown as 30
     * seconds.
     */
    public static String formatDuration(double duration) {
        String durationStr = "";
        double durationMinute = duration / 1.5 / 60;
        if (durationMinute >= 1) {
            durationStr = (int) durationMinute + SdkManager.context.getString(R.string.ipsmap_minute_2);
        } else {
            durationStr = (int) (durationMinute * 60) + SdkManager.context.getString(R.string.ipsmap_second);
        }
        return durationStr;
    }

    public static String formatSeconds(int duration) {
        String durationStr = duration + SdkManager.context.getString(R.string.ipsmap_second);
        // Under 60 only seconds are shown; otherwise minutes plus the remaining seconds are shown,
        // so 125 gives 2 minutes and 5 seconds.
        if (duration >= 60) {
            durationStr = (duration / 60) + SdkManager.context.getString(R.string.ipsmap_minute_3) + (duration % 60)
                    + SdkManager.context.getString(R.string.ipsmap_second);
        }
        return durationStr;
    }

    public static String encodeBase64(String s) {
        // Null or empty input returns null rather than "". getBytes uses the platform default
        // charset, and Base64.DEFAULT wraps long output with line breaks.
        if (TextUtils.isEmpty(s)) return null;
        return Base64.encodeToString(s.getBytes(), Base64.DEFAULT);
    }

    public static String decodeBase64(String s) {
        if (TextUtils.isEmpty(s)) return null;
        return new String(Base64.decode(s.getBytes(), Base64.DEFAULT));
    }

    public static String randomCode() {
        int randomCodeLength = 4;
        // Math.random stays below 1, which keeps the value in 0..9999. The loop then pads it with
        // leading zeros to four digits, so 42 becomes "0042".
        int verifyCode = (int) (10000 * Math.random());
        String code = verifyCode + "";
        while(randomCodeLength - code.length() > 0) {
            code = '0' + code;
        }
        return code;
    }

    public static String deviceId() {
        String uniqueDeviceID;
        // Each Build field's length mod 10 gives one digit, so the short id is a 13-digit string.
        // Its hashCode forms the UUID's high 64 bits.
        String m_szDevIDShort = "" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10)
                + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10)
                + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10)
                + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);
        try {
            // SERIAL is read reflectively. If the lookup or read fails, including a null value,
            // the low bits fall back to the hash of the literal "serial", so the id then depends
            // only on the Build lengths.
            String serial = Build.class.getField("SERIAL").get(null).toString();
            UUID deviceUuid = new UUID(m_szDevIDShort.hashCode(), serial.hashCode());
            uniqueDeviceID = deviceUuid.toString();
        } catch (Exception exception) {
            UUID deviceUuid = new UUID(m_szDevIDShort.hashCode(), "serial".hashCode());
            uniqueDeviceID = deviceUuid.toString();
        }
        return uniqueDeviceID ;
    }

    public static String readClipboard(Context context) {
        String text = "";
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = clipboard.getPrimaryClip();
        // Returns "" when there is no clip, no item, or no text in the first item; only the first
        // item is read.
        if (data != null && data.getItemCount() > 0) {
            ClipData.Item item = data.getItemAt(0);
            if (item.getText() != null) text = item.getText().toString();
        }
        return text;
    }

    public static void clearClipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", "");
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Index i of getMapVersions() is returned for the first i whose getMapNames() entry equals mapName. Returns "" when
     * the controller, its list, or a match is missing.
     */
    public static String lookupValue(MapController mapController, String mapName) {
        String mapVersion = "";
        for (int i = 0; mapController != null && mapController.getMapNames() != null && i < mapController.getMapNames().size(); i++) {
            if (mapController.getMapNames().get(i).equals(mapName)) {
                mapVersion = mapController.getMapVersions().get(i);
                break;
            }
        }
        return mapVersion;
    }

    /**
     * Hides the soft keyboard of the activity's focused view, if any.
     */
    public static void closeKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
