package com.belvalin.android.mobilerenji.data.source.local;

import android.content.Context;

import com.belvalin.android.mobilerenji.data.local.LocalDataSourceImpl;

/**
 * Start-up hook of the local store: builds the greenDAO-backed local data source once, over the
 * session the application opened, so it is ready before the first screen needs it.
 */
public class LocalDataSource {

    private static com.belvalin.android.mobilerenji.data.local.LocalDataSource instance;

    /**
     * Safe to call more than once; later calls keep the first instance.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new LocalDataSourceImpl();
        }
    }
}
