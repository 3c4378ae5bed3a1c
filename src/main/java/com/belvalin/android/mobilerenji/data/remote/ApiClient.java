/*
 * Builds and holds the app's single HTTP stack: one OkHttpClient with timeouts, interceptors and
 * certificate pins, shared by two Retrofit instances that are made from it lazily. The static
 * getApiService and its two aliases hand out one ApiService proxy created on the RxJava 1
 * Retrofit. The instance methods forward a request to an ApiService call and return its
 * rx.Observable unchanged, passing any Authorization value through as a header. Two of them build
 * the request body themselves from plain arguments.
 */
package com.belvalin.android.mobilerenji.data.remote;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.belvalin.android.mobilerenji.data.api.JsonRpcInterceptor;
import com.belvalin.android.mobilerenji.data.api.converter.GsonResponseConverterFactory;
import com.belvalin.android.mobilerenji.interceptor.HttpLogger;
import com.belvalin.android.mobilerenji.util.SignInterceptor;

import com.belvalin.android.mobilerenji.data.entity.AndroidResponse;
import com.belvalin.android.mobilerenji.data.entity.AppointmentAndRegisterNotice;
import com.belvalin.android.mobilerenji.data.entity.CheckReportBean;
import com.belvalin.android.mobilerenji.data.entity.CheckReportDetailBean;
import com.belvalin.android.mobilerenji.data.entity.DoctorWithScheduling;
import com.belvalin.android.mobilerenji.data.entity.DtoDeptScheduling;
import com.belvalin.android.mobilerenji.data.entity.DtoHisdept;
import com.belvalin.android.mobilerenji.data.entity.DtoLisReport;
import com.belvalin.android.mobilerenji.data.entity.DtoRisReport;
import com.belvalin.android.mobilerenji.data.entity.EntityAddCard;
import com.belvalin.android.mobilerenji.data.entity.EntityDockHisdoctor;
import com.belvalin.android.mobilerenji.data.entity.EntityHealthCardDetailInfo;
import com.belvalin.android.mobilerenji.data.entity.EntityOperationMsg;
import com.belvalin.android.mobilerenji.data.entity.EntityPortalArticle;
import com.belvalin.android.mobilerenji.data.entity.EntityRegisterConfig;
import com.belvalin.android.mobilerenji.data.entity.EntityUserData;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.entity.MessageDetail;
import com.belvalin.android.mobilerenji.data.entity.RegisterResultInfo;
import com.belvalin.android.mobilerenji.data.source.remote.RemoteDataSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import rx.Observable;

/**
 * The one client of the hospital API. getRetrofit() serves the old calls of {@link ApiService}
 * (RxJava 1, the whole envelope as HttpResponse); getRxRetrofit() serves the JSON-RPC interfaces of
 * data.network (RxJava 2, the envelope unwrapped). The base URL is {@link ServerConfig#getBaseUrl()}.
 */
public class ApiClient implements RemoteDataSource {

  /**
   * Set once by getInstance; the private constructor leaves getInstance as the only way to obtain
   * an ApiClient.
   */
  private static ApiClient instance;

  /**
   * Built on the first getOkHttpClient call and then shared by both Retrofits, so they share
   * interceptors, pins and the connection pool.
   */
  private OkHttpClient okHttpClient;

  /**
   * Each stays null until its getter first runs; both use the same base URL and the same client.
   */
  private Retrofit retrofit, retrofit_string;

  /**
   * The ApiService proxy, created at most once under the class lock in getApiService.
   */
  private ApiService apiService;

  private ApiClient() {

  }

  /**
   * The second null test, made under the class lock, stops two threads that both saw null outside
   * it from each creating a client.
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

  /**
   * GsonConverterFactory maps the body straight into the declared HttpResponse type, and
   * RxJavaCallAdapterFactory lets ApiService methods return rx.Observable. The HTTP call starts
   * only when that Observable is subscribed.
   */
  public Retrofit getRetrofit() {
    if (retrofit == null) {
      retrofit = new Retrofit.Builder().baseUrl(ServerConfig.getBaseUrl())
          .addConverterFactory(GsonConverterFactory.create())
          .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
          .client(getOkHttpClient())
          .build();
    }
    return retrofit;
  }

