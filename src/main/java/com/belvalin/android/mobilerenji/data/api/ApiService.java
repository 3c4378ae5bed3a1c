/*
 * Declares the app's remote operations as RxJava Observables, each typed by what the call yields,
 * from plain Strings and Booleans to lists of entity objects and raw Maps. Results of several
 * calls match the parameters of others: getUserInfo2 yields the UserInfo that getMessages and
 * payTreatBill take, getDeptTypes yields VoDeptType values for getHisDepts, and getAppUsers yields
 * EntityAppUserInfo2 for getAddress, lookupAppUser and appointmentByUser. Request data is passed
 * as entity objects, as runs of positional Strings and ints, or as Map arguments, and five of
 * those Maps are marked with Retrofit's @Body.
 */
package com.belvalin.android.mobilerenji.data.api;

import io.reactivex.Observable;

import com.belvalin.android.mobilerenji.data.entity.CheckBillPayResult;
import com.belvalin.android.mobilerenji.data.entity.CheckVerifiedBean;
import com.belvalin.android.mobilerenji.data.entity.District;
import com.belvalin.android.mobilerenji.data.entity.DtoAddFoodUser;
import com.belvalin.android.mobilerenji.data.entity.DtoAdvanceBalance;
import com.belvalin.android.mobilerenji.data.entity.DtoAppointmentScheduling;
import com.belvalin.android.mobilerenji.data.entity.DtoElectronicVouchersRegEntity;
import com.belvalin.android.mobilerenji.data.entity.DtoElectronicVouchersTreatEntity;
import com.belvalin.android.mobilerenji.data.entity.DtoFoodUser;
import com.belvalin.android.mobilerenji.data.entity.DtoGetAddressResult;
import com.belvalin.android.mobilerenji.data.entity.DtoGetTakeNumberInfo;
import com.belvalin.android.mobilerenji.data.entity.DtoHisdept;
import com.belvalin.android.mobilerenji.data.entity.DtoMisPatientOrders;
import com.belvalin.android.mobilerenji.data.entity.DtoNewBillList;
import com.belvalin.android.mobilerenji.data.entity.DtoPhoneSmsCodeResult;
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

import java.util.List;
import java.util.Map;
import retrofit2.http.Body;

/**
 * Every call returns an Observable typed by its result, and arguments are positional. Calls whose
 * parameters share a type must keep the declared order.
 */
public interface ApiService {
    //用户添加就餐位
    Observable<Object> addFoodUser(DtoAddFoodUser dtoAddFoodUser);

    /**
     * Takes the scheduling record, an EntityAppUserInfo2 and a String-to-String map;
     * appointmentByShouzhen differs only in taking a ShouzhenUser, so the kind of user object
     * decides which of the two applies.
     */
    Observable<String> appointmentByUser(DtoAppointmentScheduling scheduling, EntityAppUserInfo2 userInfo,
                                  Map<String, String> params);

    Observable<String> appointmentByShouzhen(DtoAppointmentScheduling scheduling, ShouzhenUser user,
                                      Map<String, String> params);

    //保存用户地址信息
    Observable<Boolean> saveAddress(DtoSaveAddress dtoSaveAddress);

    Observable<Object> saveMealOrder(DtoSaveMealOrder dto);

    /**
     * Yields a bare String. The two calls keyed by an outTradeNo String differ in what they
     * return: queryUnifiedOrder returns a DtoUnifiedQueryResponse and getOrderStatus returns a
     * plain String.
     */
    Observable<String> unifiedOrder(DtoUnifiedOrderRequest request);

    Observable<DtoGetAddressResult> getAddress(EntityAppUserInfo2 userInfo);

    /**
     * The extra String sits between the record and the map, whereas submitHisTreat takes its
     * record alone.
     */
    Observable<String> submitHisRegister(EntityHisRegisterRecord record, String extra, Map<String, String> params);

    Observable<String> submitHisTreat(EntityHisTreatRecord record);

    /**
     * The VoDeptType can come from the list getDeptTypes returns; index is an int, as in
     * getDepartments, unlike the String paging values used elsewhere.
     */
    Observable<List<DtoHisdept>> getHisDepts(VoDeptType deptType, int index);

