/*
 * Sets up the Fresco image pipeline with its default configuration for the given application.
 */
package com.belvalin.android.mobilerenji.util;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Fresco 初始化
 */
public class FrescoInitializer {

    public static void initFresco(Application application) {
        Fresco.initialize(application);
    }
}
