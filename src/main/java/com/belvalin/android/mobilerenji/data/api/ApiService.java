package com.belvalin.android.mobilerenji.data.api;

import b.a.f_2;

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

/**
 * Every call returns an f_2 typed by its result, and arguments are positional. Calls whose
 * parameters share a type must keep the declared order.
 */
public interface ApiService {
    //用户添加就餐位
    f_2<Object> addFoodUser(DtoAddFoodUser dtoAddFoodUser);

    /**
     * Same scheduling as appointmentByShouzhen below; only the user type differs. params carries
     * extra request fields.
     */
    f_2<String> appointmentByUser(DtoAppointmentScheduling scheduling, EntityAppUserInfo2 userInfo,
                                  Map<String, String> params);

    f_2<String> appointmentByShouzhen(DtoAppointmentScheduling scheduling, ShouzhenUser user,
                                      Map<String, String> params);

    //保存用户地址信息
    f_2<Boolean> saveAddress(DtoSaveAddress dtoSaveAddress);

    /**
     * The result is typed as Object, so callers must cast it.
     */
    f_2<Object> saveMealOrder(DtoSaveMealOrder dto);

    f_2<String> unifiedOrder(DtoUnifiedOrderRequest request);

    f_2<DtoGetAddressResult> getAddress(EntityAppUserInfo2 userInfo);

    f_2<String> submitRegister(EntityHisRegisterRecord record, String extra, Map<String, String> params);

    f_2<String> submitTreatRecord(EntityHisTreatRecord record);

    f_2<List<DtoHisdept>> getHisDepts(VoDeptType deptType, int index);

    //诊疗单缴费
    f_2<CheckBillPayResult> payTreatBill(VoTreatBillGroup treatBillGroup, String transactionId, UserInfo userInfo);

    /**
     * Keyed by outTradeNo, as getOrderStatus is.
     */
    f_2<DtoUnifiedQueryResponse> queryUnifiedOrder(String outTradeNo);

    /**
     * Page number and size are ints here. The other paged calls take them as Strings.
     */
    f_2<List<EntityPortalArticle.ItemsBean>> getPortalArticles(String type, int pageNo, int pageSize);

    f_2<String> lookupAppUser(String openId, EntityAppUserInfo2 userInfo);

    /**
     * verifySmsCode takes the same two parameters and returns the same result type.
     */
    f_2<DtoPhoneSmsCodeResult> sendSmsCode(String chnCode, String cellPhone);

    /**
     * The raw Map result leaves key and value types unchecked. The same holds for queryMapByFour.
     */
    f_2<Map> queryMapByThree(String first, String second, String third);

    f_2<Map> queryMapByFour(String first, String second, String third, String fourth);

    /**
     * All six values are Strings. paymentAmount is passed as text, so its format is set by the
     * caller.
     */
    f_2<String> getPayUrl(String foreignPaymentId, String paymentAmount, String openId, String nonceStr,
                          String body, String spbillCreateSource);

    //登录接口
    f_2<LoginTokenEntity> login(String mobile, String password, String usertype, String openId,
                                String loginMode, String userinfoByFrontEnd, String queueCom,
                                String queueName, String clientType, String clientInfo);

    f_2<CheckVerifiedBean> checkVerified(@d.c.a_2 Map<String, Object> map);

    f_2<List<DtoHisdept>> getHisDeptsByIndex(int index);

    f_2<List<Message>> getMessages(UserInfo userInfo);

    f_2<String> getQrCode(String citizenId);

    f_2<List<VoDeptType>> getDeptTypes(String type, int index);

    f_2<Boolean> checkBind(String userName, String idCard);

    /**
     * The page number comes before the size here and in getMyAppointments and
     * getAppointmentHistory. getQueueList takes pageSize first, then page.
     */
    f_2<List<EntityMyRegisterInfoFromHis>> getMyRegisters(String citizenId, String pageNo, String pageSize);

    f_2<DtoSaveHospitalizedNumber> saveHospitalizedNumber(String citizenId, String cardId, String orgId,
                                                          String accountStatus);

    f_2<VerifiedResultBean> verifyAccountInfo(@d.c.a_2 Map<String, Object> map);

    //获取用户列表
    f_2<List<EntityAppUserInfo2>> getAppUsers();

    //获取队列信息
    f_2<QueueEntity> getQueueStatus(String businessId);

    /**
     * Same parameters and result type as getMealItems. Only the method name tells the two calls
     * apart.
     */
    f_2<List<VoMealGroup>> getMealGroups(String cardType, String cardId);

    f_2<List<EntityMyAppointmentListFronHis>> getMyAppointments(String citizenId, String pageNo, String pageSize);

