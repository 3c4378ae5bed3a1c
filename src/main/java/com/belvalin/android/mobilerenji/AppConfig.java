package com.belvalin.android.mobilerenji;

/**
 * AppConstants under the name some screens use (AppConfig.APP_ID is AppConstants.APP_ID).
 */
public class AppConfig extends AppConstants {
}
