/*
 * Plain mutable holder for one schedule slot's text values (type, time, price, stock, button text,
 * plan id, department type, registration department code, department name), plus an accessible
 * flag and an untyped invisible value. The fields are package-private. Code in this package can
 * therefore read the ones that have setters but no getters, namely stock, deptType, regDeptCode
 * and deptName.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment;

public class SchedulingEntity {

    /**
     * Lists every field except deptName; strings are shown in single quotes, and an unset one
     * prints as null.
     */
    @Override
    public String toString() {
        return "SchedulingEntity{" +
                "type='" + type + '\'' +
                ", time='" + time + '\'' +
                ", price='" + price + '\'' +
                ", stock='" + stock + '\'' +
                ", accessible=" + accessible +
                ", btnText='" + btnText + '\'' +
                ", invisible=" + invisible +
                ", planId='" + planId + '\'' +
                ", DeptType='" + deptType + '\'' +
                ", RegDeptCode='" + regDeptCode + '\'' +
                '}';
    }

    /**
     * Typed Object, so any value can be stored; nothing in this class interprets it.
     */
    Object invisible;
    String type;
    String time;
    String price;
    String stock;
    /**
     * Stays false until setAccessible is called.
     */
    boolean accessible;
    String btnText;
    String planId;
    String deptType;
    String regDeptCode;

    /**
     * deptName has a setter only and is left out of toString.
     */
    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    String deptName;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    public void setStock(String stock) {
        this.stock = stock;
    }

    public boolean isAccessible() {
        return accessible;
    }


    public void setAccessible(boolean accessible) {
        this.accessible = accessible;
    }

    public Object getInvisible() {
        return invisible;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }


    public void setInvisible(Object invisible) {
        this.invisible = invisible;
    }

    public void setDeptType(String deptType) {
        this.deptType = deptType;
    }

    public void setRegDeptCode(String regDeptCode) {
        this.regDeptCode = regDeptCode;
    }
}
