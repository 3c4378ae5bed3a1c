package com.belvalin.android.mobilerenji.data.network;

import b.a.f_2;

import com.belvalin.android.mobilerenji.data.entity.DtoAdvanceBalance;
import com.belvalin.android.mobilerenji.data.entity.DtoHosItem;
import com.belvalin.android.mobilerenji.data.entity.DtoLisReportDetail;
import com.belvalin.android.mobilerenji.data.entity.DtoMedicinalInfo;
import com.belvalin.android.mobilerenji.data.entity.DtoSettlementOrder;
import com.belvalin.android.mobilerenji.data.entity.DtoSettlementOrderDetail;
import com.belvalin.android.mobilerenji.data.entity.TestReportDetailBeanBase;
import com.belvalin.android.mobilerenji.data.entity.VoAdvancePayment;
import com.belvalin.android.mobilerenji.data.entity.VoHospitalizationBigItem;
import com.belvalin.android.mobilerenji.data.entity.VoHospitalizationPaymentDetail;

import d.c.a_2;
import d.c.k;
import d.c.l;
import d.c.o;
import d.c.q;

import java.util.List;

/**
 * Inpatient queries on drugs, items, payments and settlements. Every call except
 * getTestReportDetail shares dockquery/MedicineQuery, so the Transfer_Parameter value picks the
 * operation.
 */
public interface InpatientApi {

    /**
     * The only call in this interface with no Transfer_Parameter value and a single object
     * argument under a different annotation. It is also the only one on dockquery/report.
     */
    @o(a = "dockquery/report")
    f_2<List<DtoLisReportDetail>> getTestReportDetail(@a_2 TestReportDetailBeanBase body);

    @k(a = "Transfer_Parameter: GetMedicinalInfo")
    @l
    @o(a = "dockquery/MedicineQuery")
    f_2<List<DtoMedicinalInfo>> getMedicinalInfo(@q(a = "PART_NAME") String keyword, @q(a = "PART_NAME") String hospitalCode);

    @k(a = "Transfer_Parameter: GetSettlementOrderList")
    @l
    @o(a = "dockquery/MedicineQuery")
    f_2<List<DtoSettlementOrder>> getSettlementOrderList(@q(a = "PART_NAME") String cardNo, @q(a = "PART_NAME") String startDate, @q(a = "PART_NAME") String endDate);

    /**
     * This call, getInHospitalBigItem and getInHospitalPayDetail take startDate and endDate as
     * strings. Their format is left to the caller and is not checked here.
     */
    @k(a = "Transfer_Parameter: GetInHospitalPayment")
    @l
    @o(a = "dockquery/MedicineQuery")
    f_2<List<VoAdvancePayment>> getInHospitalPayment(@q(a = "PART_NAME") String inpatientNo, @q(a = "PART_NAME") String hospitalCode, @q(a = "PART_NAME") String startDate, @q(a = "PART_NAME") String endDate);

    @k(a = "Transfer_Parameter: GetItemInfo")
    @l
    @o(a = "dockquery/MedicineQuery")
    f_2<List<DtoHosItem>> getItemInfo(@q(a = "PART_NAME") String keyword, @q(a = "PART_NAME") String hospitalCode);

    @k(a = "Transfer_Parameter: GetInHospitalBigItem")
    @l
    @o(a = "dockquery/MedicineQuery")
    f_2<List<VoHospitalizationBigItem>> getInHospitalBigItem(@q(a = "PART_NAME") String inpatientNo, @q(a = "PART_NAME") String hospitalCode, @q(a = "PART_NAME") String startDate, @q(a = "PART_NAME") String endDate);

    @k(a = "Transfer_Parameter: GetInpatientAdvanceBalance")
    @l
    @o(a = "dockquery/MedicineQuery")
    f_2<DtoAdvanceBalance> getInpatientAdvanceBalance(@q(a = "PART_NAME") String inpatientNo, @q(a = "PART_NAME") String hospitalCode);

    @k(a = "Transfer_Parameter: GetInHospitalPayDetail")
    @l
    @o(a = "dockquery/MedicineQuery")
    f_2<List<VoHospitalizationPaymentDetail>> getInHospitalPayDetail(@q(a = "PART_NAME") String inpatientNo, @q(a = "PART_NAME") String hospitalCode, @q(a = "PART_NAME") String startDate, @q(a = "PART_NAME") String endDate);

    /**
     * Argument order is settlementNo then cardNo, whereas cardNo comes first in
     * getSettlementOrderList.
     */
    @k(a = "Transfer_Parameter: GetSettlementOrderDetail")
    @l
    @o(a = "dockquery/MedicineQuery")
    f_2<List<DtoSettlementOrderDetail>> getSettlementOrderDetail(@q(a = "PART_NAME") String settlementNo, @q(a = "PART_NAME") String cardNo);
}