    //诊疗单缴费
    Observable<CheckBillPayResult> payTreatBill(VoTreatBillGroup treatBillGroup, String transactionId, UserInfo userInfo);

    Observable<DtoUnifiedQueryResponse> queryUnifiedOrder(String outTradeNo);

    /**
     * Paging here uses int pageNo and pageSize, while getMyRegisters, getMyAppointments and
     * getAppointmentHistory pass the same two values as Strings.
     */
    Observable<List<EntityPortalArticle.ItemsBean>> getPortalArticles(String type, int pageNo, int pageSize);

    Observable<String> lookupAppUser(String openId, EntityAppUserInfo2 userInfo);

    Observable<DtoPhoneSmsCodeResult> sendSmsCode(String chnCode, String cellPhone);

    /**
     * Yields a raw Map, so callers cast its values themselves; its three Strings, like the four of
     * fetchRecord, have no names that show their order.
     */
    Observable<Map> fetchMap(String first, String second, String third);

    Observable<Map> fetchRecord(String first, String second, String third, String fourth);

    /**
     * Six Strings in a row, with the amount among them as text, so formatting the amount is the
     * caller's job and a swapped pair still compiles.
     */
    Observable<String> submitPayment(String foreignPaymentId, String paymentAmount, String openId, String nonceStr,
                          String body, String spbillCreateSource);

    //登录接口
    Observable<LoginTokenEntity> login(String mobile, String password, String usertype, String openId,
                                String loginMode, String userinfoByFrontEnd, String queueCom,
                                String queueName, String clientType, String clientInfo);

    Observable<CheckVerifiedBean> checkVerified(@Body Map<String, Object> map);

    /**
     * Same int index and List<DtoHisdept> result as getHisDepts, but without a VoDeptType
     * argument.
     */
    Observable<List<DtoHisdept>> getDepartments(int index);

    Observable<List<Message>> getMessages(UserInfo userInfo);

    Observable<String> getQrCode(String citizenId);

    Observable<List<VoDeptType>> getDeptTypes(String type, int index);

    Observable<Boolean> checkBind(String userName, String idCard);

    /**
     * pageNo comes before pageSize, both Strings; getQueueList puts its paging the other way
     * round, pageSize before page.
     */
    Observable<List<EntityMyRegisterInfoFromHis>> getMyRegisters(String citizenId, String pageNo, String pageSize);

    /**
     * Four Strings in the order citizenId, cardId, orgId, accountStatus; getBills likewise takes
     * accountStatus after citizenId.
     */
    Observable<DtoSaveHospitalizedNumber> saveHospitalizedNumber(String citizenId, String cardId, String orgId,
                                                          String accountStatus);

    Observable<VerifiedResultBean> verifyAccount(@Body Map<String, Object> map);

    //获取用户列表
    Observable<List<EntityAppUserInfo2>> getAppUsers();

    //获取队列信息
    Observable<QueueEntity> getQueueStatus(String businessId);

    /**
     * Identical parameters and result type to getMealItems, so only the method name tells the two
     * calls apart.
     */
    Observable<List<VoMealGroup>> getMealGroups(String cardType, String cardId);

    /**
     * Same String paging pair and result type as getAppointmentHistory, but keyed by citizenId
     * where that call takes patientId.
     */
    Observable<List<EntityMyAppointmentListFronHis>> getMyAppointments(String citizenId, String pageNo, String pageSize);

    Observable<ResultBean> submitForm(@Body Map<String, Object> map);

    Observable<InPatientInfo> getInPatientInfo(String patientId);

    Observable<List<VoMealGroup>> getMealItems(String cardType, String cardId);

    Observable<Boolean> checkPayable(String citizenId, String pseId, String accountId);

    Observable<VisitPersonsInfoBean> getVisitPersons(Map<String, Object> map);

    Observable<List<QueueDeptEntity>> getQueueDepts();

    //刷新token
    Observable<LoginTokenEntity> refreshToken(String refreshToken);

    Observable<DtoPhoneSmsCodeResult> verifySmsCode(String chnCode, String cellPhone);

    Observable<List<EntityMyAppointmentListFronHis>> getAppointmentHistory(String patientId, String pageNo, String pageSize);

    Observable<VerifiedResultBean> verifyPatient(Map<String, Object> map);

    Observable<List<QueueExpertEntity>> getQueueExperts();

