/*
 * Records one appointment as 42 fields, mostly strings, with ints for status, pay status, time
 * flag, price, origin and gender. Each field has a getter and setter that read or replace it with
 * no validation, parsing or cross-field checks. Consistency between related fields, such as card
 * number, card type and card type name, depends entirely on whoever fills the object. Dates and
 * times stay as text, and unset ints read as 0.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class AppointmentResultInfo{

    private String AppointmentId;//预约Id
    private String SerialNumber;//排班序号
    private String SchedulingId;//医排ID
    private String TemplateId;//模板ID
    private String RelatedId;//关联ID
    private String RegisterId;//挂号ID
    /**
     * Status has no defined values here; as an int it defaults to 0, so an unset status and a
     * status of 0 look the same.
     */
    private int Status;
    private String CreateTime;//创建时间
    /**
     * Inside this class a bare Date in an expression refers to this String field and obscures any
     * type of that name, so code calling a static date method here must use the fully qualified
     * type name.
     */
    private String Date;//时间段所属的日期
    private String StartTime;//开始时间
    private String EndTime;//结束时间
    /**
     * PayStatus is an int while NeedPay below is a String; the two payment fields use different
     * types, and nothing here keeps them consistent.
     */
    private int PayStatus;//支付状态
    /**
     * Unlike the capitalized fields, this one is snake_case, and its accessor names keep that
     * spelling as getOut_trade_no and setOut_trade_no.
     */
    private String out_trade_no;//医院 挂号单号
    private String DeptCode;//科室编号
    private String DoctorWorkNum;//医生工号
    private String RegTypeCode;//挂号类型编码
    private String CancelReason;//取消预约原因
    /**
     * TimeFlag is an int with no values defined here; StartTime and EndTime are stored separately,
     * and nothing derives one from another.
     */
    private int TimeFlag;//时段标志
    private String AppId;//医院标识
    private String AppUId;//公众号用户标识
    /**
     * Price is a whole number with no unit or scale fixed here, so a caller that displays it must
     * know which unit the stored value uses.
     */
    private int Price;//价格
    private String NeedPay;//是否需要支付
    private String PlanID;//计划ID
    private String CardId;//卡ID
    private String UpdateTime;//更新时间
    /**
     * CardNum, CardId and CardType are independent strings; changing one through its setter leaves
     * the others untouched.
     */
    private String CardNum;//卡号
    private String Mobile;//手机号
    private String IDCard;//身份证号
    private String PatientId;//就诊人
    private String DoctorName;//医生姓名
    private String DeptName;//科室名称
    private String RegTypeName;//挂号类型
    private String CardType;//卡类型
    private String CardTypeName;//卡类型名称
    private int Origin;//来源
    private String PatientName;//就诊人姓名
    /**
     * Gender is an int, not an enum, so setGender accepts any value, including out-of-range ones.
     */
    private int Gender;//就诊人性别
    private String Birthday;//就诊人生日
    private String VisitPosition;//就诊地点
    private String DoctorLevel;//医生级别
    private String DoctorLevelName;//医生级别名称
    private String HospitalAddress;//医院地址

    public String getAppointmentId() {
        return AppointmentId;
    }

    /**
     * Most setters here pair a lowercase parameter such as appointmentId with a capitalized field,
     * and because Java names are case-sensitive, the plain assignment reaches the field.
     */
    public void setAppointmentId(String appointmentId) {
        AppointmentId = appointmentId;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    public String getSchedulingId() {
        return SchedulingId;
    }

    public void setSchedulingId(String schedulingId) {
        SchedulingId = schedulingId;
    }

    public String getTemplateId() {
        return TemplateId;
    }

    public void setTemplateId(String templateId) {
        TemplateId = templateId;
    }

    public String getRelatedId() {
        return RelatedId;
    }

    public void setRelatedId(String relatedId) {
        RelatedId = relatedId;
    }

    public String getRegisterId() {
        return RegisterId;
    }

    public void setRegisterId(String registerId) {
        RegisterId = registerId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    /**
     * Here the parameter and the field share one spelling, so this. is what makes the assignment
     * reach the field; without it the parameter would be assigned to itself.
     */
    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getDeptCode() {
        return DeptCode;
    }

    public void setDeptCode(String deptCode) {
        DeptCode = deptCode;
    }

    public String getDoctorWorkNum() {
        return DoctorWorkNum;
    }

    public void setDoctorWorkNum(String doctorWorkNum) {
        DoctorWorkNum = doctorWorkNum;
    }

    public String getRegTypeCode() {
        return RegTypeCode;
    }

    public void setRegTypeCode(String regTypeCode) {
        RegTypeCode = regTypeCode;
    }

    public String getCancelReason() {
        return CancelReason;
    }

    public void setCancelReason(String cancelReason) {
        CancelReason = cancelReason;
    }

    public int getTimeFlag() {
        return TimeFlag;
    }

    public void setTimeFlag(int timeFlag) {
        TimeFlag = timeFlag;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getAppUId() {
        return AppUId;
    }

    public void setAppUId(String appUId) {
        AppUId = appUId;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int price) {
        Price = price;
    }

    public String getNeedPay() {
        return NeedPay;
    }

    public void setNeedPay(String needPay) {
        NeedPay = needPay;
    }

    public String getPlanID() {
        return PlanID;
    }

    public void setPlanID(String planID) {
        PlanID = planID;
    }

    public String getCardId() {
        return CardId;
    }

    public void setCardId(String cardId) {
        CardId = cardId;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getCardNum() {
        return CardNum;
    }

    public void setCardNum(String cardNum) {
        CardNum = cardNum;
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

    /**
     * Same case as setOut_trade_no: the parameter is named IDCard like the field, so this. is
     * required.
     */
    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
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

    public String getCardType() {
        return CardType;
    }

    public void setCardType(String cardType) {
        CardType = cardType;
    }

    public String getCardTypeName() {
        return CardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        CardTypeName = cardTypeName;
    }

    public int getOrigin() {
        return Origin;
    }

    public void setOrigin(int origin) {
        Origin = origin;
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

    /**
     * The DoctorLevelName accessors come before the DoctorLevel ones; the order has no effect, and
     * the two fields are set independently.
     */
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
}
