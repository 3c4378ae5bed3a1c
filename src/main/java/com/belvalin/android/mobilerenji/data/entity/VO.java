/*
 * Flattens a list of nested bill responses into two display lists, settled and unsettled, and sums
 * the unsettled amounts. The static from method walks four nesting levels, and each Data3 entry
 * becomes one VoTreatBillGroup built from fields gathered at its enclosing levels.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class VO {
    private static final String NORTH_HOSPITAL_ID = "10004";

    private List<VoTreatBillGroup> paidBills;
    private List<VoTreatBillGroup> unpaidBills;

    public List<VoTreatBillGroup> getPaidBills() {
        return paidBills;
    }

    public void setPaidBills(List<VoTreatBillGroup> paidBills) {
        this.paidBills = paidBills;
    }

    public List<VoTreatBillGroup> getUnpaidBills() {
        return unpaidBills;
    }

    public void setUnpaidBills(List<VoTreatBillGroup> unpaidBills) {
        this.unpaidBills = unpaidBills;
    }

    /**
     * Running total of totalPrice over unsettled entries. It starts at zero in from.
     */
    private BigDecimal unpaidSum;

    /**
     * Every list on the path (dtos, getData1, getData2, getData3) must be non-null, because the
     * for-each loops read them directly. An empty input gives two empty lists and a zero sum.
     */
    public static VO from(List<DtoNewBillList> dtos) {
        VO vo = new VO();
        vo.paidBills = new ArrayList<>();
        vo.unpaidBills = new ArrayList<>();
        vo.unpaidSum = new BigDecimal(0);

        for (DtoNewBillList dto : dtos) {
            String hospitalId = dto.getHospitalId();
            for (DtoNewBillList.Data1 data1 : dto.getData1()) {
                String billDate = data1.getBillDate();
                String status = data1.getStatus();
                for (DtoNewBillList.Data2 data2 : data1.getData2()) {

                    String deptName = data2.getDeptName();
                    String doctorWorkName = data2.getDoctorWorkName();
                    String doctorWorkNum = data2.getDoctorWorkNum();
                    for (DtoNewBillList.Data3 data3 : data2.getData3()) {
                        BigDecimal totalPrice = data3.getTotalPrice();//账单钱数
                        boolean ifHasSpecialFlag = data3.isIfHasSpecialFlag();//是否有特殊标识
                        String billNumber = data3.getBillNumber();//账单号
                        String printedNumber = data3.getPrintedNumber();
                        String invoiceStatus = data3.getInvoiceStatus();//发票状态

                        List data4s = data3.getData4();
                        // Status comes from the Data1 level, so every bill under one Data1 lands
                        // on the same side. Only an exact "已结算" match counts as settled; any other
                        // value, null included, goes to the unsettled list. The label joins
                        // department and doctor, so "A" and "B" become "A——B".
                        if ("已结算".equals(status)) {
                            vo.paidBills.add(VoTreatBillGroup.from(totalPrice, status, hospitalId, (deptName + "——" + doctorWorkName), billDate, invoiceStatus, ifHasSpecialFlag, billNumber, data4s));
                        } else {
                            // Example: unsettled entries of 10 and 5.5 leave unpaidSum at 15.5.
                            // BigDecimal is immutable, so the result of add must be reassigned.
                            vo.unpaidSum = vo.unpaidSum.add(totalPrice);
                            vo.unpaidBills.add(VoTreatBillGroup.from(totalPrice, status, hospitalId, (deptName + "——" + doctorWorkName), billDate, invoiceStatus, ifHasSpecialFlag, billNumber, data4s));
                        }


                    }
                }
            }
        }
        // Marks the first settled bill, in input order, as selected. Unsettled bills are never
        // marked here.
        if (vo.paidBills.size() > 0) {
            vo.paidBills.get(0).setSelected(true);
        }
        return vo;
    }
}
