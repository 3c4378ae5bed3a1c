/*
 * Turns an RxJava 1 stream of HttpResponse envelopes into their results. A failed envelope becomes
 * an ApiException with the server's message or a fixed fallback, and a null result also becomes
 * one. Work is subscribed on the io scheduler and delivered on the Android main thread.
 */
package com.belvalin.android.mobilerenji.data.remote;

import com.belvalin.android.mobilerenji.data.entity.HttpResponse;

public class ResponseTransformer {

    public static <T> rx.Observable.Transformer<HttpResponse<T>, T> responseTransformer() {
        return new rx.Observable.Transformer<HttpResponse<T>, T>() {
            @Override
            public rx.Observable<T> call(rx.Observable<HttpResponse<T>> call) {
                return call.map(new rx.functions.Func1<HttpResponse<T>, T>() {
                    @Override
                    public T call(HttpResponse<T> response) {
                        if (!response.isSuccessful()) {
                            if (response.getError() != null) {
                                throw new ApiException(response.getError().getMessage());
                            } else {
                                throw new ApiException("未知错误");
                            }

                        } else {
                            // This makes onNext never receive null, even from a successful
                            // envelope.
                            if (response.getResult() == null)
                                throw new ApiException("暂无数据");
                            return response.getResult();
                        }
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }
}
