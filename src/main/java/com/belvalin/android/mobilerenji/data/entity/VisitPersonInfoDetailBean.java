/*
 * Holds one patient's detail record, with identity, contact, guardian and limit fields, as a plain
 * mutable bean whose only behaviour is accessors and toString. Unlike the list beans it is not
 * Parcelable. Email and Address are typed Object, so they hold whatever value is assigned, without
 * conversion.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class VisitPersonInfoDetailBean {
    /**姓名**/
    private String Name;
    /**身份证号码**/
    private String IDCard;
    /**证件类型**/
    private int IDCardType;
    /**性别**/
    private int Gender;
    /**出生日期**/
    private String Birthday;
    /**实名状态**/
    private int RealStatus;
    /**联系手机**/
    private String Mobile;
    /**关系**/
    private int Related;
    /**监护人姓名**/
    private String Guardian;
    /**监护人身份证号码**/
    private String GuardianIdCardNo;
    /**监护人实名状态**/
    private int GuardianRealStatus;
    /**来源**/
    private int Origin;
    /**电子邮箱**/
    private Object Email;
    /**通信地址**/
    private Object Address;
    /**最多添加就诊人数量**/
    private int MaxNum;

    /**
     * Leaves ints at 0 and references at null until setters fill them.
     */
    public VisitPersonInfoDetailBean() {
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public int getIDCardType() {
        return IDCardType;
    }

    public void setIDCardType(int IDCardType) {
        this.IDCardType = IDCardType;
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

    public int getRealStatus() {
        return RealStatus;
    }

    public void setRealStatus(int realStatus) {
        RealStatus = realStatus;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public int getRelated() {
        return Related;
    }

    public void setRelated(int related) {
        Related = related;
    }

    public String getGuardian() {
        return Guardian;
    }

    public void setGuardian(String guardian) {
        Guardian = guardian;
    }

    public String getGuardianIdCardNo() {
        return GuardianIdCardNo;
    }

    public void setGuardianIdCardNo(String guardianIdCardNo) {
        GuardianIdCardNo = guardianIdCardNo;
    }

    public int getGuardianRealStatus() {
        return GuardianRealStatus;
    }

    public void setGuardianRealStatus(int guardianRealStatus) {
        GuardianRealStatus = guardianRealStatus;
    }

    public int getOrigin() {
        return Origin;
    }

    public void setOrigin(int origin) {
        Origin = origin;
    }

    /**
     * Field, getter and setter are all typed Object, so the value passes through unconverted.
     * Callers must check its runtime type before treating it as text.
     */
    public Object getEmail() {
        return Email;
    }

    public void setEmail(Object email) {
        Email = email;
    }

    /**
     * Uses the same Object typing as Email.
     */
    public Object getAddress() {
        return Address;
    }

    public void setAddress(Object address) {
        Address = address;
    }

    public int getMaxNum() {
        return MaxNum;
    }

    public void setMaxNum(int maxNum) {
        MaxNum = maxNum;
    }

    /**
     * Prints all 15 fields as stored. Name, IDCard, Birthday and Mobile are wrapped in single
     * quotes, while Guardian, GuardianIdCardNo, Email and Address print bare. A null reference
     * prints as null, so a missing name shows as 'null'.
     */
    @Override
    public String toString() {
        return "VisitPersonInfoDetailBean{" +
                "Name='" + Name + '\'' +
                ", IDCard='" + IDCard + '\'' +
                ", IDCardType=" + IDCardType +
                ", Gender=" + Gender +
                ", Birthday='" + Birthday + '\'' +
                ", RealStatus=" + RealStatus +
                ", Mobile='" + Mobile + '\'' +
                ", Related=" + Related +
                ", Guardian=" + Guardian +
                ", GuardianIdCardNo=" + GuardianIdCardNo +
                ", GuardianRealStatus=" + GuardianRealStatus +
                ", Origin=" + Origin +
                ", Email=" + Email +
                ", Address=" + Address +
                ", MaxNum=" + MaxNum +
                '}';
    }
}
