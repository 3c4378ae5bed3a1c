package com.belvalin.android.mobilerenji.util;

import android.text.TextUtils;

import com.belvalin.android.mobilerenji.AppApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the session on the JSON-RPC calls: a request that carries no Authorization header of its
 * own gets the bearer token of the logged-in user, so the server knows whose data is asked for.
 * Requests made before login, or with their own Authorization (OAuth client id, explicit token),
 * pass unchanged.
 */
public class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("Authorization") == null) {
            String authorization = AppApplication.getInstance().getAuthorization();
            if (!TextUtils.isEmpty(authorization)) {
                request = request.newBuilder().header("Authorization", authorization).build();
            }
        }
        return chain.proceed(request);
    }
}
