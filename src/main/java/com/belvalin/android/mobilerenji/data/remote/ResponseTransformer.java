package com.belvalin.android.mobilerenji.data.remote;

import com.belvalin.android.mobilerenji.data.entity.HttpResponse;

public class ResponseTransformer {

    public static <T> e.d_2.c_2<HttpResponse<T>, T> responseTransformer() {
        return new e.d_2.c_2<HttpResponse<T>, T>() {
            @Override
            public e.d_2<T> a(e.d_2<HttpResponse<T>> call) {
                return call.c(new e.c.d_2<HttpResponse<T>, T>() {
                    @Override
                    public T a(HttpResponse<T> response) {
                        // Failures throw ApiException carrying the server's message. When no error
                        // object came back, a fixed fallback message is used.
                        if (!response.isSuccessful()) {
                            if (response.getError() != null) {
                                throw new ApiException(response.getError().getMessage());
                            } else {
                                throw new ApiException("未知错误");
                            }

                        } else {
                            // A success without a result also throws, so the unwrapped value is
                            // never null.
                            if (response.getResult() == null)
                                throw new ApiException("暂无数据");
                            return response.getResult();
                        }
                    }
                }).b(e.g.a_2.a()).a(e.a.b.a_2.a());
            }
        };
    }
}
