/*
 * Wraps another Retrofit converter factory so each response is first read as an HttpResponse
 * envelope and checked for success, and only then is its result converted to the type the API
 * method declares. Request bodies pass straight to the delegate. The result is turned back into
 * JSON with a local Gson, so the delegate must be able to read both HttpResponse and the declared
 * type.
 */
package com.belvalin.android.mobilerenji.data.api.converter;

import com.google.gson.Gson;
import com.belvalin.android.mobilerenji.data.api.exception.ApiException;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class GsonResponseConverterFactory extends Converter.Factory {

  private final Converter.Factory delegate;

  private final Gson gson;

  public GsonResponseConverterFactory(Converter.Factory converterFactory) {
    delegate = converterFactory;
    gson = new Gson();
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[]
          parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[]
          annotations, Retrofit retrofit) {

    // The delegate is asked for an HttpResponse converter whatever type the method declares, and
    // the cast to it is unchecked.
    final Converter<ResponseBody, HttpResponse> responseConverter = (Converter<ResponseBody,
            HttpResponse>) delegate.responseBodyConverter(HttpResponse.class,
            annotations, retrofit);

    final Converter<ResponseBody, ?> resultConverter = delegate
            .responseBodyConverter(type, annotations, retrofit);

    // Unwraps the HttpResponse envelope and converts its result to the requested type
    return new Converter<ResponseBody, Object>() {
      @Override
      public Object convert(ResponseBody value) throws IOException {

        MediaType mediaType = value.contentType();

        // A response body can be read only once, so its text is kept and new bodies are built from
        // it with the original media type.
        String valueStr = value.string();

        HttpResponse response = responseConverter.convert(ResponseBody.create(mediaType,
                valueStr));

        // A failed envelope becomes an ApiException with the error message and the code parsed as
        // an int; a non-numeric code makes parseInt throw NumberFormatException instead.
        if (!response.isSuccessful()) {
          //请求未成功
          throw new ApiException(response.getError().getMessage(), Integer.parseInt
                  (response.getCode()));
        }

        // A successful envelope with no result is reported as a NullPointerException rather than
        // being converted.
        if (response.getResult() == null) {
          throw new NullPointerException();
        } else {
          return resultConverter.convert(ResponseBody.create(mediaType, gson.toJson
                  (response.getResult())));
        }
      }
    };

  }
}
