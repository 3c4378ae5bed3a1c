package com.belvalin.android.mobilerenji.util;

import android.text.TextUtils;

import com.belvalin.android.mobilerenji.AppApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the signed-in user's "Authorization: Bearer <access_token>" to requests that carry no
 * Authorization header of their own.
 */
public class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String authorization = AppApplication.getInstance().getAuthorization();
        if (request.header("Authorization") != null || TextUtils.isEmpty(authorization)) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Authorization", authorization).build());
    }
}
