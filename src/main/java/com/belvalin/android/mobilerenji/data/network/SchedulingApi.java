/*
 * Declares the Retrofit calls for scheduling lookups: department types, scheduled departments and
 * doctors, plain department lists and grouped departments. Most are multipart POSTs to
 * appointment/Scheduling, told apart by the Transfer_Parameter header, with each argument sent as
 * one PART_NAME part. getHisDeptGroup instead posts a JSON body to appointment/HisDeptGroup, and
 * the caller supplies the Authorization header value.
 */
package com.belvalin.android.mobilerenji.data.network;

import io.reactivex.Observable;

import com.belvalin.android.mobilerenji.data.entity.DtoDeptType;
import com.belvalin.android.mobilerenji.data.entity.DtoGetDeptType;
import com.belvalin.android.mobilerenji.data.entity.DtoGetScheduleDepts;
import com.belvalin.android.mobilerenji.data.entity.DtoGroupedDepartment;
import com.belvalin.android.mobilerenji.data.entity.DtoHisDoctor;
import com.belvalin.android.mobilerenji.data.entity.DtoHisdept;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import java.util.List;
import java.util.Map;

public interface SchedulingApi {

    @Headers(value = "Transfer_Parameter: GetRegTypeOrAppointTypeByDeptCode")
    @Multipart
    @POST(value = "appointment/Scheduling")
    Observable<DtoDeptType> getRegTypeOrAppointType(@Part(value = "PART_NAME") DtoGetDeptType dtoGetDeptType);

    @Headers(value = "Transfer_Parameter: GetHisSchedulingDeptListNew")
    @Multipart
    @POST(value = "appointment/Scheduling")
    Observable<List<DtoHisdept>> getHisSchedulingDeptListNew(@Part(value = "PART_NAME") DtoGetScheduleDepts dtoGetScheduleDepts);

    /**
     * Not multipart: the HttpResquest wrapper becomes the whole body, and the content type is
     * fixed by the static header. The Authorization value is set per call, and Retrofit leaves the
     * header out when that argument is null.
     */
    @Headers(value = "content-type:application/json")
    @POST(value = "appointment/HisDeptGroup")
    Observable<List<DtoGroupedDepartment>> getHisDeptGroup(@Header(value = "Authorization") String authorization, @Body HttpResquest<String> httpResquest);

    /**
     * Takes a raw Map, so key and value types are not checked at compile time, and the converter
     * receives whatever the caller puts in.
     */
    @Headers(value = "Transfer_Parameter: GetHisDeptList")
    @Multipart
    @POST(value = "appointment/Scheduling")
    Observable<List<DtoHisdept>> getHisDeptList(@Part(value = "PART_NAME") Map params);

    /**
     * Takes the same DtoGetScheduleDepts type as getHisSchedulingDeptListNew, so one request
     * object can drive both the department and the doctor lookups.
     */
    @Headers(value = "Transfer_Parameter: GetHisSchedulingDoctorListNew")
    @Multipart
    @POST(value = "appointment/Scheduling")
    Observable<List<DtoHisDoctor>> getHisSchedulingDoctorListNew(@Part(value = "PART_NAME") DtoGetScheduleDepts dtoGetScheduleDepts);
}
