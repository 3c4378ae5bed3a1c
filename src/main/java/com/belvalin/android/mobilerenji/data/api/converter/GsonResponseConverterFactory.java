package com.belvalin.android.mobilerenji.data.api.converter;

import com.google.gson.Gson;
import com.belvalin.android.mobilerenji.data.api.exception.ApiException;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;

import d.e_2;
import d.n;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class GsonResponseConverterFactory extends e_2.a_2 {

  private final e_2.a_2 delegate;

  private final Gson gson;

  public GsonResponseConverterFactory(e_2.a_2 converterFactory) {
    delegate = converterFactory;
    gson = new Gson();
  }

  @Override
  public e_2<?, RequestBody> a(Type type, Annotation[]
          parameterAnnotations, Annotation[] methodAnnotations, n retrofit) {
    return delegate.a(type, parameterAnnotations, methodAnnotations, retrofit);
  }

  @Override
  public e_2<ResponseBody, ?> a(Type type, Annotation[]
          annotations, n retrofit) {

    // Every response is first read as the HttpResponse envelope, whatever type the method
    // declares.
    final e_2<ResponseBody, HttpResponse> responseConverter = (e_2<ResponseBody,
            HttpResponse>) delegate.a(HttpResponse.class,
            annotations, retrofit);

    final e_2<ResponseBody, ?> resultConverter = delegate
            .a(type, annotations, retrofit);

    // Unwraps the HttpResponse envelope and converts its result to the requested type
    return new e_2<ResponseBody, Object>() {
      @Override
      public Object a(ResponseBody value) throws IOException {

        MediaType mediaType = value.contentType();

        // A ResponseBody can be read only once, so the text is kept and fresh bodies are built
        // from it.
        String valueStr = value.string();

        HttpResponse response = responseConverter.a(ResponseBody.create(mediaType,
                valueStr));

        // A non-numeric code makes parseInt throw NumberFormatException instead of ApiException.
        if (!response.isSuccessful()) {
          //请求未成功
          throw new ApiException(response.getError().getMessage(), Integer.parseInt
                  (response.getCode()));
        }

        // A successful envelope with a null result throws here, so callers never receive null.
        if (response.getResult() == null) {
          throw new NullPointerException();
        } else {
          // The result is turned back into JSON and parsed again as the declared type, e.g. a map
          // becomes a LoginTokenEntity.
          return resultConverter.a(ResponseBody.create(mediaType, gson.toJson
                  (response.getResult())));
        }
      }
    };

  }
}
