package com.belvalin.android.mobilerenji.data.network;

import b.a.f_2;

import com.belvalin.android.mobilerenji.data.entity.DtoGetTakeNumberInfo;
import com.belvalin.android.mobilerenji.data.entity.DtoSaveHospitalizedNumber;
import com.belvalin.android.mobilerenji.data.entity.InPatientInfo;
import com.belvalin.android.mobilerenji.data.entity.QueueDeptEntity;
import com.belvalin.android.mobilerenji.data.entity.QueueEntity;
import com.belvalin.android.mobilerenji.data.entity.QueueExpertEntity;

import d.c.k;
import d.c.l;
import d.c.o;
import d.c.q;

import java.util.List;
import java.util.Map;

/**
 * Queue and ticket-number calls. Every call here except getInPatientInfo uses dockquery/queue, so
 * the Transfer_Parameter value selects the operation.
 */
public interface QueueApi {

    @k(a = "Transfer_Parameter: GetQueueDeptList")
    @l
    @o(a = "dockquery/queue")
    f_2<List<QueueDeptEntity>> getQueueDeptList(@q(a = "PART_NAME") String hospitalCode);

    @k(a = "Transfer_Parameter: GetInHosptitalNumCheck")
    @l
    @o(a = "dockquery/queue")
    f_2<String> getInHospitalNumCheck(@q(a = "PART_NAME") String inpatientNo, @q(a = "PART_NAME") String idCard);

    /**
     * Takes the inpatientNo and idCard of getInHospitalNumCheck plus a deptCode. The result is a
     * bare string.
     */
    @k(a = "Transfer_Parameter: GetDischargeNumber")
    @l
    @o(a = "dockquery/queue")
    f_2<String> getDischargeNumber(@q(a = "PART_NAME") String inpatientNo, @q(a = "PART_NAME") String idCard, @q(a = "PART_NAME") String deptCode);

    @k(a = "Transfer_Parameter: GetCallInfo")
    @l
    @o(a = "dockquery/queue")
    f_2<List<QueueEntity>> getCallInfo(@q(a = "PART_NAME") String deptCode, @q(a = "PART_NAME") String doctorCode, @q(a = "PART_NAME") String cardNo, @q(a = "PART_NAME") String cardType);

    @k(a = "Transfer_Parameter: GetTakeNumberInfo")
    @l
    @o(a = "dockquery/queue")
    f_2<DtoGetTakeNumberInfo> getTakeNumberInfo(@q(a = "PART_NAME") Map<String, String> params);

    @k(a = "Transfer_Parameter: GetQueueDoctorList")
    @l
    @o(a = "dockquery/queue")
    f_2<List<QueueExpertEntity>> getQueueDoctorList(@q(a = "PART_NAME") String deptCode);

    /**
     * The only call here on dockquery/patient. It takes the same inpatientNo and idCard pair as
     * getInHospitalNumCheck.
     */
    @k(a = "Transfer_Parameter: GetInPatientInfo")
    @l
    @o(a = "dockquery/patient")
    f_2<InPatientInfo> getInPatientInfo(@q(a = "PART_NAME") String inpatientNo, @q(a = "PART_NAME") String idCard);

    @k(a = "Transfer_Parameter: GetOutQueuingInfo")
    @l
    @o(a = "dockquery/queue")
    f_2<QueueEntity> getOutQueuingInfo(@q(a = "PART_NAME") String cardNo, @q(a = "PART_NAME") String cardType, @q(a = "PART_NAME") String deptCode);

    /**
     * Returns a DtoSaveHospitalizedNumber, not the DtoGetTakeNumberInfo type that
     * getTakeNumberInfo returns.
     */
    @k(a = "Transfer_Parameter: SaveTakeNumberInfo")
    @l
    @o(a = "dockquery/queue")
    f_2<DtoSaveHospitalizedNumber> saveTakeNumberInfo(@q(a = "PART_NAME") Map<String, String> params);
}
