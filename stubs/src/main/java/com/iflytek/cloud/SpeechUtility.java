// Stand-in for iFlytek MSC's SpeechUtility (speech SDK, not served): keeps the init parameters, no speech engine.
package com.iflytek.cloud;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * createUtility() parses the "key=value,key=value" parameter string and keeps one process-wide
 * instance, as the SDK does; there is no engine behind it.
 */
public class SpeechUtility {

    private static SpeechUtility utility;

    private final Context context;
    private final Map<String, String> params = new LinkedHashMap<>();

    private SpeechUtility(Context context, String params) {
        this.context = context;
        if (params != null) {
            for (String pair : params.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    this.params.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(context.getApplicationContext() != null ? context.getApplicationContext() : context, params);
        return utility;
    }

    public static synchronized SpeechUtility getUtility() {
        return utility;
    }

    /** A value given to createUtility, e.g. "appid" or "engine_mode"; null when not given. */
    public String getParameter(String key) {
        return params.get(key);
    }
}
