/*
 * Holds one evaluation-type record as eight mutable fields. Each field is read and written only
 * through a plain getter and setter pair, with no checks. Until a setter runs, the int fields stay
 * 0 and the String fields stay null.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class EntityEvaulationType {

    private int EvaulationId;
    private String AppId;
    private String EvaulationName;
    private int EvaulationType;
    private int Status;
    private int Id;
    /**
     * CreateTime and UpdateTime are kept as raw strings. Nothing here parses or checks their
     * format, so whatever text is set comes back unchanged from the getters.
     */
    private String CreateTime;
    private String UpdateTime;

    public int getEvaulationId() {
        return EvaulationId;
    }

    public void setEvaulationId(int EvaulationId) {
        this.EvaulationId = EvaulationId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getEvaulationName() {
        return EvaulationName;
    }

    public void setEvaulationName(String EvaulationName) {
        this.EvaulationName = EvaulationName;
    }

    public int getEvaulationType() {
        return EvaulationType;
    }

    public void setEvaulationType(int EvaulationType) {
        this.EvaulationType = EvaulationType;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }
}
