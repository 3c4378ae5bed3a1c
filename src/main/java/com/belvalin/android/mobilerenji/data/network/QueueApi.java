/*
 * Declares the Retrofit multipart POST calls for queues and number-taking: department and doctor
 * queue lists, calling status, outpatient queue info, inpatient checks, discharge numbers and
 * taking a number. All methods but getInPatientInfo post to dockquery/queue, where the
 * Transfer_Parameter header picks the operation. getInPatientInfo goes to dockquery/patient
 * instead. Every argument travels as a separate PART_NAME part in declaration order.
 */
package com.belvalin.android.mobilerenji.data.network;

import io.reactivex.Observable;

import com.belvalin.android.mobilerenji.data.entity.DtoGetTakeNumberInfo;
import com.belvalin.android.mobilerenji.data.entity.DtoSaveHospitalizedNumber;
import com.belvalin.android.mobilerenji.data.entity.InPatientInfo;
import com.belvalin.android.mobilerenji.data.entity.QueueDeptEntity;
import com.belvalin.android.mobilerenji.data.entity.QueueEntity;
import com.belvalin.android.mobilerenji.data.entity.QueueExpertEntity;

import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import java.util.List;
import java.util.Map;

public interface QueueApi {

    @Headers(value = "Transfer_Parameter: GetQueueDeptList")
    @Multipart
    @POST(value = "dockquery/queue")
    Observable<List<QueueDeptEntity>> getQueueDeptList(@Part(value = "PART_NAME") String hospitalCode);

    /**
     * The inpatient number and ID card are sent together, and the reply is a raw String for the
     * caller to interpret.
     */
    @Headers(value = "Transfer_Parameter: GetInHosptitalNumCheck")
    @Multipart
    @POST(value = "dockquery/queue")
    Observable<String> getInHospitalNumCheck(@Part(value = "PART_NAME") String inpatientNo, @Part(value = "PART_NAME") String idCard);

    /**
     * Adds deptCode as a third part after the inpatientNo and idCard pair used by
     * getInHospitalNumCheck.
     */
    @Headers(value = "Transfer_Parameter: GetDischargeNumber")
    @Multipart
    @POST(value = "dockquery/queue")
    Observable<String> getDischargeNumber(@Part(value = "PART_NAME") String inpatientNo, @Part(value = "PART_NAME") String idCard, @Part(value = "PART_NAME") String deptCode);

    /**
     * Sends four parts in the order deptCode, doctorCode, cardNo, cardType. getOutQueuingInfo also
     * sends the card pair but returns one QueueEntity instead of a list.
     */
    @Headers(value = "Transfer_Parameter: GetCallInfo")
    @Multipart
    @POST(value = "dockquery/queue")
    Observable<List<QueueEntity>> getCallInfo(@Part(value = "PART_NAME") String deptCode, @Part(value = "PART_NAME") String doctorCode, @Part(value = "PART_NAME") String cardNo, @Part(value = "PART_NAME") String cardType);

    /**
     * getTakeNumberInfo reads and saveTakeNumberInfo writes through the same path, each with a
     * string map, and they return different DTO types.
     */
    @Headers(value = "Transfer_Parameter: GetTakeNumberInfo")
    @Multipart
    @POST(value = "dockquery/queue")
    Observable<DtoGetTakeNumberInfo> getTakeNumberInfo(@Part(value = "PART_NAME") Map<String, String> params);

    @Headers(value = "Transfer_Parameter: GetQueueDoctorList")
    @Multipart
    @POST(value = "dockquery/queue")
    Observable<List<QueueExpertEntity>> getQueueDoctorList(@Part(value = "PART_NAME") String deptCode);

    /**
     * Sends the same inpatientNo and idCard pair as getInHospitalNumCheck but reads a structured
     * InPatientInfo.
     */
    @Headers(value = "Transfer_Parameter: GetInPatientInfo")
    @Multipart
    @POST(value = "dockquery/patient")
    Observable<InPatientInfo> getInPatientInfo(@Part(value = "PART_NAME") String inpatientNo, @Part(value = "PART_NAME") String idCard);

    @Headers(value = "Transfer_Parameter: GetOutQueuingInfo")
    @Multipart
    @POST(value = "dockquery/queue")
    Observable<QueueEntity> getOutQueuingInfo(@Part(value = "PART_NAME") String cardNo, @Part(value = "PART_NAME") String cardType, @Part(value = "PART_NAME") String deptCode);

    @Headers(value = "Transfer_Parameter: SaveTakeNumberInfo")
    @Multipart
    @POST(value = "dockquery/queue")
    Observable<DtoSaveHospitalizedNumber> saveTakeNumberInfo(@Part(value = "PART_NAME") Map<String, String> params);
}
