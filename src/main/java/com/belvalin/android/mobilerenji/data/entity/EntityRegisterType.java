/*
 * Holds one registration type as plain fields: app id, code and name as strings, default price,
 * status, sort value and id as ints, and creation and update times as strings. Each getter returns
 * its field and each setter stores its argument without checks.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class EntityRegisterType {
    private String AppId;
    private String Code;
    private String Name;
    private int DefaultPrice;
    private int Status;
    private int CodeSort;
    private int Id;
    private String CreateTime;
    private String UpdateTime;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * DefaultPrice is a whole int, and this class does no unit conversion or rounding on it.
     */
    public int getDefaultPrice() {
        return DefaultPrice;
    }

    public void setDefaultPrice(int defaultPrice) {
        DefaultPrice = defaultPrice;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * CodeSort is only stored here, and this class applies no ordering with it.
     */
    public int getCodeSort() {
        return CodeSort;
    }

    public void setCodeSort(int codeSort) {
        CodeSort = codeSort;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }
}
