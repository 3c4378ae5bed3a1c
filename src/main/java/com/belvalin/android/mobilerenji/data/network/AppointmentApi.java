package com.belvalin.android.mobilerenji.data.network;

import b.a.f_2;

import com.belvalin.android.mobilerenji.data.entity.DtoAppointmentScheduling;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
import com.belvalin.android.mobilerenji.data.entity.EntityHisRegisterRecord;
import com.belvalin.android.mobilerenji.data.entity.EntityMyAppointmentListFronHis;
import com.belvalin.android.mobilerenji.data.entity.EntityMyRegisterInfoFromHis;
import com.belvalin.android.mobilerenji.data.entity.ShouzhenUser;

import d.c.k;
import d.c.l;
import d.c.o;
import d.c.q;

import java.util.List;
import java.util.Map;

/**
 * Appointment and registration calls. Every argument uses the same part name "PART_NAME", so
 * arguments are told apart only by position. Keep the parameter order when editing a signature.
 */
public interface AppointmentApi {

    @k(a = "Transfer_Parameter: Appointment")
    @l
    @o(a = "appointment/appointment")
    f_2<String> makeAppointment(@q(a = "PART_NAME") DtoAppointmentScheduling dtoAppointmentScheduling, @q(a = "PART_NAME") String cardNo, @q(a = "PART_NAME") ShouzhenUser shouzhenUser, @q(a = "PART_NAME") Map<String, String> params);

    /**
     * Same Transfer_Parameter and path as makeAppointment. The ShouzhenUser argument is replaced
     * by a Map<String, Object>, so values here need not be strings.
     */
    @k(a = "Transfer_Parameter: Appointment")
    @l
    @o(a = "appointment/appointment")
    f_2<String> makeAppointmentWithExtra(@q(a = "PART_NAME") DtoAppointmentScheduling dtoAppointmentScheduling, @q(a = "PART_NAME") String cardNo, @q(a = "PART_NAME") Map<String, Object> extra, @q(a = "PART_NAME") Map<String, String> params);

    @k(a = "Transfer_Parameter: CreateRegister")
    @l
    @o(a = "appointment/register")
    f_2<String> createRegister(@q(a = "PART_NAME") EntityHisRegisterRecord entityHisRegisterRecord, @q(a = "PART_NAME") Map<String, String> registerParams, @q(a = "PART_NAME") String cardNo, @q(a = "PART_NAME") Map<String, String> params);

    @k(a = "Transfer_Parameter: CancelAppointment")
    @l
    @o(a = "appointment/appointment")
    f_2<String> cancelAppointment(@q(a = "PART_NAME") String appointmentId, @q(a = "PART_NAME") EntityAppUserInfo2 entityAppUserInfo2);

    @k(a = "Transfer_Parameter: GetLocalAppointmentRecordByAppUId")
    @l
    @o(a = "appointment/appointment")
    f_2<List<EntityMyAppointmentListFronHis>> getLocalAppointmentRecordByAppUId(@q(a = "PART_NAME") String appUid, @q(a = "PART_NAME") String cardType, @q(a = "PART_NAME") String cardNo, @q(a = "PART_NAME") String status);

    /**
     * Second form of CancelAppointment. The user goes in as a string map instead of an
     * EntityAppUserInfo2.
     */
    @k(a = "Transfer_Parameter: CancelAppointment")
    @l
    @o(a = "appointment/appointment")
    f_2<String> cancelAppointmentForMap(@q(a = "PART_NAME") String appointmentId, @q(a = "PART_NAME") Map<String, String> params);

    /**
     * Here the params map comes first and the card number last, unlike createRegister, where
     * cardNo comes third and params last.
     */
    @k(a = "Transfer_Parameter: CannelRegister")
    @l
    @o(a = "appointment/register")
    f_2<Boolean> cancelRegister(@q(a = "PART_NAME") Map<String, String> params, @q(a = "PART_NAME") String registerId, @q(a = "PART_NAME") String cardNo);

    @k(a = "Transfer_Parameter: GetHisAppointmentRecordByIdCardOfSelectCardNum")
    @l
    @o(a = "appointment/Appointment")
    f_2<List<EntityMyAppointmentListFronHis>> getHisAppointmentRecordByIdCard(@q(a = "PART_NAME") Map<String, String> params, @q(a = "PART_NAME") String idCard, @q(a = "PART_NAME") String cardNo);

    /**
     * Takes the same three arguments, in the same order, as getHisAppointmentRecordByIdCard.
     */
    @k(a = "Transfer_Parameter: GetHisRegisterInfo")
    @l
    @o(a = "appointment/register")
    f_2<List<EntityMyRegisterInfoFromHis>> getHisRegisterInfo(@q(a = "PART_NAME") Map<String, String> params, @q(a = "PART_NAME") String idCard, @q(a = "PART_NAME") String cardNo);
}
