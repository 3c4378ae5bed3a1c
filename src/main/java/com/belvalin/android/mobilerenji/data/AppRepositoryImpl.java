/*
 * Routes every AppRepository call to one of three collaborators given at construction: a storage
 * object for settings, the signed-in user and the food agreement flags; a remote API; and a local
 * source for districts and department groups. Most methods pass their arguments through and return
 * the collaborator's Observable untouched. The department methods add RxJava steps that flatten a
 * returned list, filter it by parent code and by type ids, and collect the survivors back into a
 * single list. Besides the shared instance, the only state kept here is the user record, cached in
 * memory and refreshed from storage when it is missing or invalid.
 */
package com.belvalin.android.mobilerenji.data;

import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.data.api.ApiService;
import com.belvalin.android.mobilerenji.data.api.AppApiHelper;
import com.belvalin.android.mobilerenji.data.storage.AppStorage;
import com.belvalin.android.mobilerenji.data.storage.SharedPrefsStorage;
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
import com.belvalin.android.mobilerenji.data.entity.VoDeptGroup;
import com.belvalin.android.mobilerenji.data.entity.VoDeptLevel2nd;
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
import com.belvalin.android.mobilerenji.data.local.LocalDataSource;
import com.belvalin.android.mobilerenji.data.local.LocalDataSourceImpl;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AppRepositoryImpl implements AppRepository {

    /**
     * Shared instance, created by the first getInstance call and returned by every later one; it
     * stays null until that first call.
     */
    private static AppRepositoryImpl instance;

    /**
     * Storage behind the last position, the user record and the per-id food agreement flag; no
     * values from it are cached here except the user record.
     */
    private final AppStorage preferences;
    /**
     * Remote API that receives most calls unchanged; only the department methods below
     * post-process the lists it returns.
     */
    private final ApiService remoteApi;
    /**
     * Local store for districts and department groups; loadDeptGroupsOrAll searches it when a
     * keyword is given.
     */
    private final LocalDataSource deptCache;
    /**
     * In-memory copy of the user record, set by saveUserInfo and refilled from preferences by
     * getUserInfo when it is null or reports itself invalid.
     */
    private UserInfo userInfo;

    /**
     * Takes all three collaborators from the caller, so a repository can be built around other
     * storage or API objects; getInstance uses this same constructor with the default ones.
     */
    public AppRepositoryImpl(AppStorage preferences, ApiService remoteApi, LocalDataSource deptCache) {
        this.preferences = preferences;
        this.remoteApi = remoteApi;
        this.deptCache = deptCache;
    }

    public static AppRepositoryImpl getInstance() {
        // Lazy creation: the first call builds the storage, the API helper and the local source,
        // naming the storage after the package name read from AppApplication.getInstance() plus a
        // suffix. For example, package "a.b" gives the name "a.b_preferences".
        if (instance == null)
            instance = new AppRepositoryImpl(new SharedPrefsStorage(AppApplication.getInstance(),
                    AppApplication.getInstance().getPackageName() + "_preferences"),
                    new AppApiHelper(),
                    new LocalDataSourceImpl());
        // Later calls return that same object, and an instance built directly with the constructor
        // is never stored here.
        return instance;
    }

    /**
     * The last position is written and read straight through preferences with no copy kept here,
     * so each getLastPosition call asks the store again.
     */
    @Override
    public void saveLastPosition(int last_position) {
        preferences.saveLastPosition(last_position);
    }

    @Override
    public int getLastPosition() {
        return preferences.getLastPosition();
    }

    /**
     * From here on, the remote methods give their arguments to remoteApi unchanged and return its
     * Observable as is; this class adds no threading, retry or error mapping of its own.
     */
    @Override
    public Observable<List<EntityAppUserInfo2>> getAppUsers() {
        return remoteApi.getAppUsers();
    }

    @Override
    public Observable<String> submitHisRegister(EntityHisRegisterRecord his_record, String agcode, Map<String, String> auth_map) {
        return remoteApi.submitHisRegister(his_record, agcode, auth_map);
    }

    @Override
    public Observable<String> unifiedOrder(DtoUnifiedOrderRequest params) {
        return remoteApi.unifiedOrder(params);
    }

    @Override
    public Observable<DtoUnifiedQueryResponse> queryUnifiedOrder(String rowKey) {
        return remoteApi.queryUnifiedOrder(rowKey);
    }

    @Override
    public Observable<DtoPhoneSmsCodeResult> sendSmsCode(String phone, String is_immediate) {
        return remoteApi.sendSmsCode(phone, is_immediate);
    }

    @Override
    public Observable<Map> fetchRecord(String org_agcode, String date, String ry_id, String device) {
        return remoteApi.fetchRecord(org_agcode, date, ry_id, device);
    }

    @Override
    public Observable<Map> fetchMap(String org_agcode, String date, String rq_gh) {
        return remoteApi.fetchMap(org_agcode, date, rq_gh);
    }

    @Override
    public UserInfo getUserInfo() {
        // Reloads when nothing is cached or the cached record is invalid. A null or still-invalid
        // result from preferences is returned as is, and the next call tries the store again.
        if (userInfo == null || !userInfo.isValid()) userInfo = preferences.getUserInfo();
        return userInfo;
    }

    @Override
    public void saveUserInfo(UserInfo userInfo) {
        // The cache is set before the write to preferences, so a getUserInfo right after returns
        // this same object without a reload if it is valid; an invalid one makes the next
        // getUserInfo read preferences instead.
        this.userInfo = userInfo;
        preferences.saveUserInfo(userInfo);
    }

    @Override
    public Observable<List<EntityMyRegisterInfoFromHis>> getMyRegisters(String org_agcode, String groupId, String rys_id) {
        return remoteApi.getMyRegisters(org_agcode, groupId, rys_id);
    }

    @Override
    public Observable<List<EntityMyAppointmentListFronHis>> getMyAppointments(String org_agcode, String groupId, String rys_id) {
        return remoteApi.getMyAppointments(org_agcode, groupId, rys_id);
    }

    @Override
    public Observable<String> submitPayment(String rs, String pay_params, String org_agcode, String rys_id, String rys_xm, String ssgh) {
        return remoteApi.submitPayment(rs, pay_params, org_agcode, rys_id, rys_xm, ssgh);
    }

    @Override
    public Observable<String> appointmentByUser(DtoAppointmentScheduling rs, EntityAppUserInfo2 ry, Map<String, String> auth_map) {
        return remoteApi.appointmentByUser(rs, ry, auth_map);
    }

    @Override
    public Observable<Boolean> checkPayable(String agcode, String jzlsh, String ghly) {
        return remoteApi.checkPayable(agcode, jzlsh, ghly);
    }

    @Override
    public Observable<List<EntityMyAppointmentListFronHis>> getAppointmentHistory(String org_agcode, String groupId, String rys_id) {
        return remoteApi.getAppointmentHistory(org_agcode, groupId, rys_id);
    }

    @Override
    public Observable<String> appointmentByShouzhen(DtoAppointmentScheduling rs, ShouzhenUser ry, Map<String, String> auth_map) {
        return remoteApi.appointmentByShouzhen(rs, ry, auth_map);
    }

    @Override
    public Observable<String> lookupAppUser(String register_info, EntityAppUserInfo2 my_ry) {
        return remoteApi.lookupAppUser(register_info, my_ry);
    }

    /**
     * The UserInfo used here is the caller's argument, not the cached userInfo field; this class
     * does not fill it in or swap it.
     */
    @Override
    public Observable<CheckBillPayResult> payTreatBill(VoTreatBillGroup treatBillGroup, String pay_type, UserInfo userInfo) {
        return remoteApi.payTreatBill(treatBillGroup, pay_type, userInfo);
    }

    @Override
    public Observable<List<QueueDeptEntity>> getQueueDepts() {
        return remoteApi.getQueueDepts();
    }

    @Override
    public Observable<List<QueueExpertEntity>> getQueueExperts() {
        return remoteApi.getQueueExperts();
    }

    @Override
    public Observable<String> getOrderStatus(String ghlsh) {
        return remoteApi.getOrderStatus(ghlsh);
    }

    /**
     * start and end are handed over as strings, with no parsing or range check in this class.
     */
    @Override
    public Observable<List<QueueEntity>> getQueueList(String ryid, String start, String end) {
        return remoteApi.getQueueList(ryid, start, end);
    }

    @Override
    public Observable<QueueEntity> getQueue(String ghlsh) {
        return remoteApi.getQueue(ghlsh);
    }

    @Override
    public Observable<InPatientInfo> getInPatientInfo(String ryid) {
        return remoteApi.getInPatientInfo(ryid);
    }

    /**
     * The token entity from login or refreshToken is only passed back; this class stores nothing
     * from it and does not touch the cached user.
     */
    @Override
    public Observable<LoginTokenEntity> login(String grant_type, String client_id, String client_secret, String username, String password, String idcard, String mobile, String beid, String login_status, String triggerSms) {
        return remoteApi.login(grant_type, client_id, client_secret, username, password, idcard, mobile, beid, login_status, triggerSms);
    }

    @Override
    public Observable<LoginTokenEntity> refreshToken(String refresh_token) {
        return remoteApi.refreshToken(refresh_token);
    }


    /**
     * Fetches the user from remoteApi and, unlike getUserInfo, neither reads nor updates the
     * cached record or preferences; the result has to go through saveUserInfo to be kept.
     */
    @Override
    public Observable<UserInfo> getUserInfo2() {
        return remoteApi.getUserInfo2();
    }

    @Override
    public Observable<Boolean> checkBind(String idcard, String mobile) {
        return remoteApi.checkBind(idcard, mobile);
    }

    @Override
    public Observable<DtoGetAddressResult> getAddress(EntityAppUserInfo2 my_ry) {
        return remoteApi.getAddress(my_ry);
    }

    @Override
    public Observable<Boolean> saveAddress(DtoSaveAddress rs) {
        return remoteApi.saveAddress(rs);
    }

    /**
     * 获取地区(省市县)
     */
    @Override
    public Observable<List<District>> getDistricts() {
        return remoteApi.getDistricts();
    }

    /**
     * District data comes from two sources: getDistricts above asks remoteApi, while
     * loadDistricts, getDistrictByCode and saveDistricts all go to deptCache. The list from
     * getDistricts therefore has the type that saveDistricts takes.
     */
    @Override
    public Observable<List<District>> loadDistricts(String typeName, int countPerPage) {
        return deptCache.loadDistricts(typeName, countPerPage);
    }

    @Override
    public Observable<District> getDistrictByCode(String countryCode) {
        return deptCache.getDistrictByCode(countryCode);
    }

    @Override
    public Observable<Boolean> saveDistricts(List<District> districts) {
        return deptCache.saveDistricts(districts);
    }

    /**
     * Department groups are written and searched through deptCache; the keyword branch of
     * loadDeptGroupsOrAll calls searchVoDeptGroups on this same object.
     */
    @Override
    public void replaceVoDeptGroups(List<VoDeptGroup> voDeptGroups) {
        deptCache.replaceVoDeptGroups(voDeptGroups);
    }

    @Override
    public Observable<List<VoDeptGroup>> searchVoDeptGroups(String keywritten) {
        return deptCache.searchVoDeptGroups(keywritten);
    }

    @Override
    public Observable<Boolean> checkSession() {
        return remoteApi.checkSession();
    }

    @Override
    public Observable<DtoSoaResult> getSoaResult() {
        return remoteApi.getSoaResult();
    }

    @Override
    public Observable<String> submitHisTreat(EntityHisTreatRecord his_record) {
        return remoteApi.submitHisTreat(his_record);
    }

    @Override
    public Observable<List<Message>> getMessages(UserInfo userInfo) {
        return remoteApi.getMessages(userInfo);
    }

    /**
     * The meal calls pass username, idcard and sign through as given; no sign is computed in this
     * class.
     */
    @Override
    public Observable<List<VoMealOrder>> getMealOrders(String username, String idcard, String sign) {
        return remoteApi.getMealOrders(username, idcard, sign);
    }

    @Override
    public Observable<List<VoMealFee>> getMealFees(String username, String idcard, String sign) {
        return remoteApi.getMealFees(username, idcard, sign);
    }

    @Override
    public Observable<List<VoMealGroup>> getMealGroups(String idcard, String sign) {
        return remoteApi.getMealGroups(idcard, sign);
    }

    @Override
    public Observable<List<VoMealGroup>> getMealItems(String url_category, String sign) {
        return remoteApi.getMealItems(url_category, sign);
    }

    @Override
    public Observable<Object> saveMealOrder(DtoSaveMealOrder rs) {
        return remoteApi.saveMealOrder(rs);
    }

    @Override
    public Observable<Boolean> hasRecord(String record_id) {
        return remoteApi.hasRecord(record_id);
    }

    /**
     * start and limit go to remoteApi as given, so any paging arithmetic happens in the caller.
     */
    @Override
    public Observable<List<EntityPortalArticle.ItemsBean>> getPortalArticles(String type, int start, int limit) {
        return remoteApi.getPortalArticles(type, start, limit);
    }

    @Override
    public Observable<Object> addFoodUser(DtoAddFoodUser rs) {
        return remoteApi.addFoodUser(rs);
    }

    @Override
    public Observable<DtoPhoneSmsCodeResult> verifySmsCode(String phone, String sms_code) {
        return remoteApi.verifySmsCode(phone, sms_code);
    }

    @Override
    public Observable<DtoFoodUser> getFoodUser(String phone) {
        return remoteApi.getFoodUser(phone);
    }

    @Override
    public Observable<DtoMisPatientOrders> getPatientOrders(String ghlsh) {
        return remoteApi.getPatientOrders(ghlsh);
    }

    @Override
    public Observable<List<VoJyReportDetail>> getReportDetails(String record_id, String record_time, String hospital_code) {
        return remoteApi.getReportDetails(record_id, record_time, hospital_code);
    }

    /**
     * The food agreement flag is kept per wdid in preferences with no in-memory copy, so
     * isFoodAgree reads the store on each call.
     */
    @Override
    public void setFoodAgree(String wdid, boolean is_agreed) {
        preferences.setFoodAgree(wdid, is_agreed);
    }

    @Override
    public boolean isFoodAgree(String wdid) {
        return preferences.isFoodAgree(wdid);
    }

    @Override
    public Observable<List<VoMedicinalItem>> getMedicinalItems(String ghlsh) {
        return remoteApi.getMedicinalItems(ghlsh);
    }

    @Override
    public Observable<List<VoPayItem>> getPayItems(String hospital_code) {
        return remoteApi.getPayItems(hospital_code);
    }

    @Override
    public Observable<List<VoAdvancePayment>> getAdvancePayments(String agcode, String cardno, String hospital_code) {
        return remoteApi.getAdvancePayments(agcode, cardno, hospital_code);
    }

    @Override
    public Observable<List<VoHospitalizationPaymentDetail>> getHospitalizationPayments(String agcode, String cardno, String hospital_code) {
        return remoteApi.getHospitalizationPayments(agcode, cardno, hospital_code);
    }

    /**
     * 获取住院病人费用量
     *
     * @param agcode
     * @param cardno
     */
    @Override
    public Observable<List<VoHospitalizationBigItem>> getHospitalizationItems(String agcode, String cardno, String types) {
        return remoteApi.getHospitalizationItems(agcode, cardno,types);
    }

    /**
     * 获取全部账单列表
     *
     * @param payerNo
     * @param hlwjjh
     */
    @Override
    public Observable<List<DtoNewBillList>> getBills(String payerNo, String hlwjjh) {
        return remoteApi.getBills(payerNo, hlwjjh);
    }

    /**
     * 获取挂号结算记录
     *
     * @param agcode
     * @param cardno
     * @param hospital_code
     */
    @Override
    public Observable<List<DtoElectronicVouchersRegEntity.ResultBean>> getRegVouchers(String agcode, String cardno, String hospital_code) {
        return remoteApi.getRegVouchers(agcode, cardno, hospital_code);
    }

    /**
     * 获取出院日期最大病案记录
     *
     * @param mrid
     * @param agcode
     * @param hospital_code
     */
    @Override
    public Observable<DtoElectronicVouchersTreatEntity.ResultBean> getTreatVoucher(String mrid, String agcode, String hospital_code) {
        return remoteApi.getTreatVoucher(mrid, agcode, hospital_code);
    }

    /**
     * 获取诊疗收费明细
     *
     * @param fph
     */
    @Override
    public Observable<List<VoTreatBillDetail>> getTreatBillDetails(String fph) {
        return remoteApi.getTreatBillDetails(fph);
    }

    /**
     * 获取结算单明细
     *
     * @param record_id
     */
    @Override
    public Observable<List<VoSettlementDetail>> getSettlementDetails(String record_id) {
        return remoteApi.getSettlementDetails(record_id);
    }

    /**
     * 获取住院结算记录
     *
     * @param agcode
     * @param cardno
     */
    @Override
    public Observable<List<VoSettlement>> getSettlements(String agcode, String cardno) {
        return remoteApi.getSettlements(agcode, cardno);
    }

    /**
     * 生成就诊卡二维码
     *
     * @param agcode
     */
    @Override
    public Observable<String> getCardCode(String agcode) {
        return remoteApi.getCardCode(agcode);
    }

    /**
     * 获取就诊支付码
     *
     * @param clinic_code 门慢诊号
     */
    @Override
    public Observable<String> getQrCode(String clinic_code) {
        return remoteApi.getQrCode(clinic_code);
    }

    /**
     * 获取当前排队
     *
     * @param idno
     */
    @Override
    public Observable<QueueEntity> getQueueStatus(String idno) {
        return remoteApi.getQueueStatus(idno);
    }

    /**
     * 挂号取号
     *
     * @param ryid
     * @param hospital_code
     * @param start
     * @param end
     */
    @Override
    public Observable<DtoSaveHospitalizedNumber> saveHospitalizedNumber(String ryid, String hospital_code, String start, String end) {
        return remoteApi.saveHospitalizedNumber(ryid, hospital_code, start, end);
    }

    /**
     * 获取取号信息
     *
     * @param jzxh
     * @param hospital_code
     */
    @Override
    public Observable<DtoGetTakeNumberInfo> getTakeNumberInfo(String jzxh, String hospital_code) {
        return remoteApi.getTakeNumberInfo(jzxh, hospital_code);
    }

    /**
     * 获取预交金余额
     *
     * @param agcode
     */
    @Override
    public Observable<DtoAdvanceBalance> getAdvanceBalance(String agcode) {
        return remoteApi.getAdvanceBalance(agcode);
    }


    // 只保留一级科室（上级编码为 "0"）
    @Override
    public Observable<List<DtoHisdept>> getDepartments(int countPerPage) {
        // Flattens the remote list into single departments, keeps those whose parent code is "0",
        // and toList gathers them into one list once the source completes. Example: parent codes
        // "0", "A1", "0" keep the first and third entries. A null parent code does not throw and
        // its entry is dropped. An empty list yields an empty list. If several lists are emitted,
        // their kept entries end up in one list.
        return remoteApi.getDepartments(countPerPage).flatMap(Observable::fromIterable).filter(r -> "0".equals(r.getParentCode())).toList().toObservable();
    }

    @Override
    public Observable<List<DtoHisdept>> getHisDepts(VoDeptType voDeptType, int countPerPage) {

        // Applies the same top-level filter to one department type; loadSecondLevelDepts uses this
        // same remote call with the opposite parent-code test.
        return remoteApi.getHisDepts(voDeptType, countPerPage).flatMap(Observable::fromIterable).filter(r -> "0".equals(r.getParentCode())).toList().toObservable();

    }

    @Override
    public Observable<List<VoDeptType>> getDeptTypes(String voDeptType, int countPerPage) {

        // Returned without any filtering, unlike the two department calls above.
        return remoteApi.getDeptTypes(voDeptType, countPerPage);

    }

    /**
     * 关键字为空时加载全部一级科室分组，否则按关键字搜索本地科室分组
     *
     * @param officeType
     * @param keywrittens
     * @param pageNo
     */
    @Override
    public Observable<List<VoDeptGroup>> loadDeptGroupsOrAll(String officeType, String keywrittens, int pageNo) {


        // An empty keyword lists the top-level departments from remoteApi through getDepartments,
        // each mapped to a VoDeptGroup. Any other text searches deptCache instead. keywrittens
        // must not be null, because equals is called on it. pageNo is forwarded as the count
        // argument of getDepartments.
        return keywrittens.equals("") ?
                getDepartments(pageNo).flatMap(Observable::fromIterable).map(VoDeptGroup::from).filter(new Predicate<VoDeptGroup>() {

                    @Override
                    public boolean test(VoDeptGroup o) throws Exception {
                        return true;
                    }
                }).toList().toObservable()
                : searchVoDeptGroups(keywrittens);


    }

    @Override
    public Observable<List<VoDeptLevel2nd>> loadSecondLevelDepts(VoDeptType type, int countPerPage) {
        // Opposite parent-code test to getHisDepts: entries whose parent code is not "0" pass,
        // including those with a null parent code. Two more filters then run in order on each
        // entry, and each survivor is mapped with the type name and collected into one list.
        return remoteApi.getHisDepts(type, countPerPage).flatMap(Observable::fromIterable).filter(r -> !"0".equals(r.getParentCode()))
                .filter(new Predicate<DtoHisdept>() {
                    @Override
                    public boolean test(DtoHisdept dtoHisdept) throws Exception {
                        // For the two fixed type names, every non-top-level entry passes whatever
                        // its parent. For any other type, only entries whose parent code equals
                        // the type's department code pass. Example: department code "D1" with
                        // entries under "D1" and "D2" keeps only the "D1" entry. getTypeName, and
                        // for other names getDeptCode, must not be null, because equals is called
                        // on them.
                        return type.getTypeName().equals("专家门诊") || type.getTypeName().equals("特需门诊") ? true : type.getDeptCode().equals(dtoHisdept.getParentCode());
                    }
                }).filter(new Predicate<DtoHisdept>() {
                    @Override
                    public boolean test(DtoHisdept dtoHisdept) throws Exception {
                        // The appointment type takes precedence, and the register type is used
                        // only when the appointment type is exactly "". A null appointment type
                        // throws here, and a null register type throws at split().
                        String entryTypes = dtoHisdept.getAppointmentType().equals("") ? dtoHisdept.getRegisterType() : dtoHisdept.getAppointmentType();
                        // Example: typeIds "1,3" splits into ["1", "3"]. An empty typeIds gives
                        // [""], and "1,,3" gives ["1", "", "3"]. An empty token is skipped and
                        // matches no entry.
                        String typeIds[] = type.getTypeIds().split(",");
                        // The entry is given the queried type's typeIds before the match is known,
                        // so entries that are then dropped are changed too, and every entry that
                        // reaches the map step carries these typeIds.
                        dtoHisdept.setTypeIds(type.getTypeIds());
                        // Returns true at the first type id found among the entry's own
                        // comma-separated types. Example: typeIds "1,3" and entry types "3,7": "1"
                        // misses and "3" matches.
                        for (String typeId : typeIds) {
                            // The match is by whole comma-separated token. Example: with typeIds
                            // "2,5", an entry whose type is "12" is dropped because "12" is not
                            // "2".
                            if (!typeId.isEmpty() && Arrays.asList(entryTypes.split(",")).contains(typeId)) {
                                return true;
                            }

                        }
                        // Reached when no token matched. This includes typeIds that yield only an
                        // empty token, such as "", and typeIds that yield no tokens at all, such
                        // as ",", where split drops the trailing empty strings and the loop never
                        // runs.
                        return false;
                    }
                })
                .map(r -> VoDeptLevel2nd.from(r, type.getTypeName())).toList().toObservable();
    }

    /**
     * The map-based calls from here to the end give the caller's map to remoteApi unchanged; the
     * callers fill in the keys each endpoint expects, and they are not checked here.
     */
    @Override
    public Observable<CheckVerifiedBean> checkVerified(Map<String, Object> map) {
        return remoteApi.checkVerified(map);
    }

    @Override
    public Observable<VerifiedResultBean> verifyIdentity(Map<String, Object> map) {
        return remoteApi.verifyIdentity(map);
    }

    @Override
    public Observable<ResultBean> submitForm(Map<String, Object> map) {
        return remoteApi.submitForm(map);
    }

    @Override
    public Observable<VisitPersonsInfoBean> getVisitPersons(Map<String, Object> map) {
        return remoteApi.getVisitPersons(map);
    }

    @Override
    public Observable<VerifiedResultBean> verifyPatient(Map<String, Object> map) {
        return remoteApi.verifyPatient(map);
    }

    @Override
    public Observable<Boolean> updateUser(Map<String, Object> map) {
        return remoteApi.updateUser(map);
    }

    @Override
    public Observable<VisitPersonCardInfoBean> getVisitCardInfo(Map<String, Object> map) {
        return remoteApi.getVisitCardInfo(map);
    }

    @Override
    public Observable<VerifiedResultBean> verifyAccount(Map<String, Object> map) {
        return remoteApi.verifyAccount(map);
    }

    @Override
    public Observable<ElectronicCardQRCodeInfoBeanNew> getQrCodeInfo(Map<String, Object> map) {
        return remoteApi.getQrCodeInfo(map);
    }

    @Override
    public Observable<ResultBean> submitOrder(Map<String, Object> map) {
        return remoteApi.submitOrder(map);
    }

    @Override
    public Observable<Boolean> cancelOrder(Map<String, Object> map) {
        return remoteApi.cancelOrder(map);
    }

    @Override
    public Observable<ResultBean> submitRefund(Map<String, Object> map) {
        return remoteApi.submitRefund(map);
    }

    @Override
    public Observable<String> getPayUrl(Map<String, Object> map) {
        return remoteApi.getPayUrl(map);
    }

    @Override
    public Observable<SmsCodeResultBean> sendSmsVerification(Map<String, Object> map) {
        return remoteApi.sendSmsVerification(map);
    }

    @Override
    public Observable<ResultBean2> queryRecords(Map<String, Object> map) {
        return remoteApi.queryRecords(map);
    }

}
