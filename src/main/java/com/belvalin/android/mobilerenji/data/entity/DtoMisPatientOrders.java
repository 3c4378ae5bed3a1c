/*
 * Holds one patient order record: seven String fields plus a KeyWords list, each with a plain
 * getter and setter and no other behavior.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.List;

public class DtoMisPatientOrders {
    /**
     * PatientNo, PatientId and VisitNo are separate Strings; nothing here checks that they agree
     * with one another or are non-null.
     */
    private String PatientNo;
    private String PatientId;
    private String VisitNo;
    private String PatientName;
    private String WardName;
    private String OrdersNo;
    private String OrdersName;
    /**
     * Starts null. setKeyWords keeps the given list reference rather than a copy, so changes made
     * through that list, or through the list returned by getKeyWords, affect this object.
     */
    private List<String> KeyWords;

    public String getPatientNo() {
        return PatientNo;
    }

    public void setPatientNo(String patientNo) {
        PatientNo = patientNo;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public String getVisitNo() {
        return VisitNo;
    }

    public void setVisitNo(String visitNo) {
        VisitNo = visitNo;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public String getWardName() {
        return WardName;
    }

    public void setWardName(String wardName) {
        WardName = wardName;
    }

    public String getOrdersNo() {
        return OrdersNo;
    }

    public void setOrdersNo(String ordersNo) {
        OrdersNo = ordersNo;
    }

    public String getOrdersName() {
        return OrdersName;
    }

    public void setOrdersName(String ordersName) {
        OrdersName = ordersName;
    }

    public List<String> getKeyWords() {
        return KeyWords;
    }

    public void setKeyWords(List<String> keyWords) {
        KeyWords = keyWords;
    }
}
