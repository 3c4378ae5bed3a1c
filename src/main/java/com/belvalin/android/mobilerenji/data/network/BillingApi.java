package com.belvalin.android.mobilerenji.data.network;

import b.a.f_2;

import com.belvalin.android.mobilerenji.data.entity.CheckBillPayResult;
import com.belvalin.android.mobilerenji.data.entity.DtoElectronicVouchersRegEntity;
import com.belvalin.android.mobilerenji.data.entity.DtoElectronicVouchersTreatEntity;
import com.belvalin.android.mobilerenji.data.entity.DtoNewBillDetail;
import com.belvalin.android.mobilerenji.data.entity.DtoNewBillList;
import com.belvalin.android.mobilerenji.data.entity.DtoSoaResult;
import com.belvalin.android.mobilerenji.data.entity.DtoUnifiedOrderRequest;
import com.belvalin.android.mobilerenji.data.entity.DtoUnifiedQueryResponse;
import com.belvalin.android.mobilerenji.data.entity.EntityHisTreatRecord;
import com.belvalin.android.mobilerenji.data.entity.UserInfo;

import d.c.k;
import d.c.l;
import d.c.o;
import d.c.q;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Payment and bill calls. The two order/unifiedpayment calls share a path, and so do the
 * treat/treat calls, so the Transfer_Parameter value is what sets each one apart.
 */
public interface BillingApi {

    @k(a = "Transfer_Parameter: UnifiedOrderNative")
    @l
    @o(a = "order/unifiedpayment")
    f_2<String> unifiedOrderNative(@q(a = "PART_NAME") DtoUnifiedOrderRequest dtoUnifiedOrderRequest);

    @k(a = "Transfer_Parameter: Save")
    @l
    @o(a = "treat/treat")
    f_2<String> saveTreat(@q(a = "PART_NAME") EntityHisTreatRecord entityHisTreatRecord, @q(a = "PART_NAME") String cardNo);

    @k(a = "Transfer_Parameter: UnfiedQuery")
    @l
    @o(a = "order/unifiedpayment")
    f_2<DtoUnifiedQueryResponse> unifiedQuery(@q(a = "PART_NAME") String orderNo);

    @k(a = "Transfer_Parameter: GetBillDetailNew")
    @l
    @o(a = "treat/treat")
    f_2<List<DtoNewBillDetail>> getBillDetail(@q(a = "PART_NAME") String billNo, @q(a = "PART_NAME") String cardNo);

    /**
     * pageIndex and pageSize are plain ints passed through as given. Nothing here checks their
     * range.
     */
    @k(a = "Transfer_Parameter: GetBillListNew")
    @l
    @o(a = "treat/treat")
    f_2<List<DtoNewBillList>> getBillList(@q(a = "PART_NAME") String cardNo, @q(a = "PART_NAME") String cardType, @q(a = "PART_NAME") int pageIndex, @q(a = "PART_NAME") int pageSize, @q(a = "PART_NAME") String status);

    /**
     * Takes pageIndex but no pageSize, so the caller cannot set the page length. Returns a list of
     * ResultBean.
     */
    @k(a = "Transfer_Parameter: GetElectronicVouchersReg")
    @l
    @o(a = "dockquery/OutInvoice")
    f_2<List<DtoElectronicVouchersRegEntity.ResultBean>> getElectronicVouchersReg(@q(a = "PART_NAME") String cardNo, @q(a = "PART_NAME") String cardType, @q(a = "PART_NAME") String startDate, @q(a = "PART_NAME") String endDate, @q(a = "PART_NAME") String hospitalCode, @q(a = "PART_NAME") int pageIndex);

    /**
     * amount is a BigDecimal, so the bill total is carried without binary floating-point rounding;
     * for example, 0.10 stays exactly 0.10.
     */
    @k(a = "Transfer_Parameter: CheckBillPay")
    @l
    @o(a = "treat/treat")
    f_2<CheckBillPayResult> checkBillPay(@q(a = "PART_NAME") String billNo, @q(a = "PART_NAME") String cardNo, @q(a = "PART_NAME") BigDecimal amount, @q(a = "PART_NAME") String payType, @q(a = "PART_NAME") Map<String, String> params, @q(a = "PART_NAME") UserInfo userInfo);

    @k(a = "Transfer_Parameter: OnlineTreatInTime")
    @l
    @o(a = "treat/treat")
    f_2<DtoSoaResult> getOnlineTreatInTime(@q(a = "PART_NAME") String cardNo);

    /**
     * Takes the same arguments as getElectronicVouchersReg but yields a single ResultBean instead
     * of a list.
     */
    @k(a = "Transfer_Parameter: GetElectronicVouchersTreat")
    @l
    @o(a = "dockquery/OutInvoice")
    f_2<DtoElectronicVouchersTreatEntity.ResultBean> getElectronicVouchersTreat(@q(a = "PART_NAME") String cardNo, @q(a = "PART_NAME") String cardType, @q(a = "PART_NAME") String startDate, @q(a = "PART_NAME") String endDate, @q(a = "PART_NAME") String hospitalCode, @q(a = "PART_NAME") int pageIndex);
}
