package com.belvalin.android.mobilerenji.data.network;

import b.a.f_2;

import com.belvalin.android.mobilerenji.data.entity.ResultBean;
import com.belvalin.android.mobilerenji.data.entity.VerifiedResultBean;

import d.c.a_2;
import d.c.o;

import java.util.Map;

/**
 * Most calls share one path and take only a map, so what each request does depends entirely on the
 * map contents.
 */
public interface PatientApi {

    @o(a = "user/userpatient")
    f_2<String> queryPatientId(@a_2 Map<String, Object> params);

    @o(a = "user/userpatient")
    f_2<VerifiedResultBean> verifyPatient(@a_2 Map<String, Object> params);

    @o(a = "user/userpatient")
    f_2<ResultBean> addPatient(@a_2 Map<String, Object> params);

    @o(a = "user/userpatient")
    f_2<String> updatePatient(@a_2 Map<String, Object> params);

    @o(a = "user/userpatient")
    f_2<VerifiedResultBean> verifyPatientIdentity(@a_2 Map<String, Object> params);
    @o(a = "user/userpatient")
    f_2<Boolean> checkPatientExists(@a_2 Map<String, Object> params);
    @o(a = "user/userpatient")
    f_2<String> getPatientDetail(@a_2 Map<String, Object> params);
    /**
     * These go to the binding path, not the patient path.
     */
    @o(a = "usermapping/userbind")
    f_2<VerifiedResultBean> verifyBinding(@a_2 Map<String, Object> params);
    @o(a = "user/userpatient")
    f_2<String> getPatientStatus(@a_2 Map<String, Object> params);
    @o(a = "usermapping/userbind")
    f_2<ResultBean> bindUser(@a_2 Map<String, Object> params);
    @o(a = "user/userpatient")
    f_2<Boolean> isPatientBound(@a_2 Map<String, Object> params);
    @o(a = "usermapping/userbind")
    f_2<ResultBean> unbindUser(@a_2 Map<String, Object> params);

    /**
     * The only call outside the user paths.
     */
    @o(a = "portal/Suggestion")
    f_2<String> submitSuggestion(@a_2 Map<String, Object> params);
}
