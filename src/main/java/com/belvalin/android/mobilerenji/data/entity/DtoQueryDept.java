/*
 * Carries seven string parameters for a department query. They can be filled all at once through
 * the seven-argument constructor or one by one through the setters, and they are read back through
 * the getters.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class DtoQueryDept {
    /**
     * Field names mix cases, such as appId next to CampusIds; anything that maps by field name
     * sees them exactly as written, so renaming a field changes that name.
     */
    private String appId;
    private String CampusIds;
    /**
     * currentPage and pageSize are strings, so callers must pass numbers as text, such as "1" and
     * "20"; nothing checks that they are numeric.
     */
    private String currentPage;
    private String deptGroupType;
    private String deptName;
    private String pageSize;
    private String parentDeptId;

    /**
     * Leaves every field null so the values can be filled through the setters.
     */
    public DtoQueryDept() {
    }

    /**
     * Every argument is a String, so swapping two of them still compiles; callers must follow this
     * parameter order exactly.
     */
    public DtoQueryDept(String appId, String campusIds, String currentPage, String deptGroupType, String deptName, String pageSize, String parentDeptId) {
        this.appId = appId;
        CampusIds = campusIds;
        this.currentPage = currentPage;
        this.deptGroupType = deptGroupType;
        this.deptName = deptName;
        this.pageSize = pageSize;
        this.parentDeptId = parentDeptId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCampusIds() {
        return CampusIds;
    }

    public void setCampusIds(String campusIds) {
        CampusIds = campusIds;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getDeptGroupType() {
        return deptGroupType;
    }

    public void setDeptGroupType(String deptGroupType) {
        this.deptGroupType = deptGroupType;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getParentDeptId() {
        return parentDeptId;
    }

    public void setParentDeptId(String parentDeptId) {
        this.parentDeptId = parentDeptId;
    }
}
