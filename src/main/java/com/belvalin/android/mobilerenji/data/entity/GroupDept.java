/*
 * Describes one department entry of a group: ids, a display name, visit and sort integers, group
 * code, name and type, plus two pinyin strings of the name. The same eleven fields are filled
 * three ways: the full constructor (used by GroupDeptDao.readEntity in column order), the Parcel
 * constructor paired with writeToParcel, and plain setters. The Parcel read order and write order
 * match field for field and must stay in step.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupDept implements Parcelable {
    private String GroupMapId;
    private String AppId;
    private String DeptId;
    private String DeptName;
    private int IsVisit;
    private String HisDeptGroupCode;
    private String HisDeptGroupName;
    private String DeptGroupType;
    private int Sort;

    private String deptNamePinyin;
    private String deptNamePinyinAbb;

    /**
     * Leaves every String null and IsVisit and Sort at 0.
     */
    public GroupDept() {
    }

    /**
     * Argument order matches the GROUP_DEPT column order in GroupDeptDao, which calls this with
     * values read by cursor position. Reordering parameters here would silently swap same-typed
     * values such as DeptId and DeptName.
     */
    public GroupDept(String groupMapId, String appId, String deptId, String deptName, int isVisit, String hisDeptGroupCode, String hisDeptGroupName,
                     String deptGroupType, int sort, String deptNamePinyin, String deptNamePinyinAbb) {
        GroupMapId = groupMapId;
        AppId = appId;
        DeptId = deptId;
        DeptName = deptName;
        IsVisit = isVisit;
        HisDeptGroupCode = hisDeptGroupCode;
        HisDeptGroupName = hisDeptGroupName;
        DeptGroupType = deptGroupType;
        Sort = sort;
        this.deptNamePinyin = deptNamePinyin;
        this.deptNamePinyinAbb = deptNamePinyinAbb;
    }

    /**
     * Reads 11 values, nine strings and two ints, by position. IsVisit is the fifth value and Sort
     * the ninth, as in writeToParcel.
     */
    protected GroupDept(Parcel in) {
        GroupMapId = in.readString();
        AppId = in.readString();
        DeptId = in.readString();
        DeptName = in.readString();
        IsVisit = in.readInt();
        HisDeptGroupCode = in.readString();
        HisDeptGroupName = in.readString();
        DeptGroupType = in.readString();
        Sort = in.readInt();
        deptNamePinyin = in.readString();
        deptNamePinyinAbb = in.readString();
    }

    /**
     * The required public static CREATOR lets Android rebuild a GroupDept from a Parcel and
     * allocate arrays of it.
     */
    public static final Creator<GroupDept> CREATOR = new Creator<GroupDept>() {
        @Override
        public GroupDept createFromParcel(Parcel in) {
            return new GroupDept(in);
        }

        @Override
        public GroupDept[] newArray(int size) {
            return new GroupDept[size];
        }
    };

    public String getGroupMapId() {
        return GroupMapId;
    }

    public void setGroupMapId(String groupMapId) {
        GroupMapId = groupMapId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getDeptId() {
        return DeptId;
    }

    public void setDeptId(String deptId) {
        DeptId = deptId;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public int getIsVisit() {
        return IsVisit;
    }

    public void setIsVisit(int isVisit) {
        IsVisit = isVisit;
    }

    public String getHisDeptGroupCode() {
        return HisDeptGroupCode;
    }

    public void setHisDeptGroupCode(String hisDeptGroupCode) {
        HisDeptGroupCode = hisDeptGroupCode;
    }

    public String getHisDeptGroupName() {
        return HisDeptGroupName;
    }

    public void setHisDeptGroupName(String hisDeptGroupName) {
        HisDeptGroupName = hisDeptGroupName;
    }

    public String getDeptGroupType() {
        return DeptGroupType;
    }

    public void setDeptGroupType(String deptGroupType) {
        DeptGroupType = deptGroupType;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public String getDeptNamePinyin() {
        return deptNamePinyin;
    }

    public void setDeptNamePinyin(String deptNamePinyin) {
        this.deptNamePinyin = deptNamePinyin;
    }

    public String getDeptNamePinyinAbb() {
        return deptNamePinyinAbb;
    }

    public void setDeptNamePinyinAbb(String deptNamePinyinAbb) {
        this.deptNamePinyinAbb = deptNamePinyinAbb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GroupMapId);
        dest.writeString(AppId);
        dest.writeString(DeptId);
        dest.writeString(DeptName);
        dest.writeInt(IsVisit);
        dest.writeString(HisDeptGroupCode);
        dest.writeString(HisDeptGroupName);
        dest.writeString(DeptGroupType);
        dest.writeInt(Sort);
        // The pinyin fields are parcelled last, so a new field must be added at the same position
        // in both this method and the Parcel constructor.
        dest.writeString(deptNamePinyin);
        dest.writeString(deptNamePinyinAbb);
    }
}
