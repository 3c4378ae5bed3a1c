package com.belvalin.android.mobilerenji.data.network;

import b.a.f_2;

import com.belvalin.android.mobilerenji.data.entity.DtoDeptType;
import com.belvalin.android.mobilerenji.data.entity.DtoGetDeptType;
import com.belvalin.android.mobilerenji.data.entity.DtoGetScheduleDepts;
import com.belvalin.android.mobilerenji.data.entity.DtoGroupedDepartment;
import com.belvalin.android.mobilerenji.data.entity.DtoHisDoctor;
import com.belvalin.android.mobilerenji.data.entity.DtoHisdept;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;

import d.c.a_2;
import d.c.i;
import d.c.k;
import d.c.l;
import d.c.o;
import d.c.q;

import java.util.List;
import java.util.Map;

/**
 * Department and doctor schedule lookups. Every call except getHisDeptGroup shares
 * appointment/Scheduling.
 */
public interface SchedulingApi {

    @k(a = "Transfer_Parameter: GetRegTypeOrAppointTypeByDeptCode")
    @l
    @o(a = "appointment/Scheduling")
    f_2<DtoDeptType> getRegTypeOrAppointType(@q(a = "PART_NAME") DtoGetDeptType dtoGetDeptType);

    @k(a = "Transfer_Parameter: GetHisSchedulingDeptListNew")
    @l
    @o(a = "appointment/Scheduling")
    f_2<List<DtoHisdept>> getHisSchedulingDeptListNew(@q(a = "PART_NAME") DtoGetScheduleDepts dtoGetScheduleDepts);

    /**
     * Unlike the other calls here, it carries a content-type value instead of a Transfer_Parameter
     * and sends one HttpResquest object. The caller must supply the Authorization value on every
     * call.
     */
    @k(a = "content-type:application/json")
    @o(a = "appointment/HisDeptGroup")
    f_2<List<DtoGroupedDepartment>> getHisDeptGroup(@i(a = "Authorization") String authorization, @a_2 HttpResquest<String> httpResquest);

    @k(a = "Transfer_Parameter: GetHisDeptList")
    @l
    @o(a = "appointment/Scheduling")
    f_2<List<DtoHisdept>> getHisDeptList(@q(a = "PART_NAME") Map params);

    @k(a = "Transfer_Parameter: GetHisSchedulingDoctorListNew")
    @l
    @o(a = "appointment/Scheduling")
    f_2<List<DtoHisDoctor>> getHisSchedulingDoctorListNew(@q(a = "PART_NAME") DtoGetScheduleDepts dtoGetScheduleDepts);
}
