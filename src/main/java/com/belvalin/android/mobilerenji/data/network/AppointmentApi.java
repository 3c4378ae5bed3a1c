/*
 * Declares the Retrofit multipart POST calls for booking, cancelling and listing appointments and
 * registrations. Requests go to appointment/appointment, appointment/register or
 * appointment/Appointment. On each path, only the Transfer_Parameter header value tells one
 * operation from another. Every argument is sent as its own part under the same name PART_NAME,
 * and the Retrofit converter serialises it whole, in parameter order. Each method returns an
 * RxJava Observable that runs the request when it is subscribed to.
 */
package com.belvalin.android.mobilerenji.data.network;

import io.reactivex.Observable;

import com.belvalin.android.mobilerenji.data.entity.DtoAppointmentScheduling;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
import com.belvalin.android.mobilerenji.data.entity.EntityHisRegisterRecord;
import com.belvalin.android.mobilerenji.data.entity.EntityMyAppointmentListFronHis;
import com.belvalin.android.mobilerenji.data.entity.EntityMyRegisterInfoFromHis;
import com.belvalin.android.mobilerenji.data.entity.ShouzhenUser;

import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import java.util.List;
import java.util.Map;

/**
 * Retrofit builds the implementation at runtime. The Observable return types need an RxJava 2 call
 * adapter on the Retrofit instance.
 */
public interface AppointmentApi {

    /**
     * The scheduling DTO, card number, user object and params map go as four separate parts. Each
     * object part is serialised as one body, not split into fields, and the reply is read as a raw
     * String.
     */
    @Headers(value = "Transfer_Parameter: Appointment")
    @Multipart
    @POST(value = "appointment/appointment")
    Observable<String> makeAppointment(@Part(value = "PART_NAME") DtoAppointmentScheduling dtoAppointmentScheduling, @Part(value = "PART_NAME") String cardNo, @Part(value = "PART_NAME") ShouzhenUser shouzhenUser, @Part(value = "PART_NAME") Map<String, String> params);

    /**
     * Uses the same header and path as makeAppointment, so the server receives the same operation.
     * The third part is a free-form map of Object values instead of a user object, and every value
     * must be serialisable by the converter.
     */
    @Headers(value = "Transfer_Parameter: Appointment")
    @Multipart
    @POST(value = "appointment/appointment")
    Observable<String> makeAppointmentWithExtra(@Part(value = "PART_NAME") DtoAppointmentScheduling dtoAppointmentScheduling, @Part(value = "PART_NAME") String cardNo, @Part(value = "PART_NAME") Map<String, Object> extra, @Part(value = "PART_NAME") Map<String, String> params);

    /**
     * Posts to appointment/register, not appointment/appointment. The record and the separate
     * registerParams map are two distinct parts ahead of the card number.
     */
    @Headers(value = "Transfer_Parameter: CreateRegister")
    @Multipart
    @POST(value = "appointment/register")
    Observable<String> createRegister(@Part(value = "PART_NAME") EntityHisRegisterRecord entityHisRegisterRecord, @Part(value = "PART_NAME") Map<String, String> registerParams, @Part(value = "PART_NAME") String cardNo, @Part(value = "PART_NAME") Map<String, String> params);

    /**
     * Shares its header and path with cancelAppointmentForMap. The two differ only in whether the
     * second part is a user-info object or a string map.
     */
    @Headers(value = "Transfer_Parameter: CancelAppointment")
    @Multipart
    @POST(value = "appointment/appointment")
    Observable<String> cancelAppointment(@Part(value = "PART_NAME") String appointmentId, @Part(value = "PART_NAME") EntityAppUserInfo2 entityAppUserInfo2);

    /**
     * The four strings, including status, are passed through unchanged. The reply is deserialised
     * into a list of EntityMyAppointmentListFronHis.
     */
    @Headers(value = "Transfer_Parameter: GetLocalAppointmentRecordByAppUId")
    @Multipart
    @POST(value = "appointment/appointment")
    Observable<List<EntityMyAppointmentListFronHis>> getLocalAppointmentRecordByAppUId(@Part(value = "PART_NAME") String appUid, @Part(value = "PART_NAME") String cardType, @Part(value = "PART_NAME") String cardNo, @Part(value = "PART_NAME") String status);

    @Headers(value = "Transfer_Parameter: CancelAppointment")
    @Multipart
    @POST(value = "appointment/appointment")
    Observable<String> cancelAppointmentForMap(@Part(value = "PART_NAME") String appointmentId, @Part(value = "PART_NAME") Map<String, String> params);

    /**
     * Unlike the other write calls here, it yields a Boolean, so the converter must read the reply
     * body as one. The params map comes first here, while in createRegister it comes last.
     */
    @Headers(value = "Transfer_Parameter: CannelRegister")
    @Multipart
    @POST(value = "appointment/register")
    Observable<Boolean> cancelRegister(@Part(value = "PART_NAME") Map<String, String> params, @Part(value = "PART_NAME") String registerId, @Part(value = "PART_NAME") String cardNo);

    /**
     * Takes the same params, idCard, cardNo order as getHisRegisterInfo, so one set of arguments
     * can drive both lookups.
     */
    @Headers(value = "Transfer_Parameter: GetHisAppointmentRecordByIdCardOfSelectCardNum")
    @Multipart
    @POST(value = "appointment/Appointment")
    Observable<List<EntityMyAppointmentListFronHis>> getHisAppointmentRecordByIdCard(@Part(value = "PART_NAME") Map<String, String> params, @Part(value = "PART_NAME") String idCard, @Part(value = "PART_NAME") String cardNo);

    @Headers(value = "Transfer_Parameter: GetHisRegisterInfo")
    @Multipart
    @POST(value = "appointment/register")
    Observable<List<EntityMyRegisterInfoFromHis>> getHisRegisterInfo(@Part(value = "PART_NAME") Map<String, String> params, @Part(value = "PART_NAME") String idCard, @Part(value = "PART_NAME") String cardNo);
}