    Observable<List<DtoNewBillList>> getBills(String citizenId, String accountStatus);

    //获取队列列表
    Observable<List<QueueEntity>> getQueueList(String citizenId, String pageSize, String page);

    Observable<Boolean> updateUser(Map<String, Object> map);

    /**
     * Takes no arguments and returns the UserInfo accepted by getMessages and payTreatBill.
     */
    Observable<UserInfo> getUserInfo2();

    //查询住院结算信息
    Observable<List<VoSettlement>> getSettlements(String citizenId, String settleType);

    /**
     * Takes the same three Strings as getMealFees, in the order dietTime, diningRoom, patientId;
     * the two calls differ only in yielding VoMealOrder or VoMealFee lists.
     */
    Observable<List<VoMealOrder>> getMealOrders(String dietTime, String diningRoom, String patientId);

    Observable<VisitPersonCardInfoBean> getVisitCardInfo(Map<String, Object> map);

    Observable<List<District>> getDistricts();

    Observable<Boolean> hasRecord(String account);

    Observable<DtoGetTakeNumberInfo> getTakeNumberInfo(String orgId, String appointmentId);

    Observable<List<VoMealFee>> getMealFees(String dietTime, String diningRoom, String patientId);

    Observable<VerifiedResultBean> verifyIdentity(Map<String, Object> map);

    //校验session是否过期
    Observable<Boolean> checkSession();

    //获取膳食员
    Observable<DtoFoodUser> getFoodUser(String patientId);

    /**
     * orgCode, patientId and reportNo are all Strings, so a reordered call still compiles.
     */
    Observable<List<VoJyReportDetail>> getReportDetails(String orgCode, String patientId, String reportNo);

    Observable<ElectronicCardQRCodeInfoBeanNew> getQrCodeInfo(Map<String, Object> map);

    Observable<DtoSoaResult> getSoaResult();

    Observable<DtoMisPatientOrders> getPatientOrders(String pseId);

    /**
     * Same three Strings as getHospitalizationPayments; only the element type of the returned list
     * differs.
     */
    Observable<List<VoAdvancePayment>> getAdvancePayments(String pse_pid, String prepayType, String delFlag);

    Observable<ResultBean> submitRefund(Map<String, Object> map);

    Observable<List<VoHospitalizationPaymentDetail>> getHospitalizationPayments(String pse_pid, String prepayType,
                                                                          String delFlag);

    Observable<Boolean> cancelOrder(Map<String, Object> map);

    Observable<List<VoMedicinalItem>> getMedicinalItems(String pseId);

    Observable<List<VoHospitalizationBigItem>> getHospitalizationItems(String bedNum, String actionType,
                                                                String webStoIdCardNo);

    Observable<ResultBean> submitOrder(Map<String, Object> map);

    Observable<List<VoPayItem>> getPayItems(String payInfoId);

    /**
     * Returns a list of voucher results, whereas getTreatVoucher, with the same citizenId and time
     * Strings, returns a single ResultBean.
     */
    Observable<List<DtoElectronicVouchersRegEntity.ResultBean>> getRegVouchers(String citizenId, String startTime,
                                                                        String endTime);

    Observable<String> getPayUrl(Map<String, Object> map);

    //查询诊疗单明细
    Observable<List<VoTreatBillDetail>> getTreatBillDetails(String citizenId);

    Observable<DtoElectronicVouchersTreatEntity.ResultBean> getTreatVoucher(String citizenId, String startTime,
                                                                     String endTime);

    Observable<SmsCodeResultBean> sendSmsVerification(@Body Map<String, Object> map);

    //查询住院结算详情
    Observable<List<VoSettlementDetail>> getSettlementDetails(String tzId);

    /**
     * Yields ResultBean2, while submitForm, submitRefund and submitOrder yield ResultBean.
     */
    Observable<ResultBean2> queryRecords(@Body Map<String, Object> map);

    Observable<String> getCardCode(String citizenId);

    Observable<String> getOrderStatus(String outTradeNo);

    /**
     * Same QueueEntity result as getQueueStatus, but takes pseName rather than businessId.
     */
    Observable<QueueEntity> getQueue(String pseName);

    //住院余额查询
    Observable<DtoAdvanceBalance> getAdvanceBalance(String citizenId);
}
