/*
 * Typed view of the Parse class "BaiduKey". It returns the stored package name, app id, API key,
 * app name and secret key strings of one record, and each getter yields null when its column is
 * absent.
 */
package com.quarovia.model.parse;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("BaiduKey")
public class BaiduKey extends ParseObject {

    public BaiduKey() {
    }

    public String getPackageName() {
        return getString("packageName");
    }

    public String getAppId() {
        return getString("appId");
    }

    public String getApiKey() {
        return getString("apiKey");
    }

    public String getAppName() {
        return getString("appName");
    }

    public String getSecretKey() {
        return getString("secretKey");
    }
}
