/*
 * Holds one registration record as plain fields, each with a getter and setter: patient and card
 * identity, department and doctor, registration type, visit position, price, payment and status
 * codes, and attendance data. No method computes or checks anything; each accessor reads or writes
 * a single field directly, so values keep whatever form they were set in. Dates and times are kept
 * as strings, and most codes as ints or strings whose meanings this class does not define.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class RegisterResultInfo {


    /**
     * TimeFlag : 3
     * AppUId : 0
     * DeptName : 乙肝专科
     * RegTypeName : 普通门诊挂号(专家)
     * Gender : 1
     * SerialNumber : 1/3
     * CardType : 033
     * RegDate : 2017-03-06 00:00:00
     * VisitPosition : 呼吸内科门诊    1501诊室
     * RegTypeCode : 12
     * DoctorLevel : 100002
     * DoctorLevelName : 主任/副主任医师
     * Price : 300
     * PaymentMethod : 1
     * DeptCode : 0904
     * OrderNum : 1/3
     * PayStatus : 1
     * Status : 0
     * CreateTime : 0001-01-01 00:00:00
     * UpdateTime : 0001-01-01 00:00:00
     * Origin : 0
     * IsValidity : 1
     * out_trade_no :
     * CardTypeName : 就诊卡
     * RegisterStatus : 2
     */

    private String RegId;
    /**
     * Like every int field here, TimeFlag is 0 when never set, so an absent value cannot be told
     * apart from an explicit 0.
     */
    private int TimeFlag;
    private String AppId;
    /**
     * Kept as a String even though the sample value above is numeric, so comparisons must be
     * textual.
     */
    private String AppUId;
    private String DoctorName;
    private String DeptName;
    private String RegTypeName;
    private String AttendId;
    private String PatientId;
    private String IDCard;
    private String PatientName;
    private int Gender;
    /**
     * Kept as text in the slash form shown in the sample; nothing here splits or parses it.
     */
    private String SerialNumber;
    private String Mobile;
    private String CardType;
    private String CardNum;
    /**
     * Stored as the raw date-time string, in the yyyy-MM-dd HH:mm:ss form the sample shows;
     * callers must parse it themselves.
     */
    private String RegDate;
    private String VisitPosition;
    private String RegTypeCode;
    private String DoctorWorkNum;
    private String DoctorLevel;
    private String DoctorLevelName;
    /**
     * An int, so only whole amounts can be held; the unit is not defined in this class.
     */
    private int Price;
    private int PaymentMethod;
    private String DeptCode;
    private String Birthday;
    /**
     * Text in the same slash form as SerialNumber, while NowOrderNum below is an int, so comparing
     * the two requires parsing this string first.
     */
    private String OrderNum;
    private int PayStatus;
    private int Status;
    private String CreateTime;
    private int Origin;
    /**
     * A String, unlike the int flag IsPreAuth, so a check on it compares text rather than numbers.
     */
    private String IsValidity;
    /**
     * The only snake_case field; its accessors are getOut_trade_no and setOut_trade_no.
     */
    private String out_trade_no;
    private String CardTypeName;
    private int RegisterStatus;
    private String HospitalAddress;

    /**
     * Stored separately from the int AttendStatus below, and nothing in this class keeps the two
     * consistent.
     */
    private String AttendStatusStr;

    /**
     * An int flag held apart from the String RelatedId declared further down; the two are set
     * independently.
     */
    private int Related;
    private String Email;
    private String PlanId;
    private String Address;
    private String Guardian;
    private String GuardianIdCardNo;
    private String RegType;
    private String Description;

    private String AttendDoctorWorkNum;
    private String AttendDoctorName;
    private int    AttendStatus;

    /**
     * The accessors are isFGCMS and setFGCMS, so under JavaBeans naming the property is FGCMS, not
     * IsFGCMS; the default is false.
     */
    private boolean IsFGCMS;
    private String Diagnosis;
    /**
     * One of several independent status values (Status, PayStatus, RegisterStatus, AttendStatus,
     * HISStatus); no method relates one to another.
     */
    private int HISStatus;
    private int NowOrderNum;

    private String HisDeptName;

    public String getRegId() {
        return RegId;
    }

    public void setRegId(String RegId) {
        this.RegId = RegId;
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

    public String getAttendId() {
        return AttendId;
    }

    public void setAttendId(String AttendId) {
        this.AttendId = AttendId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String PatientId) {
        this.PatientId = PatientId;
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

    public String getRegDate() {
        return RegDate;
    }

    public void setRegDate(String RegDate) {
        this.RegDate = RegDate;
    }

    public int getTimeFlag() {
        return TimeFlag;
    }

    public void setTimeFlag(int TimeFlag) {
        this.TimeFlag = TimeFlag;
    }

    public String getRegTypeCode() {
        return RegTypeCode;
    }

    public void setRegTypeCode(String RegTypeCode) {
        this.RegTypeCode = RegTypeCode;
    }

    public String getDeptCode() {
        return DeptCode;
    }

    public void setDeptCode(String DeptCode) {
        this.DeptCode = DeptCode;
    }

    public String getDoctorWorkNum() {
        return DoctorWorkNum;
    }

    public void setDoctorWorkNum(String DoctorWorkNum) {
        this.DoctorWorkNum = DoctorWorkNum;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(String OrderNum) {
        this.OrderNum = OrderNum;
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

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getOrigin() {
        return Origin;
    }

    public void setOrigin(int Origin) {
        this.Origin = Origin;
    }

    public String getIsValidity() {
        return IsValidity;
    }

    public void setIsValidity(String IsValidity) {
        this.IsValidity = IsValidity;
    }

    public int getPrice() {
        return Price;
    }

    /**
     * The parameter name differs in case from the field, so the assignment reaches the field
     * without needing this.
     */
    public void setPrice(int price) {
        this.Price = price;
    }

    /**
     * Declared among the methods, but these behave like every other field: null until set, with
     * plain accessors.
     */
    private String RelatedId;
    private String OutSchedulingId;

    public String getRelatedId() {
        return RelatedId;
    }

    public void setRelatedId(String relatedId) {
        RelatedId = relatedId;
    }

    public String getOutSchedulingId() {
        return OutSchedulingId;
    }

    public void setOutSchedulingId(String outSchedulingId) {
        OutSchedulingId = outSchedulingId;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    /**
     * 判断是否可预约取号
     */
    private int IsPreAuth;

    /**
     * 预约取号 更改后的 状态时间
     */
    private String UpdateTime;


    /**
     * Returns 0 when the flag was never set.
     */
    public int getIsPreAuth() {
        return IsPreAuth;
    }

    public void setIsPreAuth(int isPreAuth) {
        IsPreAuth = isPreAuth;
    }

    /**
     * Raw string, with no parsing or format check.
     */
    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public String getRegTypeName() {
        return RegTypeName;
    }

    public void setRegTypeName(String regTypeName) {
        RegTypeName = regTypeName;
    }

    public String getCardTypeName() {
        return CardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        CardTypeName = cardTypeName;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getVisitPosition() {
        return VisitPosition;
    }

    public void setVisitPosition(String visitPosition) {
        VisitPosition = visitPosition;
    }

    public String getDoctorLevelName() {
        return DoctorLevelName;
    }

    public void setDoctorLevelName(String doctorLevelName) {
        DoctorLevelName = doctorLevelName;
    }

    public String getDoctorLevel() {
        return DoctorLevel;
    }

    public void setDoctorLevel(String doctorLevel) {
        DoctorLevel = doctorLevel;
    }

    public String getHospitalAddress() {
        return HospitalAddress;
    }

    public void setHospitalAddress(String hospitalAddress) {
        HospitalAddress = hospitalAddress;
    }

    public String getPlanId() {
        return PlanId;
    }

    public void setPlanId(String PlanId) {
        this.PlanId = PlanId;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public int getRelated() {
        return Related;
    }

    public void setRelated(int Related) {
        this.Related = Related;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getGuardian() {
        return Guardian;
    }

    public void setGuardian(String Guardian) {
        this.Guardian = Guardian;
    }

    public String getGuardianIdCardNo() {
        return GuardianIdCardNo;
    }

    public void setGuardianIdCardNo(String GuardianIdCardNo) {
        this.GuardianIdCardNo = GuardianIdCardNo;
    }

    public String getRegType() {
        return RegType;
    }

    public void setRegType(String RegType) {
        this.RegType = RegType;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getAttendDoctorWorkNum() {
        return AttendDoctorWorkNum;
    }

    public void setAttendDoctorWorkNum(String AttendDoctorWorkNum) {
        this.AttendDoctorWorkNum = AttendDoctorWorkNum;
    }

    public String getAttendDoctorName() {
        return AttendDoctorName;
    }

    public void setAttendDoctorName(String AttendDoctorName) {
        this.AttendDoctorName = AttendDoctorName;
    }

    public int getAttendStatus() {
        return AttendStatus;
    }

    public void setAttendStatus(int AttendStatus) {
        this.AttendStatus = AttendStatus;
    }


    public String getAttendStatusStr() {
        return AttendStatusStr;
    }

    public void setAttendStatusStr(String AttendStatusStr) {
        this.AttendStatusStr = AttendStatusStr;
    }

    /**
     * Returns false when never set.
     */
    public boolean isFGCMS() {
        return IsFGCMS;
    }

    public void setFGCMS(boolean FGCMS) {
        IsFGCMS = FGCMS;
    }

    public String getDiagnosis() {
        return Diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        Diagnosis = diagnosis;
    }

    public int getHISStatus() {
        return HISStatus;
    }

    public void setHISStatus(int HISStatus) {
        this.HISStatus = HISStatus;
    }

    /**
     * Returns 0 when never set, which cannot be told apart from a real 0.
     */
    public int getNowOrderNum() {
        return NowOrderNum;
    }

    public void setNowOrderNum(int nowOrderNum) {
        NowOrderNum = nowOrderNum;
    }

    public String getHisDeptName() {
        return HisDeptName;
    }

    public void setHisDeptName(String hisDeptName) {
        HisDeptName = hisDeptName;
    }

    public int getPaymentMethod() {
        return PaymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        PaymentMethod = paymentMethod;
    }

    /**
     * Returns 0 when never set; the meanings of the codes are not defined in this class.
     */
    public int getRegisterStatus() {
        return RegisterStatus;
    }

    public void setRegisterStatus(int registerStatus) {
        RegisterStatus = registerStatus;
    }
}
