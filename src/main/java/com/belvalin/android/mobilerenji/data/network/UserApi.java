package com.belvalin.android.mobilerenji.data.network;

import b.a.f_2;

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

import d.c.k;
import d.c.l;
import d.c.o;
import d.c.q;

import java.util.List;
import java.util.Map;

/**
 * Several methods share one path and differ only in their Transfer_Parameter string, so each
 * operation keeps its own value.
 */
public interface UserApi {
  //app获取验证码（短信）
  @k(a = "Transfer_Parameter: GetPhoneSmsCode")
  @l
  @o(a = "user/userappuser")
  f_2<DtoPhoneSmsCodeResult> getPhoneSmsCode(@q(a = "PART_NAME") DtoPhoneSmsCode getSmsCode);

  //app更新推送平台token信息
  @k(a = "Transfer_Parameter: EditRegisterAppUserPushToken")
  @l
  @o(a = "user/userappuser")
  f_2<Boolean> editPushToken(@q(a = "PART_NAME") DtoEditPushTokenBean pushToken);

  // Register
  @k(a = "Transfer_Parameter: RegisterAppUserSafe")
  @l
  @o(a = "user/userappuser")
  f_2<Map> registerUserSafe(@q(a = "PART_NAME") DtoRegisterUserSafe user);

  // Reset Password
  @k(a = "Transfer_Parameter: ResetAppUserPasswordSafe")
  @l
  @o(a = "user/userappuser")
  f_2<Map> resetPasswordSafe(@q(a = "PART_NAME") DtoResetAppUserPasswordSafe resetAppUserPasswordSafe);

  // Logout
  @k(a = "Transfer_Parameter: Logout")
  @l
  @o(a = "user/userlogin")
  f_2<Boolean> logout(@q(a = "PART_NAME") String userName);

  /**
   * Shares the path of requestToken; it sends only grant_type and refresh_token, with no device or
   * user headers.
   */
  @d.c.e_2
  @o(a = "user/oauth2token")
  f_2<LoginTokenEntity> refreshToken(@d.c.i(a = "Authorization") String authorization, @d.c.c_2(a = "grant_type") String grantType, @d.c.c_2(a = "refresh_token") String refreshToken);

  // 获取access token ,access token 过期后可以用 refreshToken方法来refresh
  @d.c.e_2
  @o(a = "user/oauth2token")
  f_2<LoginTokenEntity> requestToken(
          @d.c.i(a = "Authorization") String authorization,
          @d.c.i(a = "grant_type") String headerGrantType,
          @d.c.i(a = "userName") String userName,
          @d.c.i(a = "originLogin") String originLogin,
          @d.c.i(a = "typeLogin") String typeLogin,
          @d.c.i(a = "osType") String osType,
          @d.c.i(a = "deviceId") String deviceId,
          @d.c.i(a = "apiVersion") String apiVersion,
          @d.c.i(a = "mM") String machine,
          @d.c.c_2(a = "grant_type") String grantType,
          @d.c.c_2(a = "username") String userName2,
          @d.c.c_2(a = "password") String password);

  //user - Login
  @k(a = "Transfer_Parameter: Login")
  @l
  @o(a = "user/userlogin")
  f_2<UserInfo> login(@q(a = "PART_NAME") Map<String, String> userPassword);

  // GetUserAllRelatedInfoSafe
  @k(a = "Transfer_Parameter: GetUserAllRelatedInfoSafe")
  @l
  @o(a = "user/userappuser")
  f_2<List<EntityAppUserInfo2>> getUserAllRelatedInfoSafe(@q(a = "PART_NAME") String userID);

  /**
   * Uses the same path as the Transfer_Parameter calls but sends a JSON map instead, so the map
   * must carry everything the request needs.
   */
  @k(a = "content-type:application/json")
  @o(a = "user/userappuser")
  f_2<SmsCodeResultBean> requestSmsCode(@d.c.a_2 Map<String, Object> params);

  @k(a = "content-type:application/json")
  @o(a = "user/userappuser")
  f_2<ResultBean2> postUser(@d.c.a_2 Map<String, Object> params);
}
