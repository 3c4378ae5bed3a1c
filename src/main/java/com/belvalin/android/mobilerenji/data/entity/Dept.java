/*
 * Mutable holder for a department entry: app and department ids and name, the HisDeptGroup and
 * HisDept code and name pairs, a status, two counts, a prompt and a map id. Each field has a plain
 * getter and setter with no checks.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class Dept {

    private String AppId;
    private String DeptId;
    private String DeptName;
    /**
     * These code and name pairs are kept apart from DeptId and DeptName, and nothing here keeps
     * the two sets consistent.
     */
    private String HisDeptGroupCode;
    private String HisDeptGroupName;
    private String HisDeptCode;
    private String HisDeptName;
    /**
     * Status and both counts are ints that read 0 until set; the setters accept any value,
     * negatives included.
     */
    private int Status;
    private int CanAppointmentCount;
    private int CanRegisterCount;
    /**
     * Prompt and MapId are plain Strings and stay null until set.
     */
    private String Prompt;
    private String MapId;

    /**
     * MapId's accessors come first in the class, but like the rest they only read or write the
     * field.
     */
    public String getMapId() {
        return MapId;
    }

    public void setMapId(String mapId) {
        MapId = mapId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getDeptId() {
        return DeptId;
    }

    public void setDeptId(String DeptId) {
        this.DeptId = DeptId;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String DeptName) {
        this.DeptName = DeptName;
    }

    public String getHisDeptGroupCode() {
        return HisDeptGroupCode;
    }

    public void setHisDeptGroupCode(String HisDeptGroupCode) {
        this.HisDeptGroupCode = HisDeptGroupCode;
    }

    public String getHisDeptGroupName() {
        return HisDeptGroupName;
    }

    public void setHisDeptGroupName(String HisDeptGroupName) {
        this.HisDeptGroupName = HisDeptGroupName;
    }

    public String getHisDeptCode() {
        return HisDeptCode;
    }

    public void setHisDeptCode(String HisDeptCode) {
        this.HisDeptCode = HisDeptCode;
    }

    public String getHisDeptName() {
        return HisDeptName;
    }

    public void setHisDeptName(String HisDeptName) {
        this.HisDeptName = HisDeptName;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getCanAppointmentCount() {
        return CanAppointmentCount;
    }

    public void setCanAppointmentCount(int CanAppointmentCount) {
        this.CanAppointmentCount = CanAppointmentCount;
    }

    public int getCanRegisterCount() {
        return CanRegisterCount;
    }

    public void setCanRegisterCount(int CanRegisterCount) {
        this.CanRegisterCount = CanRegisterCount;
    }

    public String getPrompt() {
        return Prompt;
    }

    public void setPrompt(String Prompt) {
        this.Prompt = Prompt;
    }
}
