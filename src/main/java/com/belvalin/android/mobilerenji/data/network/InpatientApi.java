/*
 * Declares the Retrofit calls for inpatient and lookup queries: lab report detail, medicine and
 * item search, settlement orders, advance payments and balance, and hospital-stay cost breakdowns.
 * getTestReportDetail posts one object as the whole body to dockquery/report without the
 * Transfer_Parameter header. Every other method is a multipart POST to dockquery/MedicineQuery,
 * where that header selects the operation. Several calls share the argument order inpatientNo,
 * hospitalCode, startDate, endDate, each sent as a separate PART_NAME part.
 */
package com.belvalin.android.mobilerenji.data.network;

import io.reactivex.Observable;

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

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import java.util.List;

/**
 * Retrofit implements this interface at runtime, and each call returns a cold RxJava Observable.
 */
public interface InpatientApi {

    /**
     * Not multipart: the converter turns the body object into the entire request body and also
     * sets its content type.
     */
    @POST(value = "dockquery/report")
    Observable<List<DtoLisReportDetail>> getTestReportDetail(@Body TestReportDetailBeanBase body);

    /**
     * getItemInfo takes the same keyword and hospitalCode pair; only the header value and the
     * result type differ.
     */
    @Headers(value = "Transfer_Parameter: GetMedicinalInfo")
    @Multipart
    @POST(value = "dockquery/MedicineQuery")
    Observable<List<DtoMedicinalInfo>> getMedicinalInfo(@Part(value = "PART_NAME") String keyword, @Part(value = "PART_NAME") String hospitalCode);

    /**
     * Keyed by card number and a date range, unlike the inpatient-number calls in this interface.
     */
    @Headers(value = "Transfer_Parameter: GetSettlementOrderList")
    @Multipart
    @POST(value = "dockquery/MedicineQuery")
    Observable<List<DtoSettlementOrder>> getSettlementOrderList(@Part(value = "PART_NAME") String cardNo, @Part(value = "PART_NAME") String startDate, @Part(value = "PART_NAME") String endDate);

    /**
     * Uses the same four-part argument order as getInHospitalBigItem and getInHospitalPayDetail,
     * so all three can be fed identical values.
     */
    @Headers(value = "Transfer_Parameter: GetInHospitalPayment")
    @Multipart
    @POST(value = "dockquery/MedicineQuery")
    Observable<List<VoAdvancePayment>> getInHospitalPayment(@Part(value = "PART_NAME") String inpatientNo, @Part(value = "PART_NAME") String hospitalCode, @Part(value = "PART_NAME") String startDate, @Part(value = "PART_NAME") String endDate);

    @Headers(value = "Transfer_Parameter: GetItemInfo")
    @Multipart
    @POST(value = "dockquery/MedicineQuery")
    Observable<List<DtoHosItem>> getItemInfo(@Part(value = "PART_NAME") String keyword, @Part(value = "PART_NAME") String hospitalCode);

    @Headers(value = "Transfer_Parameter: GetInHospitalBigItem")
    @Multipart
    @POST(value = "dockquery/MedicineQuery")
    Observable<List<VoHospitalizationBigItem>> getInHospitalBigItem(@Part(value = "PART_NAME") String inpatientNo, @Part(value = "PART_NAME") String hospitalCode, @Part(value = "PART_NAME") String startDate, @Part(value = "PART_NAME") String endDate);

    /**
     * Takes no date range and returns one balance object rather than a list.
     */
    @Headers(value = "Transfer_Parameter: GetInpatientAdvanceBalance")
    @Multipart
    @POST(value = "dockquery/MedicineQuery")
    Observable<DtoAdvanceBalance> getInpatientAdvanceBalance(@Part(value = "PART_NAME") String inpatientNo, @Part(value = "PART_NAME") String hospitalCode);

    @Headers(value = "Transfer_Parameter: GetInHospitalPayDetail")
    @Multipart
    @POST(value = "dockquery/MedicineQuery")
    Observable<List<VoHospitalizationPaymentDetail>> getInHospitalPayDetail(@Part(value = "PART_NAME") String inpatientNo, @Part(value = "PART_NAME") String hospitalCode, @Part(value = "PART_NAME") String startDate, @Part(value = "PART_NAME") String endDate);

    /**
     * Looks up by settlement number plus card number, not by inpatient number.
     */
    @Headers(value = "Transfer_Parameter: GetSettlementOrderDetail")
    @Multipart
    @POST(value = "dockquery/MedicineQuery")
    Observable<List<DtoSettlementOrderDetail>> getSettlementOrderDetail(@Part(value = "PART_NAME") String settlementNo, @Part(value = "PART_NAME") String cardNo);
}
