/*
 * Serves each OkHttp request from the Mocker when it returns a response, and otherwise passes the
 * request down the chain, printing the stack trace of any exception from that call before
 * rethrowing it.
 */
package com.belvalin.android.mobilerenji.interceptor;

import com.belvalin.android.mobilerenji.data.mock.Mocker;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {
    private Mocker cache;

    public CacheInterceptor(Mocker mocker) {
        this.cache = mocker;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = cache.mockResponse(request);
        // A non-null mock ends the chain here, so later interceptors and the network never see the
        // request.
        if (response != null) {
            return response;
        } else {
            try {
                response = chain.proceed(request);
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
            return response;
        }
    }
}
