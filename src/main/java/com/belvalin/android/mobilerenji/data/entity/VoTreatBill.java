/*
 * Turns one prescription bill into display text. from takes the bill data plus a visit date,
 * payment status and bill number, and derives the date label, paid flag, formatted date, type and
 * remark from them. The raw total is kept as a BigDecimal for getCost to format. Detail rows and
 * expansion state are set separately through setters.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 收费记录
 */
public class VoTreatBill {
    private boolean paid;
    private String kDate;
    private String vDate;
    private String type;
    private String billNo;
    private String billId;
    private String extra;

    private boolean is高价药;

    //金额
    private BigDecimal cost;

    private boolean expanded;

    private String AttendId;
    private String PatientId;
    private String CardNum;

    private List<VoTreatBillDetail> voTreatBillDetails;

    public static VoTreatBill from(DtoNewBillList.Data4 dto, String vDate, String payStatus, String billNo) {
        VoTreatBill vo = new VoTreatBill();
        vo.billId = dto.getBillId();
        // Only the exact status 未结算 counts as unpaid; any other value, including null, gives paid
        // and the settlement-date label.
        vo.kDate = "未结算".equals(payStatus) ? "开方日期：" : "结算日期：";
        vo.paid = !"未结算".equals(payStatus);


        try {
            // Reformats an eight-digit yyyyMMdd string as yyyy-MM-dd. A shorter string throws, and
            // the raw value is kept instead, so null stays null.
            vo.vDate = vDate.substring(0, 4) + "-" + vDate.substring(4, 6) + "-" + vDate.substring(6, 8);
        } catch (Exception e) {
            vo.vDate = vDate;
        }

        vo.billNo = billNo;
        // CFFlag values 1 and 2 both mark the bill as 高价药.
        vo.is高价药 = ("1".equals(dto.getCFFlag())) || ("2".equals(dto.getCFFlag()));
        vo.type = "处方（" + dto.getBillType() + "）";
        vo.cost = dto.getTotal();
        // An empty or null position shows a no-remark placeholder instead.
        vo.extra = TextUtils.isEmpty(dto.getTreatPosition()) ? "备注信息：无" : dto.getTreatPosition();
        vo.AttendId = dto.getAttendId();
        vo.PatientId = dto.getPatientId();
        vo.CardNum = dto.getCardNum();
        return vo;
    }

    public boolean isIs高价药() {
        return is高价药;
    }

    public boolean isPaid() {
        return paid;
    }

    public String getExtra() {
        return extra;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillNo() {
        return billNo;
    }

    public List<VoTreatBillDetail> getVoTreatBillDetails() {
        return voTreatBillDetails;
    }

    public void setVoTreatBillDetails(List<VoTreatBillDetail> voTreatBillDetails) {
        this.voTreatBillDetails = voTreatBillDetails;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public String getkDate() {
        return kDate;
    }

    public String getvDate() {
        return vDate;
    }

    public String getType() {
        return type;
    }

    public String getCost() {
        // Rounds half up to two places and then converts to double, so 12.345 shows as ￥12.35 but
        // 12.50 shows as ￥12.5.
        return "￥" + cost.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public String getAttendId() {
        return AttendId;
    }

    public void setAttendId(String attendId) {
        AttendId = attendId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public String getCardNum() {
        return CardNum;
    }

    public void setCardNum(String cardNum) {
        CardNum = cardNum;
    }
}
