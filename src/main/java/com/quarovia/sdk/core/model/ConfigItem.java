package com.quarovia.sdk.core.model;

/**
 * One navigation photo of a building: its address (value), building (label), comment (remark),
 * object id (key) and the node it belongs to (level).
 */
public class ConfigItem {

    private String value;
    private String label;
    private String remark;
    private String key;
    private int level;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
