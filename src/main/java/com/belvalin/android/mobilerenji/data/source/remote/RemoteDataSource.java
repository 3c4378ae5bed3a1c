package com.belvalin.android.mobilerenji.data.source.remote;

import retrofit2.Retrofit;

/**
 * Where the remote calls come from: the two Retrofit instances of the hospital API client.
 */
public interface RemoteDataSource {

    Retrofit getRetrofit();

    Retrofit getRxRetrofit();
}
