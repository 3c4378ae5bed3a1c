/*
 * Declares the Retrofit multipart POST calls for outpatient billing: creating and querying unified
 * payment orders, listing and detailing bills, checking a bill payment, saving a treatment record
 * and fetching electronic invoices. Requests land on order/unifiedpayment, treat/treat or
 * dockquery/OutInvoice, and the Transfer_Parameter header picks the operation on each path. Each
 * argument goes as its own PART_NAME part and is serialised by the Retrofit converter, including
 * the int page values and the BigDecimal amount.
 */
package com.belvalin.android.mobilerenji.data.network;

import io.reactivex.Observable;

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

import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Retrofit implements this interface at runtime, and each call returns a cold RxJava Observable.
 */
public interface BillingApi {

    /**
     * Only the request DTO is sent. The reply is left as a raw String for the caller to parse.
     */
    @Headers(value = "Transfer_Parameter: UnifiedOrderNative")
    @Multipart
    @POST(value = "order/unifiedpayment")
    Observable<String> unifiedOrderNative(@Part(value = "PART_NAME") DtoUnifiedOrderRequest dtoUnifiedOrderRequest);

    @Headers(value = "Transfer_Parameter: Save")
    @Multipart
    @POST(value = "treat/treat")
    Observable<String> saveTreat(@Part(value = "PART_NAME") EntityHisTreatRecord entityHisTreatRecord, @Part(value = "PART_NAME") String cardNo);

    /**
     * Shares its path with unifiedOrderNative; only the header separates creating an order from
     * querying one by its number. The reply is typed as DtoUnifiedQueryResponse.
     */
    @Headers(value = "Transfer_Parameter: UnfiedQuery")
    @Multipart
    @POST(value = "order/unifiedpayment")
    Observable<DtoUnifiedQueryResponse> unifiedQuery(@Part(value = "PART_NAME") String orderNo);

    /**
     * Looks up by bill number plus card number, and the reply is a list even for a single bill.
     */
    @Headers(value = "Transfer_Parameter: GetBillDetailNew")
    @Multipart
    @POST(value = "treat/treat")
    Observable<List<DtoNewBillDetail>> getBillDetail(@Part(value = "PART_NAME") String billNo, @Part(value = "PART_NAME") String cardNo);

    /**
     * The five parts go in the order cardNo, cardType, pageIndex, pageSize, status. The page
     * values are primitive ints, so they can never be null.
     */
    @Headers(value = "Transfer_Parameter: GetBillListNew")
    @Multipart
    @POST(value = "treat/treat")
    Observable<List<DtoNewBillList>> getBillList(@Part(value = "PART_NAME") String cardNo, @Part(value = "PART_NAME") String cardType, @Part(value = "PART_NAME") int pageIndex, @Part(value = "PART_NAME") int pageSize, @Part(value = "PART_NAME") String status);

    /**
     * Shares its path and six-part argument list with getElectronicVouchersTreat. This variant
     * yields a list of ResultBean, while the treat variant yields a single ResultBean.
     */
    @Headers(value = "Transfer_Parameter: GetElectronicVouchersReg")
    @Multipart
    @POST(value = "dockquery/OutInvoice")
    Observable<List<DtoElectronicVouchersRegEntity.ResultBean>> getElectronicVouchersReg(@Part(value = "PART_NAME") String cardNo, @Part(value = "PART_NAME") String cardType, @Part(value = "PART_NAME") String startDate, @Part(value = "PART_NAME") String endDate, @Part(value = "PART_NAME") String hospitalCode, @Part(value = "PART_NAME") int pageIndex);

    /**
     * The amount is a BigDecimal, so it keeps exact decimal digits until the converter writes it.
     * The user object and params map travel as parts alongside the bill number, card number and
     * pay type.
     */
    @Headers(value = "Transfer_Parameter: CheckBillPay")
    @Multipart
    @POST(value = "treat/treat")
    Observable<CheckBillPayResult> checkBillPay(@Part(value = "PART_NAME") String billNo, @Part(value = "PART_NAME") String cardNo, @Part(value = "PART_NAME") BigDecimal amount, @Part(value = "PART_NAME") String payType, @Part(value = "PART_NAME") Map<String, String> params, @Part(value = "PART_NAME") UserInfo userInfo);

    /**
     * Sends only the card number and reads the reply as one DtoSoaResult rather than a list.
     */
    @Headers(value = "Transfer_Parameter: OnlineTreatInTime")
    @Multipart
    @POST(value = "treat/treat")
    Observable<DtoSoaResult> getOnlineTreatInTime(@Part(value = "PART_NAME") String cardNo);

    @Headers(value = "Transfer_Parameter: GetElectronicVouchersTreat")
    @Multipart
    @POST(value = "dockquery/OutInvoice")
    Observable<DtoElectronicVouchersTreatEntity.ResultBean> getElectronicVouchersTreat(@Part(value = "PART_NAME") String cardNo, @Part(value = "PART_NAME") String cardType, @Part(value = "PART_NAME") String startDate, @Part(value = "PART_NAME") String endDate, @Part(value = "PART_NAME") String hospitalCode, @Part(value = "PART_NAME") int pageIndex);
}
