/*
 * Rewrites requests marked with a Transfer_Parameter header into a JSON-RPC style POST. The header
 * value becomes the method name, and the multipart parts, each read as UTF-8 text and joined with
 * commas, become the params. A NO_ARRAY header leaves the params bare instead of wrapping them in
 * an array. Requests without the marker pass through unchanged.
 */
package com.belvalin.android.mobilerenji.data.api;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 数据接口的json rpc实现
 * <p>
 * 将普通的post，构造成一个可识别的json rpc
 */
public class JsonRpcInterceptor implements Interceptor {

    private static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The header's value is the RPC method name, and its presence alone marks the request for
        // rewriting.
        String method = request.header("Transfer_Parameter");
        if (method != null) {
            // 上传了参数，必须post，body类型是MultipartBody
            MultipartBody body = (MultipartBody) request.body();

            List<MultipartBody.Part> parts = body.parts();
            StringBuilder sb = new StringBuilder();
            for (MultipartBody.Part part : parts) {
                // 暂时不操作name

                sb.append(readBody(part.body()));
                sb.append(",");
            }
            // Removes the comma the loop left after the last part; with no parts the builder stays
            // empty and nothing is removed.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            // NO_ARRAY only switches the body shape, and both marker headers are stripped here, so
            // neither is forwarded down the chain.
            if (request.header("NO_ARRAY") != null) {
                // 参数没有数组包装
                Request jsonRequest = request.newBuilder()
                        .post(RequestBody.create(mediaType, buildRpcBodyNoArray(method, sb.toString())))
                        .removeHeader("Transfer_Parameter").removeHeader("NO_ARRAY").build();
                return chain.proceed(jsonRequest);

            } else {
                // 重新构造一个json-rpc
                Request jsonRequest = request.newBuilder()
                        .post(RequestBody.create(mediaType, buildRpcBody(method, sb.toString())))
                        .removeHeader("Transfer_Parameter") // 去掉这个临时头
                        .build();
                return chain.proceed(jsonRequest);
            }
        } else {
            return chain.proceed(request);
        }
    }

    private String buildRpcBody(String method, String params) {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"method\":\"").append(method).append("\",\"params\":[");
        // A single part whose text is exactly two quote characters yields empty params, so method
        // m gives {"method":"m","params":[]}, while params {"a":1} give
        // {"method":"m","params":[{"a":1}]}.
        if (!params.equals("\"\"")) {
            sb.append(params);
        }
        sb.append("]}");
        return sb.toString();
    }

    /**
     * Same as buildRpcBody without the brackets: method m with params {"a":1} becomes
     * {"method":"m","params":{"a":1}}.
     */
    private String buildRpcBodyNoArray(String method, String params) {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"method\":\"").append(method).append("\",\"params\":");
        if (!params.equals("\"\"")) {
            sb.append(params);
        }
        sb.append('}');
        return sb.toString();
    }


    /**
     * 转换BODY为UTF8
     */
    private String readBody(RequestBody requestBody) {
        try {
            final RequestBody copy = requestBody;
            final Buffer buffer = new Buffer();

            // A part without a body adds an empty string, and the caller still appends its comma.
            if (null != copy)
                copy.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            // On a write failure this marker text is appended like any other part content, so the
            // request still proceeds.
            return "did not work";
        }
    }
}
