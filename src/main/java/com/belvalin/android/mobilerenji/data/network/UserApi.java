/*
 * Retrofit service declarations for account calls: SMS codes, registration, password reset, push
 * token, login, logout, user info and OAuth2 tokens. Multipart calls send a single part named
 * PART_NAME and name the server operation in a Transfer_Parameter header, which is how several
 * methods can share a path such as user/userappuser. The token calls are form-encoded, and the
 * last two send a JSON map body instead.
 */
package com.belvalin.android.mobilerenji.data.network;

import io.reactivex.Observable;

import com.belvalin.android.mobilerenji.data.entity.DtoEditPushTokenBean;
import com.belvalin.android.mobilerenji.data.entity.DtoPhoneSmsCode;
import com.belvalin.android.mobilerenji.data.entity.DtoPhoneSmsCodeResult;
import com.belvalin.android.mobilerenji.data.entity.DtoRegisterUserSafe;
import com.belvalin.android.mobilerenji.data.entity.DtoResetAppUserPasswordSafe;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
import com.belvalin.android.mobilerenji.data.entity.LoginTokenEntity;
import com.belvalin.android.mobilerenji.data.entity.ResultBean2;
import com.belvalin.android.mobilerenji.data.entity.SmsCodeResultBean;
import com.belvalin.android.mobilerenji.data.entity.UserInfo;

import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;

import java.util.List;
import java.util.Map;

/**
 * Each multipart method depends on its Transfer_Parameter header to pick the operation, so a
 * copied method whose header is left unchanged would call the same operation as the method it was
 * copied from.
 */
public interface UserApi {
  //app获取验证码（短信）
  @Headers(value = "Transfer_Parameter: GetPhoneSmsCode")
  @Multipart
  @POST(value = "user/userappuser")
  Observable<DtoPhoneSmsCodeResult> getPhoneSmsCode(@Part(value = "PART_NAME") DtoPhoneSmsCode getSmsCode);

  //app更新推送平台token信息
  @Headers(value = "Transfer_Parameter: EditRegisterAppUserPushToken")
  @Multipart
  @POST(value = "user/userappuser")
  Observable<Boolean> editPushToken(@Part(value = "PART_NAME") DtoEditPushTokenBean pushToken);

  // Register
  @Headers(value = "Transfer_Parameter: RegisterAppUserSafe")
  @Multipart
  @POST(value = "user/userappuser")
  Observable<Map> registerUserSafe(@Part(value = "PART_NAME") DtoRegisterUserSafe user);

  // Reset Password
  @Headers(value = "Transfer_Parameter: ResetAppUserPasswordSafe")
  @Multipart
  @POST(value = "user/userappuser")
  Observable<Map> resetPasswordSafe(@Part(value = "PART_NAME") DtoResetAppUserPasswordSafe resetAppUserPasswordSafe);

  // Logout
  @Headers(value = "Transfer_Parameter: Logout")
  @Multipart
  @POST(value = "user/userlogin")
  Observable<Boolean> logout(@Part(value = "PART_NAME") String userName);

  /**
   * refreshToken sends grant_type and refresh_token as form fields next to the Authorization
   * header. requestToken below sends grant_type both as a header and as a form field, and passes
   * its login and device details as headers.
   */
  @FormUrlEncoded
  @POST(value = "user/oauth2token")
  Observable<LoginTokenEntity> refreshToken(@Header(value = "Authorization") String authorization, @Field(value = "grant_type") String grantType, @Field(value = "refresh_token") String refreshToken);

  // 获取access token ,access token 过期后可以用 refreshToken方法来refresh
  @FormUrlEncoded
  @POST(value = "user/oauth2token")
  Observable<LoginTokenEntity> requestToken(
          @Header(value = "Authorization") String authorization,
          @Header(value = "grant_type") String headerGrantType,
          @Header(value = "userName") String userName,
          @Header(value = "originLogin") String originLogin,
          @Header(value = "typeLogin") String typeLogin,
          @Header(value = "osType") String osType,
          @Header(value = "deviceId") String deviceId,
          @Header(value = "apiVersion") String apiVersion,
          @Header(value = "mM") String machine,
          @Field(value = "grant_type") String grantType,
          @Field(value = "username") String userName2,
          @Field(value = "password") String password);

  //user - Login
  @Headers(value = "Transfer_Parameter: Login")
  @Multipart
  @POST(value = "user/userlogin")
  Observable<UserInfo> login(@Part(value = "PART_NAME") Map<String, String> userPassword);

  // GetUserAllRelatedInfoSafe
  @Headers(value = "Transfer_Parameter: GetUserAllRelatedInfoSafe")
  @Multipart
  @POST(value = "user/userappuser")
  Observable<List<EntityAppUserInfo2>> getUserAllRelatedInfoSafe(@Part(value = "PART_NAME") String userID);

  /**
   * Unlike the multipart methods, requestSmsCode and postUser send a caller-built map as a JSON
   * body, force the content-type header to application/json and carry no Transfer_Parameter
   * header.
   */
  @Headers(value = "content-type:application/json")
  @POST(value = "user/userappuser")
  Observable<SmsCodeResultBean> requestSmsCode(@Body Map<String, Object> params);

  /**
   * postUser shares its path and headers with requestSmsCode; only the map it sends and the
   * declared ResultBean2 type differ.
   */
  @Headers(value = "content-type:application/json")
  @POST(value = "user/userappuser")
  Observable<ResultBean2> postUser(@Body Map<String, Object> params);
}
