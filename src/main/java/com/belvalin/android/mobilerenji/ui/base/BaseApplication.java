/*
 * Application base that installs LeakCanary outside its analysis process and logs
 * application-level callbacks under the concrete class name.
 */
package com.belvalin.android.mobilerenji.ui.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.belvalin.android.mobilerenji.util.Logger;
import com.squareup.leakcanary.LeakCanary;

public class BaseApplication extends Application {
    /**
     * Simple name of the runtime subclass, used as the log prefix.
     */
    protected String className = getClass().getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        // 检查为真时跳过后续初始化
        if (LeakCanary.isInAnalyzerProcess((Context) this)) {
            return;
        }
        LeakCanary.install(this);
        Logger.debug(className + "------onCreate");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Logger.debug(className + "------onTerminate");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.debug(className + "------onConfigurationChanged --");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.debug(className + "------onLowMemory");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // level is the trim level the system passes in, logged unchanged.
        Logger.debug(className + "------onTrimMemory level--" + level);
    }
}
