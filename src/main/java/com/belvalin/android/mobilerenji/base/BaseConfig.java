/*
 * Gives subclasses the application's server URL, read once per instance.
 */
package com.belvalin.android.mobilerenji.base;

import com.belvalin.android.mobilerenji.AppApplication;

public class BaseConfig {

    protected String serverUrl = AppApplication.getInstance().getServerUrl();

}
