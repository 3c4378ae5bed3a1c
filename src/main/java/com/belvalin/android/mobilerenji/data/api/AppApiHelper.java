/*
 * Implements ApiService as a thin adapter over Retrofit service interfaces. Most methods add the
 * fixed AppConstants.appId, pack their arguments into a DTO or a string map, pass chosen fields
 * through RsaUtil.encrypt2, and return the Retrofit Observable. Some methods reshape the reply on
 * the way out: list replies are flattened and mapped into view objects and collected again,
 * getMealOrders and getDistricts merge lists locally, and parseJson decrypts a string body with
 * CryptoHelper before Gson parses it. Building a DTO or map happens when a method is called, and
 * the network request starts only when the caller subscribes. The methods do not depend on each
 * other, except that getReportDetails rewrites the two test-report fields on every call.
 */
package com.belvalin.android.mobilerenji.data.api;

import android.text.TextUtils;

import io.reactivex.Observable;

import retrofit2.http.Body;

import com.google.gson.Gson;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.data.network.AppointmentApi;
import com.belvalin.android.mobilerenji.data.network.BillingApi;
import com.belvalin.android.mobilerenji.data.network.InpatientApi;
import com.belvalin.android.mobilerenji.data.network.MessageApi;
import com.belvalin.android.mobilerenji.data.network.NutritionOrderApi;
import com.belvalin.android.mobilerenji.data.network.PatientApi;
import com.belvalin.android.mobilerenji.data.network.PortalApi;
import com.belvalin.android.mobilerenji.data.network.QueueApi;
import com.belvalin.android.mobilerenji.data.network.SchedulingApi;
import com.belvalin.android.mobilerenji.data.network.UserApi;
import com.belvalin.android.mobilerenji.data.entity.CheckBillPayResult;
import com.belvalin.android.mobilerenji.data.entity.CheckVerifiedBean;
import com.belvalin.android.mobilerenji.data.entity.District;
import com.belvalin.android.mobilerenji.data.entity.DtoAddFoodUser;
import com.belvalin.android.mobilerenji.data.entity.DtoAdvanceBalance;
import com.belvalin.android.mobilerenji.data.entity.DtoAppointmentScheduling;
import com.belvalin.android.mobilerenji.data.entity.DtoEditPushTokenBean;
import com.belvalin.android.mobilerenji.data.entity.DtoElectronicVouchersRegEntity;
import com.belvalin.android.mobilerenji.data.entity.DtoElectronicVouchersTreatEntity;
import com.belvalin.android.mobilerenji.data.entity.DtoFoodUser;
import com.belvalin.android.mobilerenji.data.entity.DtoGetAddress;
import com.belvalin.android.mobilerenji.data.entity.DtoGetAddressResult;
import com.belvalin.android.mobilerenji.data.entity.DtoGetArticles;
import com.belvalin.android.mobilerenji.data.entity.DtoGetDeptType;
import com.belvalin.android.mobilerenji.data.entity.DtoGetScheduleDepts;
import com.belvalin.android.mobilerenji.data.entity.DtoGetTakeNumberInfo;
import com.belvalin.android.mobilerenji.data.entity.DtoHisdept;
import com.belvalin.android.mobilerenji.data.entity.DtoLisReportDetail;
import com.belvalin.android.mobilerenji.data.entity.DtoMealOrder;
import com.belvalin.android.mobilerenji.data.entity.DtoMisPatientOrders;
import com.belvalin.android.mobilerenji.data.entity.DtoNewBillList;
import com.belvalin.android.mobilerenji.data.entity.DtoPhoneSmsCode;
import com.belvalin.android.mobilerenji.data.entity.DtoPhoneSmsCodeResult;
import com.belvalin.android.mobilerenji.data.entity.DtoRegisterUserSafe;
import com.belvalin.android.mobilerenji.data.entity.DtoResetAppUserPasswordSafe;
import com.belvalin.android.mobilerenji.data.entity.DtoSaveAddress;
import com.belvalin.android.mobilerenji.data.entity.DtoSaveHospitalizedNumber;
import com.belvalin.android.mobilerenji.data.entity.DtoSaveMealOrder;
import com.belvalin.android.mobilerenji.data.entity.DtoSoaResult;
import com.belvalin.android.mobilerenji.data.entity.DtoUnifiedOrderRequest;
import com.belvalin.android.mobilerenji.data.entity.DtoUnifiedQueryResponse;
import com.belvalin.android.mobilerenji.data.entity.ElectronicCardQRCodeInfoBeanNew;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
import com.belvalin.android.mobilerenji.data.entity.EntityHisRegisterRecord;
import com.belvalin.android.mobilerenji.data.entity.EntityHisTreatRecord;
import com.belvalin.android.mobilerenji.data.entity.EntityMyAppointmentListFronHis;
import com.belvalin.android.mobilerenji.data.entity.EntityMyRegisterInfoFromHis;
import com.belvalin.android.mobilerenji.data.entity.EntityPortalArticle;
import com.belvalin.android.mobilerenji.data.entity.InPatientInfo;
import com.belvalin.android.mobilerenji.data.entity.LoginTokenEntity;
import com.belvalin.android.mobilerenji.data.entity.Message;
import com.belvalin.android.mobilerenji.data.entity.QueueDeptEntity;
import com.belvalin.android.mobilerenji.data.entity.QueueEntity;
import com.belvalin.android.mobilerenji.data.entity.QueueExpertEntity;
import com.belvalin.android.mobilerenji.data.entity.ResultBean;
import com.belvalin.android.mobilerenji.data.entity.ResultBean2;
import com.belvalin.android.mobilerenji.data.entity.ShouzhenUser;
import com.belvalin.android.mobilerenji.data.entity.SmsCodeResultBean;
import com.belvalin.android.mobilerenji.data.entity.TestReportDetailBean;
import com.belvalin.android.mobilerenji.data.entity.TestReportDetailBeanBase;
import com.belvalin.android.mobilerenji.data.entity.UserInfo;
import com.belvalin.android.mobilerenji.data.entity.VerifiedResultBean;
import com.belvalin.android.mobilerenji.data.entity.VisitPersonCardInfoBean;
import com.belvalin.android.mobilerenji.data.entity.VisitPersonsInfoBean;
import com.belvalin.android.mobilerenji.data.entity.VoAdvancePayment;
import com.belvalin.android.mobilerenji.data.entity.VoDeptType;
import com.belvalin.android.mobilerenji.data.entity.VoHospitalizationBigItem;
import com.belvalin.android.mobilerenji.data.entity.VoHospitalizationPaymentDetail;
import com.belvalin.android.mobilerenji.data.entity.VoJyReportDetail;
import com.belvalin.android.mobilerenji.data.entity.VoMealFee;
import com.belvalin.android.mobilerenji.data.entity.VoMealGroup;
import com.belvalin.android.mobilerenji.data.entity.VoMealOrder;
import com.belvalin.android.mobilerenji.data.entity.VoMedicinalItem;
import com.belvalin.android.mobilerenji.data.entity.VoPayItem;
import com.belvalin.android.mobilerenji.data.entity.VoSettlement;
import com.belvalin.android.mobilerenji.data.entity.VoSettlementDetail;
import com.belvalin.android.mobilerenji.data.entity.VoTreatBillDetail;
import com.belvalin.android.mobilerenji.data.entity.VoTreatBillGroup;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.data.security.crypto.impl.CryptoHelper;
import com.belvalin.android.mobilerenji.util.DateUtil;
import com.belvalin.android.mobilerenji.util.DeviceUtil;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.RsaUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class AppApiHelper implements ApiService {
    /**
     * Each proxy is created once per helper instance from the shared Retrofit object returned by
     * ApiClient.getInstance().getRxRetrofit(), so every call shares its base URL, converters and
     * call adapter. The field names do not match their interface types (chargeService is a
     * UserApi, messageApi is a PatientApi), so check the declared type before retargeting a call.
     */
    private UserApi chargeService = ApiClient.getInstance().getRxRetrofit().create(UserApi.class);
    private AppointmentApi appointmentApi = ApiClient.getInstance().getRxRetrofit().create(AppointmentApi.class);
    private BillingApi payApi = ApiClient.getInstance().getRxRetrofit().create(BillingApi.class);
    private QueueApi queueApi = ApiClient.getInstance().getRxRetrofit().create(QueueApi.class);
    PortalApi addressApi = ApiClient.getInstance().getRxRetrofit().create(PortalApi.class);
    private MessageApi deptApi = ApiClient.getInstance().getRxRetrofit().create(MessageApi.class);
    NutritionOrderApi mealApi = ApiClient.getInstance().getRxRetrofit().create(NutritionOrderApi.class);
    private InpatientApi hospitalChargeApi = ApiClient.getInstance().getRxRetrofit().create(InpatientApi.class);
    private SchedulingApi verifyApi = ApiClient.getInstance().getRxRetrofit().create(SchedulingApi.class);
    private PatientApi messageApi = ApiClient.getInstance().getRxRetrofit().create(PatientApi.class);
    /**
     * Request holders for getReportDetails. Each call replaces both of them, so after several
     * calls they hold only the most recent request.
     */
    TestReportDetailBean testReportDetail;
    TestReportDetailBeanBase testReportDetailBase;

    @Override
    public Observable<List<EntityAppUserInfo2>> getAppUsers() {
        // Only the app id is passed; no user argument is sent from this side.
        return chargeService.getUserAllRelatedInfoSafe(AppConstants.appId);
    }

    @Override
    public Observable<String> unifiedOrder(DtoUnifiedOrderRequest request) {
        return payApi.unifiedOrderNative(request);
    }

    @Override
    public Observable<DtoUnifiedQueryResponse> queryUnifiedOrder(String outTradeNo) {
        return payApi.unifiedQuery(outTradeNo);
    }

    @Override
    public Observable<DtoPhoneSmsCodeResult> sendSmsCode(String businessId, String phone) {
        // The business id and the phone number are encrypted with RsaUtil.encrypt2 before sending.
        // The app id stays plain, as it does in every request built in this class.
        DtoPhoneSmsCode request = new DtoPhoneSmsCode();
        request.setAppId(AppConstants.appId);
        request.setBusinessId(RsaUtil.encrypt2(businessId));
        request.setPhoneNum(RsaUtil.encrypt2(phone));
        return chargeService.getPhoneSmsCode(request);
    }

    @Override
    public Observable<Map> fetchRecord(String pwd, String phone, String smsCode, String name) {
        // Builds the registration body. The password, phone, SMS code, device type "2" and device
        // id are each encrypted, while the nickname is sent as plain text.
        DtoRegisterUserSafe dtoRegisterUserSafe = new DtoRegisterUserSafe();
        dtoRegisterUserSafe.setAppid(AppConstants.appId);
        dtoRegisterUserSafe.setDevtype(RsaUtil.encrypt2("2"));
        dtoRegisterUserSafe.setPassword(RsaUtil.encrypt2(pwd));
        dtoRegisterUserSafe.setPhone(RsaUtil.encrypt2(phone));
        dtoRegisterUserSafe.setSmscode(RsaUtil.encrypt2(smsCode));
        Logger.error("AppApiHelper",
                "registerAppUserSafe(AppApiHelper.java:184)" + DeviceUtil.getDeviceId(AppApplication.getInstance()));
        // The device id is read from DeviceUtil for the running application and is not taken from
        // the caller. checkBind does the same.
        dtoRegisterUserSafe.setDevId(RsaUtil.encrypt2(DeviceUtil.getDeviceId(AppApplication.getInstance())));
        dtoRegisterUserSafe.setNickname(name);
        return chargeService.registerUserSafe(dtoRegisterUserSafe);
    }

    @Override
    public Observable<Map> fetchMap(String newPwd, String phone, String smsCode) {
        // Password reset follows the same pattern as registration: plain app id, encrypted new
        // password, phone and SMS code, all sent to the user service.
        DtoResetAppUserPasswordSafe dto2 = new DtoResetAppUserPasswordSafe();
        dto2.setAppid(AppConstants.appId);
        dto2.setNewpwd(RsaUtil.encrypt2(newPwd));
        dto2.setPhone(RsaUtil.encrypt2(phone));
        dto2.setSmscode(RsaUtil.encrypt2(smsCode));
        return chargeService.resetPasswordSafe(dto2);
    }

    @Override
    public Observable<List<EntityMyRegisterInfoFromHis>> getMyRegisters(String appUId, String startDate, String endDate) {
        // getMyRegisters and getMyAppointments build the same AppId/RelatedId map, and the date
        // range travels as separate arguments. The two differ only in the appointment endpoint
        // they call.
        Map<String, String> map = new HashMap<>();
        map.put("AppId", AppConstants.appId);
        map.put("RelatedId", appUId);
        return appointmentApi.getHisRegisterInfo(map, startDate, endDate);
    }

    @Override
    public Observable<List<EntityMyAppointmentListFronHis>> getMyAppointments(String appUId, String startDate, String endDate) {
        Map<String, String> map = new HashMap<>();
        map.put("AppId", AppConstants.appId);
        map.put("RelatedId", appUId);
        return appointmentApi.getHisAppointmentRecordByIdCard(map, startDate, endDate);
    }

    @Override
    public Observable<String> submitPayment(String appointmentId, String patientName, String hosCode, String relatedId, String patientId, String isSmsVerify) {
        // The appointment id goes as a separate argument to cancelAppointmentForMap, and the
        // patient fields go in the map. Origin and IsSMSVerify are both sent as the literal "0".
        Map<String, String> map = new HashMap<>();
        map.put("PatientName", patientName);
        map.put("AppId", AppConstants.appId);
        map.put("HosCode", hosCode);
        map.put("RelatedId", relatedId);
        map.put("PatientId", patientId);
        map.put("Origin", "0");
        map.put("IsSMSVerify", "0");
        return appointmentApi.cancelAppointmentForMap(appointmentId, map);
    }

    @Override
    public Observable<String> appointmentByUser(DtoAppointmentScheduling dtoAppointmentScheduling, EntityAppUserInfo2 appUser, Map<String, String> extra) {
        // The patient identity is copied out of appUser, so appUser must be non-null or this
        // throws before any request is built. The value type is Object so that the getters' values
        // can go in as they are. dtoAppointmentScheduling and extra pass through untouched, with
        // "0" as the fixed second argument.
        Map<String, Object> map = new HashMap<>();
        map.put("AppId", AppConstants.appId);
        map.put("RelatedId", appUser.getRelatedId());
        map.put("PatientId", appUser.getPatientId());
        map.put("Gender", appUser.getGender());
        return appointmentApi.makeAppointmentWithExtra(dtoAppointmentScheduling, "0", map, extra);
    }

    @Override
    public Observable<String> submitHisRegister(EntityHisRegisterRecord entityHisRegisterRecord, String clientId, Map<String, String> extra) {
        // clientId becomes RelatedId, and an empty string fills the third argument of
        // createRegister.
        Map<String, String> map = new HashMap<>();
        map.put("AppId", AppConstants.appId);
        map.put("RelatedId", clientId);
        map.put("Origin", "0");
        return appointmentApi.createRegister(entityHisRegisterRecord, map, "", extra);
    }

    @Override
    public Observable<Boolean> checkPayable(String cardNo, String id, String revTradeNumber) {
        // Sends to cancelRegister: cardNo becomes RelatedId, while id and revTradeNumber go as
        // separate arguments.
        Map<String, String> map = new HashMap<>();
        map.put("AppId", AppConstants.appId);
        map.put("RelatedId", cardNo);
        map.put("Origin", "0");
        return appointmentApi.cancelRegister(map, id, revTradeNumber);
    }

    @Override
    public Observable<List<EntityMyAppointmentListFronHis>> getAppointmentHistory(String userCard, String beginDate, String endDate) {
        return appointmentApi.getLocalAppointmentRecordByAppUId(AppConstants.appId, userCard, beginDate, endDate);
    }

    @Override
    public Observable<String> appointmentByShouzhen(DtoAppointmentScheduling dtoAppointmentScheduling, ShouzhenUser shouzhenUser, Map<String, String> extra) {
        // Unlike appointmentByUser, the whole ShouzhenUser object is sent as is instead of
        // selected fields in a map.
        return appointmentApi.makeAppointment(dtoAppointmentScheduling, "0", shouzhenUser, extra);
    }

    @Override
    public Observable<String> lookupAppUser(String appUserUbitId, EntityAppUserInfo2 entityAppUserInfo) {
        // Forwards both arguments unchanged to cancelAppointment.
        return appointmentApi.cancelAppointment(appUserUbitId, entityAppUserInfo);
    }

    @Override
    public Observable<CheckBillPayResult> payTreatBill(VoTreatBillGroup treatBill, String mrn, UserInfo userInfo) {
        // The amount and the bill ids come from the getters of treatBill. The app id is sent
        // twice: once as its own argument and once inside the map, where mrn is the RelatedId.
        Map<String, String> map = new HashMap<>();
        map.put("AppId", AppConstants.appId);
        map.put("RelatedId", mrn);
        return payApi.checkBillPay(AppConstants.appId, treatBill.getBill同属attendId(), treatBill.getCost(),
                treatBill.getBillId逗号拼接(), map, userInfo);
    }

    @Override
    public Observable<List<QueueDeptEntity>> getQueueDepts() {
        return queueApi.getQueueDeptList(AppConstants.appId);
    }

    @Override
    public Observable<List<QueueExpertEntity>> getQueueExperts() {
        return queueApi.getQueueDoctorList(AppConstants.appId);
    }

    @Override
    public Observable<String> getOrderStatus(String orderId) {
        // The third argument is a fixed label string. getCardCode calls the same
        // getDischargeNumber endpoint with a different label, so the label alone tells the two
        // requests apart.
        return queueApi.getDischargeNumber(AppConstants.appId, orderId, "出院取号");
    }

    @Override
    public Observable<List<QueueEntity>> getQueueList(String orderId, String startDate, String endDate) {
        // orderId and the date range go unchanged to getCallInfo.
        return queueApi.getCallInfo(AppConstants.appId, orderId, startDate, endDate);
    }

    @Override
    public Observable<QueueEntity> getQueue(String orderId) {
        // Same pattern as getOrderStatus: getQueueStatus calls getOutQueuingInfo with a different
        // fixed label.
        return queueApi.getOutQueuingInfo(AppConstants.appId, orderId, "出院-查询");
    }

    @Override
    public Observable<InPatientInfo> getInPatientInfo(String inPatientNo) {
        return queueApi.getInPatientInfo(AppConstants.appId, inPatientNo);
    }

    @Override
    public Observable<LoginTokenEntity> login(String password, String devId, String devType, String appId, String username, String pushToken, String appType, String routesignature, String tim, String bundleId) {
        // Forwards every caller argument and adds the client id and client secret from
        // AppConstants. The caller chooses appId here; it is not taken from AppConstants.
        return chargeService.requestToken(AppConstants.clientId,
                AppConstants.clientSecret, password, devId, devType, appId, username, pushToken,
                appType, routesignature, tim, bundleId);
    }

    @Override
    public Observable<LoginTokenEntity> refreshToken(String resdreshToken) {
        // Uses the OAuth 2.0 refresh_token grant with the client id only. Unlike login, no client
        // secret is sent.
        return chargeService.refreshToken(AppConstants.clientId,
                "refresh_token", resdreshToken);
    }

    @Override
    public Observable<UserInfo> getUserInfo2() {
        // Despite the method name, this calls chargeService.login with a map holding only the app
        // id.
        Map<String, String> map = new HashMap<>();
        map.put("AppId", AppConstants.appId);
        return chargeService.login(map);
    }

    @Override
    public Observable<Boolean> checkBind(String uid, String devid) {
        // The push token sent is the devid argument, while DevId is read from DeviceUtil. The user
        // id, device id, device type "2" and push token are all encrypted.
        DtoEditPushTokenBean dto = new DtoEditPushTokenBean();
        dto.setAppId(AppConstants.appId);
        dto.setAppUId(RsaUtil.encrypt2(uid));
        dto.setDevId(RsaUtil.encrypt2(DeviceUtil.getDeviceId(AppApplication.getInstance())));
        dto.setDevType(RsaUtil.encrypt2("2"));
        dto.setPushtoken(RsaUtil.encrypt2(devid));
        return chargeService.editPushToken(dto);
    }

    @Override
    public Observable<DtoGetAddressResult> getAddress(EntityAppUserInfo2 entityAppUserInfo) {
        // The patient id comes from the given user. "MZH" is a fixed third constructor argument.
        DtoGetAddress dto = new DtoGetAddress(AppConstants.appId, entityAppUserInfo.getPatientId(), "MZH");
        return addressApi.getPatientCurrentAddress(dto);
    }

    @Override
    public Observable<Boolean> saveAddress(DtoSaveAddress save) {
        return addressApi.saveInpatientAddress(save);
    }

    @Override
    public Observable<List<District>> getDistricts() {
        Map<String, String> map = new HashMap<>();
        map.put("AppId", AppConstants.appId);
        // zip waits for one list from each of the three requests and emits a single merged list.
        // If any request fails, the whole result fails. For example, 2 provinces, 5 cities and 9
        // counties give 16 Districts, in that order: provinces, then cities, then counties.
        return Observable.zip(
                addressApi.getProvinces(map).map(province -> District.from(province)),
                addressApi.getCities(map).map(cities -> District.from(cities)),
                addressApi.getCounties(map).map(county -> District.from(county)), (r1, r2, r3) -> {
                    // The provinces list returned by District.from is extended in place and
                    // returned, so that list must be mutable.
                    r1.addAll(r2);
                    r1.addAll(r3);
                    return r1;
                });
    }

    @Override
    public Observable<Boolean> checkSession() {
        // Session checking is done by calling logout with an empty string.
        return chargeService.logout("");
    }

    @Override
    public Observable<DtoSoaResult> getSoaResult() {
        return payApi.getOnlineTreatInTime(AppConstants.appId);
    }

    @Override
    public Observable<String> submitHisTreat(EntityHisTreatRecord entityHisTreatRecord) {
        return payApi.saveTreat(entityHisTreatRecord, "");
    }

    @Override
    public Observable<List<Message>> getMessages(UserInfo userInfo) {
        Map<String, String> map = new HashMap<>();
        map.put("AppId", AppConstants.appId);
        // String concatenation turns whatever getOrigin returns into its text form for the map.
        map.put("Origin", "" + userInfo.getOrigin());
        map.put("AppUId", userInfo.getAppUId());
        return deptApi.getMyTplMsgGroup(map);
    }


    @Override
    public Observable<List<VoMealOrder>> getMealOrders(String patientId, String startDate, String endDate) {
        Map<String, String> map = new HashMap<>();
        map.put("AppId", AppConstants.appId);
        map.put("PatientId", patientId);
        map.put("BeginDate", startDate);
        map.put("EndDate", endDate);
        // Groups the flat meal orders into one VoMealOrder per meal date. The first order seen for
        // a date creates the group, and later orders with that date are appended to it. For
        // example, orders dated A, A, B give two groups: A holding two orders and B holding one.
        return mealApi.getMisMealOrder(map).map(results -> {
            Map<String, VoMealOrder> groups = new HashMap<>();
            for (DtoMealOrder order : results) {
                String mealDate = order.getMealDate();
                VoMealOrder group = groups.get(mealDate);
                if (group == null) {
                    groups.put(mealDate, VoMealOrder.from(order));
                    continue;
                }
                group.append(order);
            }
            // HashMap values come out in no fixed order, so the explicit sort that follows is what
            // fixes the order shown to the user.
            ArrayList<VoMealOrder> groupList = new ArrayList<>(groups.values());
            // Sorts newest first by comparing o2 to o1. For example, groups for day 3, day 1 and
            // day 2 come out as 3, 2, 1. An empty reply gives an empty list.
            Collections.sort(groupList, (o1, o2) -> o2.getDate().compareTo(o1.getDate()));
            return groupList;
        });
    }

    @Override
    public Observable<List<VoMealFee>> getMealFees(String patientId, String startDate, String endDate) {
        Map<String, String> map = new HashMap<>();
        map.put("AppId", AppConstants.appId);
        map.put("PatientId", patientId);
        map.put("BeginDate", startDate);
        map.put("EndDate", endDate);
        // Field conversion is left to VoMealFee.convert, which is applied to the whole returned
        // value.
        return mealApi.getMisMealFee(map).map(VoMealFee::convert);
    }

    @Override
    public Observable<List<VoMealGroup>> getMealGroups(String orderId, String date) {
        Map<String, String> map = new HashMap<>();
        map.put("AppId", AppConstants.appId);
        // orderId is sent under the PatientId key. getMealItems builds the same map but calls
        // getMisMealOtherList instead of getMisMealList.
        map.put("PatientId", orderId);
        map.put("MealDate", date);
        return mealApi.getMisMealList(map).map(VoMealGroup::convert);
    }

    @Override
    public Observable<List<VoMealGroup>> getMealItems(String orderId, String date) {
        Map<String, String> map = new HashMap<>();
        map.put("AppId", AppConstants.appId);
        map.put("PatientId", orderId);
        map.put("MealDate", date);
        return mealApi.getMisMealOtherList(map).map(VoMealGroup::convert);
    }

    @Override
    public Observable<Object> saveMealOrder(DtoSaveMealOrder order) {
        return mealApi.saveMealOrder(order);
    }

    @Override
    public Observable<Boolean> hasRecord(String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("AppId", AppConstants.appId);
        map.put("Unionid", userId);
        return mealApi.deleteUserInfo(map);
    }

    @Override
    public Observable<List<EntityPortalArticle.ItemsBean>> getPortalArticles(String articleId, int page, int pageSize) {
        DtoGetArticles getArticles = new DtoGetArticles();
        getArticles.setAppId(AppConstants.appId);
        getArticles.setColumnId(articleId);
        getArticles.setCurrentPage(page);
        getArticles.setPageSize(pageSize);
        // page and pageSize pass through unchanged, and articleId becomes ColumnId. Only the items
        // of the returned EntityPortalArticle reach the caller.
        return addressApi.getColumnArticleList(getArticles).map(EntityPortalArticle::getItems);
    }

    @Override
    public Observable<Object> addFoodUser(DtoAddFoodUser dtoAddFoodUser) {
        return mealApi.addUserInfo(dtoAddFoodUser);
    }

    @Override
    public Observable<DtoPhoneSmsCodeResult> verifySmsCode(String businessId, String phoneNumber) {
        // Unlike sendSmsCode, which posts a DTO to the user service, this sends the encrypted
        // business id and phone number in a map to the nutrition-order service.
        Map<String, String> map = new HashMap<>();
        map.put("AppId", AppConstants.appId);
        map.put("BusinessId", RsaUtil.encrypt2(businessId));
        map.put("PhoneNumber", RsaUtil.encrypt2(phoneNumber));
        return mealApi.getPhoneSmsCode(map);
    }

    @Override
    public Observable<DtoFoodUser> getFoodUser(String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("AppId", AppConstants.appId);
        map.put("Unionid", userId);
        return mealApi.getUserInfo(map);
    }

    @Override
    public Observable<DtoMisPatientOrders> getPatientOrders(String patientId) {
        Map<String, String> map = new HashMap<>();
        map.put("AppId", AppConstants.appId);
        map.put("PatientId", patientId);
        return mealApi.getMisPatientOrders(map);
    }

    @Override
    public Observable<List<VoJyReportDetail>> getReportDetails(String orderId, String startDate, String endDate) {
        // The order id is encrypted, and the query window runs from DateUtil.threeMonthsAgo() to
        // endDate. The request is wrapped as a one-item list inside a base object whose method
        // name is "GetLisReportDetail".
        testReportDetail = new TestReportDetailBean(AppConstants.appId, RsaUtil.encrypt2(orderId), DateUtil.threeMonthsAgo(), endDate);
        testReportDetailBase = new TestReportDetailBeanBase();
        List<TestReportDetailBean> list = new ArrayList<>();
        list.add(testReportDetail);
        testReportDetailBase.setMethod("GetLisReportDetail");
        testReportDetailBase.setList(list);
        // Flattens the returned list, converts each DtoLisReportDetail with VoJyReportDetail.from,
        // and collects the items again with toList. toList emits only after the upstream
        // completes, so one reply gives one list, and an empty reply gives an empty list.
        return hospitalChargeApi.getTestReportDetail(testReportDetailBase).flatMapIterable(new io.reactivex.functions.Function<List<DtoLisReportDetail>, Iterable<? extends DtoLisReportDetail>>() {
            @Override
            public Iterable<? extends DtoLisReportDetail> apply(List<DtoLisReportDetail> dtoLisReportDetails) throws Exception {
                return dtoLisReportDetails;
            }
        }).map(VoJyReportDetail::from).toList().toObservable();
    }

    @Override
    public Observable<List<VoMedicinalItem>> getMedicinalItems(String orderId) {
        // Same flatten, convert, collect pattern as getReportDetails, using VoMedicinalItem.from.
        // getPayItems does the same with VoPayItem.from.
        return hospitalChargeApi.getMedicinalInfo(AppConstants.appId, orderId).flatMapIterable(results -> results).map(VoMedicinalItem::from).toList().toObservable();
    }

    @Override
    public Observable<List<VoPayItem>> getPayItems(String orderId) {
        return hospitalChargeApi.getItemInfo(AppConstants.appId, orderId).flatMapIterable(results -> results).map(VoPayItem::from).toList().toObservable();
    }

    @Override
    public Observable<List<VoHospitalizationBigItem>> getHospitalizationItems(String orderId, String startDate, String endDate) {
        // The three hospitalization queries pass the app id, order number and date range straight
        // through and return the service types unchanged.
        return hospitalChargeApi.getInHospitalBigItem(AppConstants.appId, orderId, startDate, endDate);
    }

    @Override
    public Observable<List<VoHospitalizationPaymentDetail>> getHospitalizationPayments(String orderNum, String startDate, String endDate) {
        return hospitalChargeApi.getInHospitalPayDetail(AppConstants.appId, orderNum, startDate, endDate);
    }

    @Override
    public Observable<List<VoAdvancePayment>> getAdvancePayments(String orderNum, String startDate, String endDate) {
        return hospitalChargeApi.getInHospitalPayment(AppConstants.appId, orderNum, startDate, endDate);
    }

    @Override
    public Observable<List<DtoNewBillList>> getBills(String patientId, String appUId) {
        // Both ids are encrypted. The numbers 3 and 0 are fixed arguments of getBillList.
        return payApi.getBillList(AppConstants.appId, RsaUtil.encrypt2(patientId), 3, 0, RsaUtil.encrypt2(appUId));
    }

    @Override
    public Observable<List<DtoElectronicVouchersRegEntity.ResultBean>> getRegVouchers(String mrn, String startDate, String endDate) {
        // Registration vouchers end with an empty string and the fixed value 1, and treatment
        // vouchers with an empty string and the fixed value 2.
        return payApi.getElectronicVouchersReg(AppConstants.appId, mrn, startDate, endDate, "", 1);
    }

    @Override
    public Observable<DtoElectronicVouchersTreatEntity.ResultBean> getTreatVoucher(String invoiceNo, String launchId, String appUId) {
        return payApi.getElectronicVouchersTreat(AppConstants.appId, invoiceNo, launchId, "", appUId, 2);
    }

    @Override
    public Observable<List<VoTreatBillDetail>> getTreatBillDetails(String rcptNo) {
        // Converts each bill line with VoTreatBillDetail.from and keeps the server's order.
        return payApi.getBillDetail(AppConstants.appId, rcptNo)
                .flatMapIterable(results -> results).map(VoTreatBillDetail::from).toList()
                .toObservable();
    }

    @Override
    public Observable<List<VoSettlement>> getSettlements(String inPatientNo, String settleOrder) {
        // getSettlements and getSettlementDetails both use the flatten, convert, collect pattern,
        // with VoSettlement.from and VoSettlementDetail.from.
        return hospitalChargeApi.getSettlementOrderList(AppConstants.appId, inPatientNo, settleOrder)
                .flatMapIterable(results -> results).map(VoSettlement::from).toList()
                .toObservable();
    }

    @Override
    public Observable<List<VoSettlementDetail>> getSettlementDetails(String balanceNo) {
        return hospitalChargeApi.getSettlementOrderDetail(AppConstants.appId, balanceNo)
                .flatMapIterable(results -> results).map(VoSettlementDetail::from).toList()
                .toObservable();
    }

    @Override
    public Observable<String> getCardCode(String id) {
        // Same getDischargeNumber endpoint as getOrderStatus, with a different fixed label.
        return queueApi.getDischargeNumber(AppConstants.appId, id, "入院取号");
    }

    @Override
    public Observable<String> getQrCode(String id) {
        return queueApi.getInHospitalNumCheck(AppConstants.appId, id);
    }

    @Override
    public Observable<QueueEntity> getQueueStatus(String id) {
        // Same getOutQueuingInfo endpoint as getQueue, with a different fixed label.
        return queueApi.getOutQueuingInfo(AppConstants.appId, id, "入院-查询");
    }

    @Override
    public Observable<DtoSaveHospitalizedNumber> saveHospitalizedNumber(String cardNum, String patientId, String hospitalId, String number) {
        // Origin is fixed at "0". The other values come from the arguments as given, with no
        // encryption.
        Map<String, String> map = new HashMap<>();
        map.put("AppId", AppConstants.appId);
        map.put("CardNum", cardNum);
        map.put("PatientId", patientId);
        map.put("Origin", "0");
        map.put("HospitalId", hospitalId);
        map.put("Number", number);
        return queueApi.saveTakeNumberInfo(map);
    }

    @Override
    public Observable<DtoGetTakeNumberInfo> getTakeNumberInfo(String lcName, String userId) {
        // lcName is sent as CardNum and userId as PatientId.
        Map<String, String> map = new HashMap<>();
        map.put("AppId", AppConstants.appId);
        map.put("CardNum", lcName);
        map.put("PatientId", userId);
        return queueApi.getTakeNumberInfo(map);
    }

    @Override
    public Observable<DtoAdvanceBalance> getAdvanceBalance(String mrn) {
        // mrn goes unchanged to getInpatientAdvanceBalance.
        return hospitalChargeApi.getInpatientAdvanceBalance(AppConstants.appId, mrn);
    }

    //预约选择科室
    @Override
    public Observable<List<DtoHisdept>> getDepartments(int type) {
        DtoGetScheduleDepts dto = new DtoGetScheduleDepts();
        dto.setAppId(AppConstants.appId);

        //挂号类别
        if (2 == type) {
            dto.setAppointmentType("off");
            dto.setRegisterType("2,3,4,5,6,7,8,9,A,B,C,E,F,G,H,K");
        }

        if (1 == type) {
            dto.setRegisterType("off");
            dto.setAppointmentType("2,3,4,5,6,7,8,9,A,B,C,D,E,F,G,H,I,J,K");
        }

        DateTime startDateTime = new DateTime();
        dto.setDate(startDateTime.plusDays(0).toString("yyyy-MM-dd"));
        dto.setEndDate(startDateTime.plusDays(30).toString("yyyy-MM-dd"));

        Map<String, String> map = new HashMap<>();
        map.put("AppId", AppConstants.appId);
        return verifyApi.getHisDeptList(map);
    }

    //预约部门
    @Override
    public Observable<List<DtoHisdept>> getHisDepts(VoDeptType type, int way) {
        // way selects which type list is filled. 2 sets the register types and turns appointment
        // types "off", 1 does the reverse, and any other value leaves both unset.
        DtoGetScheduleDepts dto = new DtoGetScheduleDepts();
        dto.setAppId(AppConstants.appId);

        //挂号类别
        if (2 == way) {
            dto.setAppointmentType("off");
            dto.setRegisterType("2,3,4,5,6,7,8,9,A,B,C,E,F,G,H,K");
        }

        if (1 == way) {
            dto.setRegisterType("off");
            dto.setAppointmentType("2,3,4,5,6,7,8,9,A,B,C,D,E,F,G,H,I,J,K");
        }

        // The window runs from today to today plus 30 days. Run on day D, it covers D through
        // D+30.
        DateTime startDateTime = new DateTime();
        dto.setDate(startDateTime.plusDays(0).toString("yyyy-MM-dd"));
        dto.setEndDate(startDateTime.plusDays(30).toString("yyyy-MM-dd"));
        dto.setAppId(AppConstants.appId);
        // type must be non-null, and so must its type name, because equals is called on it in the
        // next step.
        dto.setParentCode(type.getDeptCode());

        // The two named outpatient types query the doctor scheduling list, and each item is
        // converted with DtoHisdept.from. Every other type gets the department scheduling list as
        // returned.
        if (type.getTypeName().equals("专家门诊") || type.getTypeName().equals("特需门诊"))
            return verifyApi.getHisSchedulingDoctorListNew(dto).flatMap(Observable::fromIterable).map(DtoHisdept::from).filter(new io.reactivex.functions.Predicate<DtoHisdept>() {
                                                                                                           @Override
                                                                                                           public boolean test(DtoHisdept hisdept) throws Exception {
                                                                                                               return true;
                                                                                                           }
                                                                                                       }
            ).toList().toObservable();
        else
            return verifyApi.getHisSchedulingDeptListNew(dto);
    }

    @Override
    public Observable<List<VoDeptType>> getDeptTypes(String deptCode, int appointType) {
        DtoGetDeptType dto = new DtoGetDeptType();
        dto.setAppId(AppConstants.appId);

        //挂号类别
        if (2 == appointType) {
            dto.setAppointmentType("off");
            dto.setRegisterType("2,3,4,5,6,7,8,9,A,B,C,E,F,G,H,K");
        }

        if (1 == appointType) {
            dto.setRegisterType("off");
            dto.setAppointmentType("2,3,4,5,6,7,8,9,A,B,C,D,E,F,G,H,I,J,K");
        }
        // The type lists are chosen from appointType exactly as in getHisDepts.
        dto.setDeptCode(deptCode);
        DateTime startDateTime = new DateTime();
        // Unlike getHisDepts, this window starts tomorrow. Run on day D, it covers D+1 through
        // D+30.
        dto.setDate(startDateTime.plusDays(1).toString("yyyy-MM-dd"));
        dto.setEndDate(startDateTime.plusDays(30).toString("yyyy-MM-dd"));
        // The raw reply and appointType are handed to VoDeptType.createAppointTypeList, which
        // builds the list the caller receives.
        return verifyApi.getRegTypeOrAppointType(dto).map(x -> VoDeptType.createAppointTypeList(x, appointType));
    }

    @Override
    public Observable<CheckVerifiedBean> checkVerified(@Body Map<String, Object> map) {
        // The patient-id reply is a string that parseJson decrypts and then parses into
        // CheckVerifiedBean.
        return messageApi.queryPatientId(map).map(src -> parseJson(src, CheckVerifiedBean.class));
    }

    @Override
    public Observable<VerifiedResultBean> verifyIdentity(@Body Map<String, Object> map) {
        return messageApi.verifyPatient(map);
    }

    // Decrypts the response body before parsing it as JSON.
    private <T> T parseJson(String json, Class<T> cls) {
        // An empty or null body returns null. Inside an RxJava 2 map, a null result ends the
        // stream with a NullPointerException error instead of emitting a value.
        if (TextUtils.isEmpty(json))
            return null;
        // The body is decrypted with the application-wide CryptoHelper before parsing. Gson then
        // fills cls from the decrypted text, and malformed JSON throws, which map turns into an
        // error.
        CryptoHelper cryptoHelper = CryptoHelper.getInstance(AppApplication.getInstance());
        String temp = cryptoHelper.decrypt(json);
        return new Gson().fromJson(temp, cls);
    }

    @Override
    public Observable<ResultBean> submitForm(@Body Map<String, Object> map) {
        return messageApi.addPatient(map);
    }

    @Override
    public Observable<VisitPersonsInfoBean> getVisitPersons(Map<String, Object> map) {
        // Calls updatePatient and decodes the encrypted string reply into VisitPersonsInfoBean.
        return messageApi.updatePatient(map).map(src -> parseJson(src, VisitPersonsInfoBean.class));
    }

    @Override
    public Observable<VerifiedResultBean> verifyPatient(Map<String, Object> map) {
        // verifyIdentity, verifyPatient and verifyAccount forward the map unchanged to three
        // different PatientApi endpoints, and each returns a VerifiedResultBean.
        return messageApi.verifyPatientIdentity(map);
    }

    @Override
    public Observable<Boolean> updateUser(Map<String, Object> map) {
        // Forwards the map to checkPatientExists and returns its Boolean.
        return messageApi.checkPatientExists(map);
    }

    @Override
    public Observable<VisitPersonCardInfoBean> getVisitCardInfo(Map<String, Object> map) {
        // getVisitCardInfo and getQrCodeInfo decrypt their string replies through parseJson, so
        // both share its empty-body behaviour.
        return messageApi.getPatientDetail(map).map(src -> parseJson(src, VisitPersonCardInfoBean.class));
    }

    @Override
    public Observable<VerifiedResultBean> verifyAccount(Map<String, Object> map) {
        return messageApi.verifyBinding(map);
    }

    @Override
    public Observable<ElectronicCardQRCodeInfoBeanNew> getQrCodeInfo(Map<String, Object> map) {
        return messageApi.getPatientStatus(map).map(src -> parseJson(src, ElectronicCardQRCodeInfoBeanNew.class));
    }

    @Override
    public Observable<ResultBean> submitOrder(Map<String, Object> map) {
        // submitOrder, cancelOrder and submitRefund call bindUser, isPatientBound and unbindUser
        // respectively, each with the map unchanged.
        return messageApi.bindUser(map);
    }

    @Override
    public Observable<Boolean> cancelOrder(Map<String, Object> map) {
        return messageApi.isPatientBound(map);
    }

    @Override
    public Observable<ResultBean> submitRefund(Map<String, Object> map) {
        return messageApi.unbindUser(map);
    }

    @Override
    public Observable<String> getPayUrl(Map<String, Object> map) {
        // Sends the map to submitSuggestion and returns the reply string as is.
        return messageApi.submitSuggestion(map);
    }

    @Override
    public Observable<SmsCodeResultBean> sendSmsVerification(Map<String, Object> map) {
        // The SMS request and queryRecords both go to the user service rather than PatientApi,
        // with the map passed through unchanged.
        return chargeService.requestSmsCode(map);
    }

    @Override
    public Observable<ResultBean2> queryRecords(Map<String, Object> map) {
        return chargeService.postUser(map);
    }
}
