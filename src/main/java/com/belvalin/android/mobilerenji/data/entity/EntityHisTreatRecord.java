/*
 * Assembles the request body for a payment submission. It combines the chosen patient's card
 * details, the totals and bill identifiers of one bill group, the chosen payment method and values
 * from the application's current user info. Two static build overloads do this, one for
 * VoBillGroup and one for VoTreatBillGroup. They differ only in which total and attendId accessors
 * they use. Everything else is a plain getter and setter pair.
 */
package com.belvalin.android.mobilerenji.data.entity;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;

import java.math.BigDecimal;

/**
 * @Description: HIS缴费 - 请求参数实体
 *
 * @ClassName: EntityHisTreatRecord
 */
public class EntityHisTreatRecord {

    private String AppId;
    private String AppUId;
    private String PatientId;
    private String PatientName;
    private String CardNum;
    private String CardType;
    private int PayStatus;
    private int Status;
    private int Origin;
    private int IsValidity;
    /**
     * Kept as BigDecimal so the amount copied from the bill group keeps its exact decimal scale
     * rather than passing through a double.
     */
    private BigDecimal Total;
    private int IsPreAuth;
    private String AttendId;
    /**
     * A single String holding the result of getBillId逗号拼接 on the bill group, not a list type.
     */
    private String BillIdList;
    private int PaymentMethod;
    private String PushToken;
    private String YQID;

    /**
     * Requires user and voBillGroups to be non-null, because their getters are called directly and
     * a null would throw NullPointerException. The application's current user info must also be
     * present.
     */
    public static EntityHisTreatRecord build(EntityAppUserInfo2 user, VoBillGroup voBillGroups,int method){
        EntityHisTreatRecord record = new EntityHisTreatRecord();
        record.setAppId(AppConstants.appId);
        // AppUId and PushToken come from AppApplication.getInstance().getUserInfo(), not from the
        // user parameter. Only the patient and card fields are taken from user.
        record.setAppUId(AppApplication.getInstance().getUserInfo().getAppUId());
        record.setPatientId(user.getPatientId());
        record.setPatientName(user.getPatientName());
        record.setCardNum(user.getCardNum());
        record.setCardType(user.getCardType());

        // PayStatus, Status, Origin, IsValidity and IsPreAuth are set to 0 explicitly, even though
        // that matches the int default. Both overloads start the record with the same five zeros.
        record.setPayStatus(0);
        record.setStatus(0);
        record.setOrigin(0);
        record.setIsValidity(0);
        // The total for this overload comes from getTotal() on VoBillGroup. The other overload
        // reads getCost() from VoTreatBillGroup.
        record.setTotal(voBillGroups.getTotal());
        record.setIsPreAuth(0);
        // Reads the bill同属attendId field directly rather than through a getter. Its value is
        // stored unchanged as AttendId.
        record.setAttendId(voBillGroups.bill同属attendId);
        record.setBillIdList(voBillGroups.getBillId逗号拼接());
        record.setPaymentMethod(method);
        record.setPushToken(AppApplication.getInstance().getUserInfo().getPushToken());
        record.setYQID(voBillGroups.get院区代码());

        return record;
    }

    /**
     * Same steps and zeroed flags as the VoBillGroup overload. The only differences are that Total
     * comes from getCost() and AttendId from the getBill同属attendId() getter.
     */
    public static EntityHisTreatRecord build(EntityAppUserInfo2 user, VoTreatBillGroup voBillGroups, int method){
        EntityHisTreatRecord record = new EntityHisTreatRecord();
        record.setAppId(AppConstants.appId);
        record.setAppUId(AppApplication.getInstance().getUserInfo().getAppUId());
        record.setPatientId(user.getPatientId());
        record.setPatientName(user.getPatientName());
        record.setCardNum(user.getCardNum());
        record.setCardType(user.getCardType());

        record.setPayStatus(0);
        record.setStatus(0);
        record.setOrigin(0);
        record.setIsValidity(0);
        record.setTotal(voBillGroups.getCost());
        record.setIsPreAuth(0);
        record.setAttendId(voBillGroups.getBill同属attendId());
        record.setBillIdList(voBillGroups.getBillId逗号拼接());
        record.setPaymentMethod(method);
        record.setPushToken(AppApplication.getInstance().getUserInfo().getPushToken());
        // YQID is copied from get院区代码() on the bill group, just as in the other overload.
        record.setYQID(voBillGroups.get院区代码());

        return record;
    }

    public String getYQID() {
        return YQID;
    }

    public void setYQID(String YQID) {
        this.YQID = YQID;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getAppUId() {
        return AppUId;
    }

    public void setAppUId(String AppUId) {
        this.AppUId = AppUId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String PatientId) {
        this.PatientId = PatientId;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String PatientName) {
        this.PatientName = PatientName;
    }

    public String getCardNum() {
        return CardNum;
    }

    public void setCardNum(String CardNum) {
        this.CardNum = CardNum;
    }

    public String getCardType() {
        return CardType;
    }

    public void setCardType(String CardType) {
        this.CardType = CardType;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int PayStatus) {
        this.PayStatus = PayStatus;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getOrigin() {
        return Origin;
    }

    public void setOrigin(int Origin) {
        this.Origin = Origin;
    }

    public int getIsValidity() {
        return IsValidity;
    }

    public void setIsValidity(int IsValidity) {
        this.IsValidity = IsValidity;
    }

    public BigDecimal getTotal() {
        return Total;
    }

    public void setTotal(BigDecimal Total) {
        this.Total = Total;
    }

    public int getIsPreAuth() {
        return IsPreAuth;
    }

    public void setIsPreAuth(int IsPreAuth) {
        this.IsPreAuth = IsPreAuth;
    }

    public String getAttendId() {
        return AttendId;
    }

    public void setAttendId(String AttendId) {
        this.AttendId = AttendId;
    }

    public String getBillIdList() {
        return BillIdList;
    }

    public void setBillIdList(String BillIdList) {
        this.BillIdList = BillIdList;
    }

    public int getPaymentMethod() {
        return PaymentMethod;
    }

    public void setPaymentMethod(int PaymentMethod) {
        this.PaymentMethod = PaymentMethod;
    }

    public String getPushToken() {
        return PushToken;
    }

    public void setPushToken(String PushToken) {
        this.PushToken = PushToken;
    }
}
