/*
 * Carries one flat record of 31 fields, 27 strings and 4 ints, each exposed through a getter and
 * setter that read or replace it with no validation or conversion. Nothing here loads, saves or
 * checks the values; the caller of the setters decides what the strings hold. Unset strings stay
 * null and unset ints stay 0. The class is mutable and shares no state, so one instance can be
 * filled step by step in any order.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class AppInfoFromRemote {

    /**
     * Field names start with a capital letter, and each setter names its parameter the same way,
     * so it must write this.Field; dropping this. would assign the parameter to itself and leave
     * the field unchanged.
     */
    private String Address;
    private String AppDomain;
    private String AppId;
    private String AppName;
    private String AppPic;
    private String AppSecret;
    /**
     * AppType is a plain int with no values defined or checked here, so 0 means either unset or a
     * real value of 0.
     */
    private int AppType;
    private String BackgroundPicUrl;
    private String Banner;
    private String City;
    private String CorpId;
    private String County;
    /**
     * CreateTime and UpdateTime are held as text and never parsed, so their format is whatever the
     * caller stored.
     */
    private String CreateTime;
    private String Description;
    private String District;
    private String DownloadUrl;
    private String Email;
    private String Expertise;
    private String FocusResponse;
    private String FocusResponseZfb;
    /**
     * ForcedUpdate is an int, not a boolean; any flag meaning is left to callers, and a missing
     * value reads as 0.
     */
    private int ForcedUpdate;
    private String HomePage;
    /**
     * Id is an int while AppId is a String; they are separate fields, and nothing here keeps them
     * in step.
     */
    private int Id;
    private String LisReportUrl;
    private String Password;
    private String PicUrl;
    private String RisReportUrl;
    private int SystemId;
    private String UpdateTime;
    /**
     * Version is text, so a caller comparing two versions with String.compareTo would place "1.10"
     * before "1.9", because characters are compared one by one and '1' sorts before '9'.
     */
    private String Version;
    private String VersionNote;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getAppDomain() {
        return AppDomain;
    }

    public void setAppDomain(String AppDomain) {
        this.AppDomain = AppDomain;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String AppName) {
        this.AppName = AppName;
    }

    public String getAppPic() {
        return AppPic;
    }

    public void setAppPic(String AppPic) {
        this.AppPic = AppPic;
    }

    public String getAppSecret() {
        return AppSecret;
    }

    public void setAppSecret(String AppSecret) {
        this.AppSecret = AppSecret;
    }

    public int getAppType() {
        return AppType;
    }

    public void setAppType(int AppType) {
        this.AppType = AppType;
    }

    public String getBackgroundPicUrl() {
        return BackgroundPicUrl;
    }

    public void setBackgroundPicUrl(String BackgroundPicUrl) {
        this.BackgroundPicUrl = BackgroundPicUrl;
    }

    public String getBanner() {
        return Banner;
    }

    public void setBanner(String Banner) {
        this.Banner = Banner;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getCorpId() {
        return CorpId;
    }

    public void setCorpId(String CorpId) {
        this.CorpId = CorpId;
    }

    public String getCounty() {
        return County;
    }

    public void setCounty(String County) {
        this.County = County;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String District) {
        this.District = District;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public void setDownloadUrl(String DownloadUrl) {
        this.DownloadUrl = DownloadUrl;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getExpertise() {
        return Expertise;
    }

    public void setExpertise(String Expertise) {
        this.Expertise = Expertise;
    }

    public String getFocusResponse() {
        return FocusResponse;
    }

    public void setFocusResponse(String FocusResponse) {
        this.FocusResponse = FocusResponse;
    }

    public String getFocusResponseZfb() {
        return FocusResponseZfb;
    }

    public void setFocusResponseZfb(String FocusResponseZfb) {
        this.FocusResponseZfb = FocusResponseZfb;
    }

    public int getForcedUpdate() {
        return ForcedUpdate;
    }

    public void setForcedUpdate(int ForcedUpdate) {
        this.ForcedUpdate = ForcedUpdate;
    }

    public String getHomePage() {
        return HomePage;
    }

    public void setHomePage(String HomePage) {
        this.HomePage = HomePage;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    /**
     * LisReportUrl and RisReportUrl differ only in their first letter; each has its own accessor
     * pair, so mixing them up still compiles without error.
     */
    public String getLisReportUrl() {
        return LisReportUrl;
    }

    public void setLisReportUrl(String LisReportUrl) {
        this.LisReportUrl = LisReportUrl;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String PicUrl) {
        this.PicUrl = PicUrl;
    }

    public String getRisReportUrl() {
        return RisReportUrl;
    }

    public void setRisReportUrl(String RisReportUrl) {
        this.RisReportUrl = RisReportUrl;
    }

    public int getSystemId() {
        return SystemId;
    }

    public void setSystemId(int SystemId) {
        this.SystemId = SystemId;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public String getVersionNote() {
        return VersionNote;
    }

    public void setVersionNote(String VersionNote) {
        this.VersionNote = VersionNote;
    }
}