  /**
   * GsonResponseConverterFactory wraps the plain Gson factory, and RxJava2CallAdapterFactory
   * serves io.reactivex return types, so interfaces created on this instance use RxJava 2 types
   * rather than the rx.Observable of ApiService.
   */
  public Retrofit getRxRetrofit() {
    if (retrofit_string == null) {
      retrofit_string = new Retrofit.Builder().baseUrl(ServerConfig.getBaseUrl())
          .addConverterFactory(new GsonResponseConverterFactory(GsonConverterFactory.create()))
          .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
          .client(getOkHttpClient())
          .build();
    }
    return retrofit_string;
  }

  /**
   * The old-style service, built once on getRetrofit().
   */
  public static ApiService getApiService() {
    // The class lock makes the null check and the create one step, so concurrent first callers
    // still end up with a single proxy.
    ApiClient client = getInstance();
    synchronized (ApiClient.class) {
      if (client.apiService == null) {
        client.apiService = client.getRetrofit().create(ApiService.class);
      }
    }
    return client.apiService;
  }

  /**
   * Returns the very proxy getApiService holds, as getService below also does.
   */
  public static ApiService getApi() {
    return getApiService();
  }

  public static ApiService getService() {
    return getApiService();
  }

  /**
   * GetDoctorListByGroup: the doctors of a department group.
   */
  public Observable<HttpResponse<List<EntityDockHisdoctor>>> execute(HttpResquest<String> request) {
    // Posts to appointment/hisdeptgroup with no Authorization header; the caller fills in the
    // method name and params of the request.
    return getApiService().fetchDockHisDoctors(request);
  }

  /**
   * getColumnArticleList and getArticleList send the same call to portal/article, so only the
   * request the caller builds tells them apart.
   */
  public Observable<HttpResponse<EntityPortalArticle>> getColumnArticleList(HttpResquest<Map<String, String>> request) {
    return getApiService().fetchPortalArticle(request);
  }

  public Observable<HttpResponse<EntityPortalArticle>> getArticleList(HttpResquest<Map<String, String>> request) {
    return getApiService().fetchPortalArticle(request);
  }

  public Observable<HttpResponse<List<DtoHisdept>>> getSchedulingDeptList(String authorization, HttpResquest<Map<String, String>> request) {
    return getApiService().fetchHisDepts(authorization, request);
  }

  public Observable<HttpResponse<EntityRegisterConfig>> getRegisterConfig(String authorization, HttpResquest<String> request) {
    return getApiService().fetchRegisterConfig(authorization, request);
  }

  public Observable<HttpResponse<DtoDeptScheduling>> getHisDeptScheduling(String authorization, HttpResquest<Map<String, String>> request) {
    return getApiService().fetchDeptScheduling(authorization, request);
  }

  public Observable<HttpResponse<DoctorWithScheduling>> getScheduling(String authorization, HttpResquest<Map<String, String>> request) {
    return getApiService().fetchDoctorScheduling(authorization, request);
  }

  /**
   * LIS and RIS lists both post a CheckReportBean to dockquery/report; the declared result type
   * decides whether Gson reads DtoLisReport or DtoRisReport items.
   */
  public Observable<HttpResponse<List<DtoLisReport>>> getLisReportList(String authorization, HttpResquest<CheckReportBean> request) {
    return getApiService().fetchLisReports(authorization, request);
  }

  public Observable<HttpResponse<List<DtoRisReport>>> getRisReportList(String authorization, HttpResquest<CheckReportBean> request) {
    return getApiService().fetchRisReports(authorization, request);
  }

  public Observable<HttpResponse<DtoRisReport>> getRisReportDetail(String authorization, HttpResquest<CheckReportDetailBean> request) {
    return getApiService().fetchRisReportDetail(authorization, request);
  }

  public Observable<HttpResponse<List<EntityOperationMsg>>> getOperationMsgGroupBy(String authorization, HttpResquest<Map<String, String>> request) {
    return getApiService().fetchOperationMessages(authorization, request);
  }

  public Observable<HttpResponse<MessageDetail>> getMyOneTypeTplMsgDetail(String authorization, HttpResquest<Map<String, String>> request) {
    return getApiService().fetchMessageDetail(authorization, request);
  }

