package com.belvalin.android.mobilerenji.data.remote;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.belvalin.android.mobilerenji.data.api.JsonRpcInterceptor;
import com.belvalin.android.mobilerenji.data.api.converter.GsonResponseConverterFactory;
import com.belvalin.android.mobilerenji.interceptor.HttpLogger;
import com.belvalin.android.mobilerenji.util.SignInterceptor;

import d.a.a.i;
import d.a.b.h;
import d.n;

import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class ApiClient {

  private static ApiClient instance;

  private OkHttpClient okHttpClient;

  private n retrofit, retrofit_string;

  private ApiClient() {

  }

  /**
   * Created lazily on the first call. Later calls return the same instance.
   */
  public static ApiClient getInstance() {
    if (instance == null) {
      synchronized (ApiClient.class) {
        if (instance == null) {
          instance = new ApiClient();
        }
      }
    }
    return instance;
  }

  public n getRetrofit() {
    if (retrofit == null) {
      retrofit = new n.a_2().a("https://api.example/api/")
          .a(d.b.a.a_2.a())
          .a(i.a())
          .a(getOkHttpClient())
          .a();
    }
    return retrofit;
  }

  /**
   * Differs from getRetrofit only in the two factories passed in. Both use getOkHttpClient(), so
   * they share timeouts, interceptors and pins.
   */
  public n getRxRetrofit() {
    if (retrofit_string == null) {
      retrofit_string = new n.a_2().a("https://api.example/api/")
          .a(new GsonResponseConverterFactory(d.b.a.a_2.a()))
          .a(h.a())
          .a(getOkHttpClient())
          .a();
    }
    return retrofit_string;
  }

  public OkHttpClient getOkHttpClient() {
    if (okHttpClient == null) {
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      // Connect and write get 10 s each, while reading gets 30 s.
      builder.connectTimeout(10, TimeUnit.SECONDS);
      builder.writeTimeout(10, TimeUnit.SECONDS);
      builder.readTimeout(30, TimeUnit.SECONDS);
      // Application interceptors run in the order added, so SignInterceptor gets the request as
      // JsonRpcInterceptor passes it on. Reordering them changes what SignInterceptor sees.
      builder.addInterceptor(new JsonRpcInterceptor());
      builder.addInterceptor(new SignInterceptor());
      // Network interceptors see each request as sent on the wire, after all the application
      // interceptors above.
      builder.addNetworkInterceptor(new StethoInterceptor());
      builder.addNetworkInterceptor(createLoggingInterceptor());

      // Connections to api.example succeed only if the server's chain holds a key matching one of
      // these pins. Listing several keeps connections working when one key is replaced.
      CertificatePinner certificatePinner = new CertificatePinner.Builder().add("api.example",
          "sha256/jk7fimg0/u2gECUzbkkjYe945fkFvec1hYbb2DxBlks=",
          "sha256/48hXNwn3laJAzsrIBprOcewUb097BGNL7e+MVM7Rcis=",
          "sha256/GI75anSEdkuHj05mreE0Sd9jE6dVqUIzzXRHHlZBVbI=",
          "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E="
      ).build();
      builder.certificatePinner(certificatePinner);
      okHttpClient = builder.build();
    }
    return okHttpClient;
  }

  private HttpLoggingInterceptor createLoggingInterceptor() {
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
    // Level NONE logs nothing, so HttpLogger gets no output until this level is raised.
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    return loggingInterceptor;
  }
}
