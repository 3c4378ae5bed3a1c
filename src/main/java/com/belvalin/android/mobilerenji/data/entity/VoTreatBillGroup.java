/*
 * Builds one selectable group of treatment bills for display. from stores the group-level values
 * it is given, reformats the date, turns each bill DTO into a VoTreatBill that shares the date,
 * status and attendId, and joins the bill ids into one comma-separated string. After construction,
 * selection, status, invoice status and the special flag can still change through setters, while
 * from alone sets the bill list and the joined ids.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class VoTreatBillGroup {
    private String 科室和医生;
    private String 院区代码;
    private String billDate;
    private BigDecimal cost;
    private String billId逗号拼接;
    private String bill同属attendId;
    private boolean selected;
    private String status;
    private String invoiceStatus;
    private boolean ifHasSpecialFlag;

    private List<VoTreatBill> voTreatBills;

    public static VoTreatBillGroup from(BigDecimal cost,
                                        String status,
                                        String hospitalAreaCode,
                                        String deptAndDoctor,
                                        String date,
                                        String invoiceStatus,
                                        boolean ifHasSpecialFlag,
                                        String attendId,
                                        List<DtoNewBillList.Data4> bills) {
        VoTreatBillGroup vo = new VoTreatBillGroup();

        vo.cost = cost;
        vo.status = status;
        vo.院区代码 = hospitalAreaCode;
        vo.科室和医生 = deptAndDoctor;
        vo.invoiceStatus=invoiceStatus;
        vo.ifHasSpecialFlag=ifHasSpecialFlag;

        // An eight-character date is split 4-2-2 with dashes, so a yyyyMMdd string becomes
        // yyyy-MM-dd. Characters after the eighth are dropped, and a shorter or null date throws
        // inside the try and is stored unchanged.
        try {
            vo.billDate = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
        } catch (Exception e) {
            vo.billDate = date;
        }

        vo.voTreatBills = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        // Each VoTreatBill gets the raw date, not the reformatted billDate.
        for (DtoNewBillList.Data4 bill : bills) {
            sb.append(bill.getBillId());
            sb.append(",");

            VoTreatBill treatBill = VoTreatBill.from(bill, date, status, attendId);
            vo.voTreatBills.add(treatBill);
        }

        // Removes the trailing comma, so ids a and b give "a,b". With no bills the builder is
        // empty and the joined-id field stays null.
        int lastCommaIndex = sb.length() - 1;
        if (lastCommaIndex >= 0) {
            sb.deleteCharAt(lastCommaIndex);
            vo.billId逗号拼接 = sb.toString();
        }

        // The first bill's attendId stands for the whole group; an empty list leaves it null.
        if (bills.size() > 0) {
            vo.bill同属attendId = bills.get(0).getAttendId();
        }

        return vo;
    }

    public String get院区代码() {
        return 院区代码;
    }

    public String get科室和医生() {
        return 科室和医生;
    }

    public String getBillDate() {
        return billDate;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public String getBillId逗号拼接() {
        return billId逗号拼接;
    }

    public String getBill同属attendId() {
        return bill同属attendId;
    }

    public List<VoTreatBill> getVoTreatBills() {
        return voTreatBills;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public boolean isIfHasSpecialFlag() {
        return ifHasSpecialFlag;
    }

    public void setIfHasSpecialFlag(boolean ifHasSpecialFlag) {
        this.ifHasSpecialFlag = ifHasSpecialFlag;
    }
}
