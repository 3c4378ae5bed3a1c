package com.belvalin.android.mobilerenji.util;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * 反调试检测
 */
public class AntiDebug {

    /**
     * True when the app is built debuggable or a debugger is attached.
     */
    public static boolean isDebuggable(Activity activity) {
        boolean debuggableBuild = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return debuggableBuild || Debug.isDebuggerConnected();
    }

    /**
     * Finishes the activity when another process traces this one (TracerPid in
     * /proc/self/status is not 0), as a native debugger does.
     */
    public static void protect(Activity activity) {
        if (getTracerPid() > 0) {
            activity.finish();
        }
    }

    private static int getTracerPid() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/self/status"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("TracerPid:")) {
                    return Integer.parseInt(line.substring("TracerPid:".length()).trim());
                }
            }
        } catch (IOException | NumberFormatException e) {
            return 0;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return 0;
    }
}
