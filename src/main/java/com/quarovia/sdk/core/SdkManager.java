package com.quarovia.sdk.core;

import android.content.Context;

import com.parse.Parse;
import com.parse.ParseObject;
import com.quarovia.model.parse.AndroidLsr;
import com.quarovia.model.parse.AppInfo;
import com.quarovia.model.parse.BackgroundInfo;
import com.quarovia.model.parse.BaiduKey;
import com.quarovia.model.parse.BeaconMap;
import com.quarovia.model.parse.District2;
import com.quarovia.model.parse.FeedBack;
import com.quarovia.model.parse.IpsUser;
import com.quarovia.model.parse.LocationShare;
import com.quarovia.model.parse.MappingProject;
import com.quarovia.model.parse.NavigationPhoto;
import com.quarovia.model.parse.Partner;
import com.quarovia.model.parse.Poi;
import com.quarovia.model.parse.PoiGenre;
import com.quarovia.model.parse.Punch;
import com.quarovia.model.parse.Synonym;
import com.quarovia.sdk.core.util.Logger;

/**
 * Core of the map SDK: keeps the application context and the config, and connects the Parse
 * client to the map backend.
 */
public class SdkManager {

    /**
     * Setting that points the Parse client at the map backend; the default is a parse-server on
     * this machine.
     */
    public static final String SERVER_SETTING = "ipsmap.parse.server";
    /**
     * Setting for the Parse application id; the default is the appKey of the config.
     */
    public static final String APP_ID_SETTING = "ipsmap.parse.appId";
    public static final String DEFAULT_SERVER = "http://localhost:1337/parse/";

    public static Context context;
    protected static SdkConfig appConfig;

    protected static final Object LOCK = new Object();
    private static boolean parseReady = false;

    /**
     * Keeps the context and config and initializes Parse once; later calls only replace the
     * config.
     */
    public static void init(SdkConfig config) {
        synchronized (LOCK) {
            if (config.context == null) {
                throw new RuntimeException("context is null");
            }
            context = config.context;
            appConfig = config;
            Logger.setEnabled(config.debugMode);
            if (!parseReady) {
                registerParseClasses();
                String appId = System.getProperty(APP_ID_SETTING, config.appKey);
                Parse.initialize(new Parse.Configuration.Builder(context)
                        .applicationId(appId)
                        .server(System.getProperty(SERVER_SETTING, DEFAULT_SERVER))
                        .build());
                parseReady = true;
            }
        }
    }

    private static void registerParseClasses() {
        ParseObject.registerSubclass(AndroidLsr.class);
        ParseObject.registerSubclass(AppInfo.class);
        ParseObject.registerSubclass(BackgroundInfo.class);
        ParseObject.registerSubclass(BaiduKey.class);
        ParseObject.registerSubclass(BeaconMap.class);
        ParseObject.registerSubclass(District2.class);
        ParseObject.registerSubclass(FeedBack.class);
        ParseObject.registerSubclass(IpsUser.class);
        ParseObject.registerSubclass(LocationShare.class);
        ParseObject.registerSubclass(MappingProject.class);
        ParseObject.registerSubclass(NavigationPhoto.class);
        ParseObject.registerSubclass(Partner.class);
        ParseObject.registerSubclass(Poi.class);
        ParseObject.registerSubclass(PoiGenre.class);
        ParseObject.registerSubclass(Punch.class);
        ParseObject.registerSubclass(Synonym.class);
    }

    /**
     * Values the SDK hands to other apps, such as the URL scheme of shared links.
     */
    public static class Config {

        /**
         * The scheme of the links this app opens: the package name of the host app.
         */
        public static String getScheme() {
            return context == null ? "" : context.getPackageName();
        }
    }

    public static class SdkConfig {

        private final Context context;
        private final String appKey;
        private final boolean debugMode;
        private final boolean analyticsEnabled;

        private SdkConfig(Builder builder) {
            context = builder.context;
            appKey = builder.appKey;
            debugMode = builder.debugMode;
            analyticsEnabled = builder.analyticsEnabled;
        }

        public String getAppKey() {
            return appKey;
        }

        public boolean isAnalyticsEnabled() {
            return analyticsEnabled;
        }

        public static final class Builder {

            private final Context context;
            private String appKey;
            private boolean debugMode;
            private boolean analyticsEnabled;

            public Builder(Context context) {
                this.context = context;
            }

            public Builder setAppKey(String appKey) {
                this.appKey = appKey;
                return this;
            }

            public Builder setDebugMode(boolean debugMode) {
                this.debugMode = debugMode;
                return this;
            }

            public Builder setAnalyticsEnabled(boolean analyticsEnabled) {
                this.analyticsEnabled = analyticsEnabled;
                return this;
            }

            public SdkConfig build2() {
                return new SdkConfig(this);
            }
        }
    }
}
