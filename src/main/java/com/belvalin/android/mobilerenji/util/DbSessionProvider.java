package com.belvalin.android.mobilerenji.util;

import android.content.Context;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.data.entity.UserInfo;

/**
 * Names the user whose cached data the local store reads and writes.
 */
public class DbSessionProvider {

    /**
     * The signed-in user's id (AppUId), or "" when nobody is signed in.
     */
    public static String getUserName(Context context) {
        UserInfo user = AppApplication.getInstance().getUserInfo();
        return user == null || user.getAppUId() == null ? "" : user.getAppUId();
    }

    public static String get(Context context) {
        return getUserName(context);
    }
}
