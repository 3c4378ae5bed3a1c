package com.belvalin.android.mobilerenji.util;

import android.content.Context;

/**
 * 设备标识（同 DeviceUtil）
 */
public class DeviceIdUtil {

    public static String getDeviceId(Context context) {
        return DeviceUtil.getDeviceId(context);
    }
}
