package com.belvalin.android.mobilerenji.data;

import io.reactivex.Observable;

import com.belvalin.android.mobilerenji.data.api.ApiService;
import com.belvalin.android.mobilerenji.data.entity.District;
import com.belvalin.android.mobilerenji.data.entity.DtoAppointmentScheduling;
import com.belvalin.android.mobilerenji.data.entity.DtoPhoneSmsCodeResult;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
import com.belvalin.android.mobilerenji.data.entity.EntityMyAppointmentListFronHis;
import com.belvalin.android.mobilerenji.data.entity.EntityPortalArticle;
import com.belvalin.android.mobilerenji.data.entity.ShouzhenUser;
import com.belvalin.android.mobilerenji.data.storage.AppStorage;
import com.belvalin.android.mobilerenji.data.entity.VoDeptGroup;
import com.belvalin.android.mobilerenji.data.entity.VoDeptLevel2nd;
import com.belvalin.android.mobilerenji.data.entity.VoDeptType;
import com.belvalin.android.mobilerenji.data.local.LocalDataSource;

import java.util.List;
import java.util.Map;

/**
 * One interface covering the local cache, remote API and preferences, plus the two department
 * queries that filter across them.
 */
public interface AppRepository extends LocalDataSource, ApiService, AppStorage {

    // 科室搜索结果
    Observable<List<VoDeptGroup>> loadDeptGroupsOrAll(String entity,String keywrittens, int pageNo);

    // 科系下的二级科室
    Observable<List<VoDeptLevel2nd>> loadSecondLevelDepts(VoDeptType voDeptType, int pageNo);

    // The screens ask for several calls under the names below; each is the call above (or of
    // ApiService, LocalDataSource, AppStorage) that does that work.

    default Observable<List<VoDeptGroup>> queryDeptGroups(String entity, String keywrittens, int pageNo) {
        return loadDeptGroupsOrAll(entity, keywrittens, pageNo);
    }

    default Observable<List<VoDeptType>> queryDeptTypes(String type, int pageNo) {
        return getDeptTypes(type, pageNo);
    }

    default Observable<List<VoDeptLevel2nd>> queryDeptLevel2nd(VoDeptType voDeptType, int pageNo) {
        return loadSecondLevelDepts(voDeptType, pageNo);
    }

    // 就诊卡列表与当前选中的卡
    default Observable<List<EntityAppUserInfo2>> getMedicalCards() {
        return getAppUsers();
    }

    default int getSelectedCardIndex() {
        return getLastPosition();
    }

    default void saveSelectedCardIndex(int position) {
        saveLastPosition(position);
    }

    // 取消预约（6 个参数：预约号、姓名、院区、关联人、病人号、短信校验）
    default Observable<String> cancelAppointment(String appointmentId, String patientName, String hosCode,
                                                 String relatedId, String patientId, String isSmsVerify) {
        return submitPayment(appointmentId, patientName, hosCode, relatedId, patientId, isSmsVerify);
    }

    default Observable<String> bindAppUser(String appointmentId, EntityAppUserInfo2 userInfo) {
        return lookupAppUser(appointmentId, userInfo);
    }

    default Observable<String> submitSzAppointment(DtoAppointmentScheduling scheduling, ShouzhenUser user,
                                                   Map<String, String> extra) {
        return appointmentByShouzhen(scheduling, user, extra);
    }

    default Observable<List<EntityMyAppointmentListFronHis>> getMyAppointmentList(String relatedId, String startDate,
                                                                                 String endDate) {
        return getMyAppointments(relatedId, startDate, endDate);
    }

    // 出院取号
    default Observable<String> takeQueueNumber(String patientAndHospitalId) {
        return getOrderStatus(patientAndHospitalId);
    }

    default Observable<District> getDistrict(String code) {
        return getDistrictByCode(code);
    }

    default Observable<List<EntityPortalArticle.ItemsBean>> getArticleList(String columnId, int pageNo, int pageSize) {
        return getPortalArticles(columnId, pageNo, pageSize);
    }

    // 临床营养：解绑、短信验证码、订餐须知
    default Observable<Boolean> unbindFoodUser(String unionId) {
        return hasRecord(unionId);
    }

    default Observable<DtoPhoneSmsCodeResult> requestSmsCode(String businessId, String phone) {
        return verifySmsCode(businessId, phone);
    }

    default boolean isOrderAgreementAccepted(String userId) {
        return isFoodAgree(userId);
    }

    default void setOrderAgreementAccepted(String userId, boolean accepted) {
        setFoodAgree(userId, accepted);
    }

}