  /**
   * GetElectronicInvoiceInfo, sent to the mobile-payment record (portal/SaveLife); the answer is
   * the invoice address.
   */
  public Observable<HttpResponse<String>> getElectronicInvoiceInfo(String authorization, HttpResquest<Object> request) {
    return getApiService().saveLifeRecord(authorization, request);
  }

  /**
   * getUserBindList, getEditRelatedUser, addRelatedUser, editRelatedUser, cancelRelation and
   * sendSmsCode all reach usermapping/userbind. They differ only in body type and in the result
   * type Gson fills.
   */
  public Observable<HttpResponse<EntityUserData>> getUserBindList(String authorization, HttpResquest<String> request) {
    return getApiService().bindUser(authorization, request);
  }

  public Observable<HttpResponse<EntityHealthCardDetailInfo>> getEditRelatedUser(String authorization, HttpResquest<String> request) {
    return getApiService().fetchHealthCardDetail(authorization, request);
  }

  public Observable<HttpResponse<EntityAddCard>> addRelatedUser(String authorization, HttpResquest<Object> request) {
    return getApiService().addCard(authorization, request);
  }

  public Observable<HttpResponse<EntityAddCard>> editRelatedUser(String authorization, HttpResquest<Object> request) {
    return getApiService().addCardWithObject(authorization, request);
  }

  public Observable<HttpResponse<EntityAddCard>> cancelRelation(String authorization, HttpResquest<String> request) {
    return getApiService().bindCard(authorization, request);
  }

  public Observable<HttpResponse<EntityAddCard>> sendSmsCode(String authorization, HttpResquest<Map<String, String>> request) {
    return getApiService().updateUserBinding(authorization, request);
  }

  public Observable<HttpResponse<String>> getConfig(String authorization, HttpResquest<Map<String, String>> request) {
    return getApiService().fetchModuleConfig(authorization, request);
  }

  public Observable<AndroidResponse<AppointmentAndRegisterNotice>> getAppointmentAndRegisterNotice(String hospitalId) {
    // Sets the method name and a one-element params array. For example, hospitalId "H1" gives
    // method GetAppointmentAndRegisterNotice with params ["H1"]. No Authorization header is sent
    // with this call.
    HttpResquest<String> request = new HttpResquest<>();
    request.setMethod("GetAppointmentAndRegisterNotice");
    request.setParams(new String[]{hospitalId});
    return getApiService().getAppointmentAndRegisterNotice(request);
  }

  public Observable<AndroidResponse<RegisterResultInfo>> getRegisterResult(String userId, String hospitalId, String regId) {
    // The params array is positional: userId, hospitalId, regId, as in ["u1", "h1", "r9"], so
    // swapping the arguments moves the values into other slots.
    HttpResquest<String> request = new HttpResquest<>();
    request.setMethod("GetRegisterResult");
    request.setParams(new String[]{userId, hospitalId, regId});
    return getApiService().getRegisterResult(request);
  }

  public OkHttpClient getOkHttpClient() {
    if (okHttpClient == null) {
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      // A call fails with a timeout once connecting or writing takes over 10 seconds, or once no
      // data arrives for 30 seconds while reading.
      builder.connectTimeout(10, TimeUnit.SECONDS);
      builder.writeTimeout(10, TimeUnit.SECONDS);
      builder.readTimeout(30, TimeUnit.SECONDS);
      // Application interceptors run once per call in the order they were added, so
      // SignInterceptor sees the request after JsonRpcInterceptor has passed it on.
      builder.addInterceptor(new JsonRpcInterceptor());
      builder.addInterceptor(new SignInterceptor());
      // Network interceptors run for each real network request, after the application interceptors
      // and with the final headers, so Stetho and the logger see what actually goes out.
      builder.addNetworkInterceptor(new StethoInterceptor());
      builder.addNetworkInterceptor(createLoggingInterceptor());

      // Connections to the host named here succeed only if its certificate chain holds a public
      // key whose SHA-256 hash is one of these four. Otherwise OkHttp fails the call with
      // SSLPeerUnverifiedException; other hosts are not pinned.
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

  /**
   * At Level.NONE the interceptor writes nothing. A higher level would pass request and response
   * lines to HttpLogger.
   */
  private HttpLoggingInterceptor createLoggingInterceptor() {
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    return loggingInterceptor;
  }
}
