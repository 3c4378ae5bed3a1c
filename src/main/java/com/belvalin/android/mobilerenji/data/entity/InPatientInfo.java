/*
 * Stores one inpatient's admission details as twenty private fields, each reached only through its
 * own getter and setter, with no logic, validation or defaults beyond Java's: every String starts
 * as null and Gender starts as 0. Dates, age and staff numbers are all kept as text, so any
 * parsing, range check or formatting has to happen wherever the values are read or written.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class InPatientInfo {
    private String   PatientId;             //就诊卡号
    /**
     * Ward has no note of its own; it is stored separately from BedNum, and nothing here combines
     * the two.
     */
    private String   Ward;
    private String   BedNum;                //床号
    private String   Status;                //入院状态（中文）
    private String   InHospitalDate;        //住院日期
    private String   DeptName;              //科室名称
    private String   AttendingDoctor;       //主治医生
    private String   AttendingDoctorNum;    //主治医生工号
    private String   ResidentDoctor;        //住院医生
    private String   ResidentDoctorNum;     //住院医生工号
    private String   InPatientNum;          //住院号
    private String   PatientName;           //患者姓名
    /**
     * Age is text, not a number, so no range is enforced here, and two ages compare as strings
     * unless a caller parses them first.
     */
    private String   Age;                   //年龄
    /**
     * Gender is the only primitive field, so it can never be null and reads 0 until set; this
     * class defines no meaning for its codes.
     */
    private int      Gender;
    private String   CardNum;               //证件号码
    private String   CardType;              //证件类型编码
    private String   InHospitalDiagnosis;   //诊断信息
    private String   HospitalID;            //医院ID
    private String   OutPatientDiagnosis;   //出院诊断
    private String   OutHospitalDate;       //出院日期

    /**
     * Each accessor stores or returns the reference as given, with no copy, trim or null check, so
     * a set followed by a get returns the very same String object.
     */
    public String getAge() {
        return Age;
    }
    public void setAge(String age) {
        Age = age;
    }
    public String getAttendingDoctor() {
        return AttendingDoctor;
    }
    public void setAttendingDoctor(String attendingDoctor) {
        AttendingDoctor = attendingDoctor;
    }
    public String getAttendingDoctorNum() {
        return AttendingDoctorNum;
    }
    public void setAttendingDoctorNum(String attendingDoctorNum) {
        AttendingDoctorNum = attendingDoctorNum;
    }
    public String getBedNum() {
        return BedNum;
    }
    public void setBedNum(String bedNum) {
        BedNum = bedNum;
    }
    public String getCardNum() {
        return CardNum;
    }
    public void setCardNum(String cardNum) {
        CardNum = cardNum;
    }
    public String getCardType() {
        return CardType;
    }
    public void setCardType(String cardType) {
        CardType = cardType;
    }
    public String getDeptName() {
        return DeptName;
    }
    public void setDeptName(String deptName) {
        DeptName = deptName;
    }
    /**
     * A record whose gender was never set returns 0 here, the same as one explicitly set to 0.
     */
    public int getGender() {
        return Gender;
    }
    public void setGender(int gender) {
        Gender = gender;
    }
    public String getInHospitalDate() {
        return InHospitalDate;
    }
    public void setInHospitalDate(String inHospitalDate) {
        InHospitalDate = inHospitalDate;
    }
    public String getInHospitalDiagnosis() {
        return InHospitalDiagnosis;
    }
    public void setInHospitalDiagnosis(String inHospitalDiagnosis) {
        InHospitalDiagnosis = inHospitalDiagnosis;
    }
    public String getInPatientNum() {
        return InPatientNum;
    }
    public void setInPatientNum(String inPatientNum) {
        InPatientNum = inPatientNum;
    }
    public String getOutHospitalDate() {
        return OutHospitalDate;
    }
    public void setOutHospitalDate(String outHospitalDate) {
        OutHospitalDate = outHospitalDate;
    }
    public String getOutPatientDiagnosis() {
        return OutPatientDiagnosis;
    }
    public void setOutPatientDiagnosis(String outPatientDiagnosis) {
        OutPatientDiagnosis = outPatientDiagnosis;
    }
    public String getPatientId() {
        return PatientId;
    }
    public void setPatientId(String patientId) {
        PatientId = patientId;
    }
    public String getPatientName() {
        return PatientName;
    }
    public void setPatientName(String patientName) {
        PatientName = patientName;
    }
    public String getResidentDoctor() {
        return ResidentDoctor;
    }
    public void setResidentDoctor(String residentDoctor) {
        ResidentDoctor = residentDoctor;
    }
    public String getResidentDoctorNum() {
        return ResidentDoctorNum;
    }
    public void setResidentDoctorNum(String residentDoctorNum) {
        ResidentDoctorNum = residentDoctorNum;
    }
    public String getStatus() {
        return Status;
    }
    public void setStatus(String status) {
        Status = status;
    }
    public String getWard() {
        return Ward;
    }
    public void setWard(String ward) {
        Ward = ward;
    }
    /**
     * Under JavaBeans naming these two methods expose a property called hospitalID, keeping the
     * uppercase D, unlike the camel-cased names of the other pairs.
     */
    public String getHospitalID() {
        return HospitalID;
    }
    public void setHospitalID(String hospitalID) {
        HospitalID = hospitalID;
    }
}
