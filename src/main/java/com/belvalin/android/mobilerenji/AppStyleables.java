package com.belvalin.android.mobilerenji;

/**
 * AppResources.Styleable under the name TextItemView uses.
 */
public final class AppStyleables {

    private AppStyleables() {
    }

    public static final class StyleableAttrs extends AppResources.Styleable {
    }
}