    f_2<ResultBean> submitForm(@d.c.a_2 Map<String, Object> map);

    f_2<InPatientInfo> getInPatientInfo(String patientId);

    f_2<List<VoMealGroup>> getMealItems(String cardType, String cardId);

    f_2<Boolean> checkPayable(String citizenId, String pseId, String accountId);

    f_2<VisitPersonsInfoBean> getVisitPersons(Map<String, Object> map);

    f_2<List<QueueDeptEntity>> getQueueDepts();

    //刷新token
    f_2<LoginTokenEntity> refreshToken(String refreshToken);

    f_2<DtoPhoneSmsCodeResult> verifySmsCode(String chnCode, String cellPhone);

    f_2<List<EntityMyAppointmentListFronHis>> getAppointmentHistory(String patientId, String pageNo, String pageSize);

    f_2<VerifiedResultBean> verifyPatient(Map<String, Object> map);

    f_2<List<QueueExpertEntity>> getQueueExperts();

    f_2<List<DtoNewBillList>> getBills(String citizenId, String accountStatus);

    //获取队列列表
    f_2<List<QueueEntity>> getQueueList(String citizenId, String pageSize, String page);

    f_2<Boolean> updateUser(Map<String, Object> map);

    f_2<UserInfo> getUserInfo();

    //查询住院结算信息
    f_2<List<VoSettlement>> getSettlements(String citizenId, String settleType);

    /**
     * Same three parameters, in the same order, as getMealFees.
     */
    f_2<List<VoMealOrder>> getMealOrders(String dietTime, String diningRoom, String patientId);

    f_2<VisitPersonCardInfoBean> getVisitCardInfo(Map<String, Object> map);

    f_2<List<District>> getDistricts();

    f_2<Boolean> checkAccount(String account);

    f_2<DtoGetTakeNumberInfo> getTakeNumberInfo(String orgId, String appointmentId);

    f_2<List<VoMealFee>> getMealFees(String dietTime, String diningRoom, String patientId);

    f_2<VerifiedResultBean> verifyIdentity(Map<String, Object> map);

    //校验session是否过期
    f_2<Boolean> checkSession();

    //获取膳食员
    f_2<DtoFoodUser> getFoodUser(String patientId);

    f_2<List<VoJyReportDetail>> getReportDetails(String orgCode, String patientId, String reportNo);

    f_2<ElectronicCardQRCodeInfoBeanNew> getQrCodeInfo(Map<String, Object> map);

    f_2<DtoSoaResult> getSoaResult();

    f_2<DtoMisPatientOrders> getPatientOrders(String pseId);

    /**
     * Same parameters as getHospitalizationPayments. pse_pid comes first, then prepayType, then
     * delFlag.
     */
    f_2<List<VoAdvancePayment>> getAdvancePayments(String pse_pid, String prepayType, String delFlag);

    f_2<ResultBean> applyRefund(Map<String, Object> map);

    f_2<List<VoHospitalizationPaymentDetail>> getHospitalizationPayments(String pse_pid, String prepayType,
                                                                          String delFlag);

    f_2<Boolean> verifyAccount(Map<String, Object> map);

    f_2<List<VoMedicinalItem>> getMedicinalItems(String pseId);

    f_2<List<VoHospitalizationBigItem>> getHospitalizationItems(String bedNum, String actionType,
                                                                String webStoIdCardNo);

    f_2<ResultBean> queryResult(Map<String, Object> map);

    f_2<List<VoPayItem>> getPayItems(String payInfoId);

    /**
     * Takes the same parameters as getTreatVoucher but returns a list. getTreatVoucher returns a
     * single result.
     */
    f_2<List<DtoElectronicVouchersRegEntity.ResultBean>> getRegVouchers(String citizenId, String startTime,
                                                                        String endTime);

    f_2<String> submitAppointment(Map<String, Object> map);

    //查询诊疗单明细
    f_2<List<VoTreatBillDetail>> getTreatBillDetails(String citizenId);

    f_2<DtoElectronicVouchersTreatEntity.ResultBean> getTreatVoucher(String citizenId, String startTime,
                                                                     String endTime);

    f_2<SmsCodeResultBean> sendSmsVerification(@d.c.a_2 Map<String, Object> map);

    //查询住院结算详情
    f_2<List<VoSettlementDetail>> getSettlementDetails(String tzId);

    f_2<ResultBean2> queryRecords(@d.c.a_2 Map<String, Object> map);

    f_2<String> getCardCode(String citizenId);

    f_2<String> getOrderStatus(String outTradeNo);

    f_2<QueueEntity> getQueue(String pseName);

    //住院余额查询
    f_2<DtoAdvanceBalance> getAdvanceBalance(String citizenId);
}
