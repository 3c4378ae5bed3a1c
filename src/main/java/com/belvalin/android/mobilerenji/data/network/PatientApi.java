/*
 * Retrofit service declarations for patient, binding and suggestion calls, each posting a
 * caller-built map as the request body and returning an RxJava Observable. Most methods share the
 * user/userpatient path and differ only in the map they send and the type they return.
 */
package com.belvalin.android.mobilerenji.data.network;

import io.reactivex.Observable;

import com.belvalin.android.mobilerenji.data.entity.ResultBean;
import com.belvalin.android.mobilerenji.data.entity.VerifiedResultBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.Map;

public interface PatientApi {

    /**
     * queryPatientId, updatePatient, getPatientDetail and getPatientStatus return the result as a
     * plain String, which leaves any parsing to the caller.
     */
    @POST(value = "user/userpatient")
    Observable<String> queryPatientId(@Body Map<String, Object> params);

    @POST(value = "user/userpatient")
    Observable<VerifiedResultBean> verifyPatient(@Body Map<String, Object> params);

    @POST(value = "user/userpatient")
    Observable<ResultBean> addPatient(@Body Map<String, Object> params);

    @POST(value = "user/userpatient")
    Observable<String> updatePatient(@Body Map<String, Object> params);

    @POST(value = "user/userpatient")
    Observable<VerifiedResultBean> verifyPatientIdentity(@Body Map<String, Object> params);
    @POST(value = "user/userpatient")
    Observable<Boolean> checkPatientExists(@Body Map<String, Object> params);
    @POST(value = "user/userpatient")
    Observable<String> getPatientDetail(@Body Map<String, Object> params);
    /**
     * Binding calls go to usermapping/userbind; verifyBinding, bindUser and unbindUser differ only
     * in their return type and the map they send.
     */
    @POST(value = "usermapping/userbind")
    Observable<VerifiedResultBean> verifyBinding(@Body Map<String, Object> params);
    @POST(value = "user/userpatient")
    Observable<String> getPatientStatus(@Body Map<String, Object> params);
    @POST(value = "usermapping/userbind")
    Observable<ResultBean> bindUser(@Body Map<String, Object> params);
    @POST(value = "user/userpatient")
    Observable<Boolean> isPatientBound(@Body Map<String, Object> params);
    @POST(value = "usermapping/userbind")
    Observable<ResultBean> unbindUser(@Body Map<String, Object> params);

    /**
     * Suggestions go to portal/Suggestion, the only path here outside the user and usermapping
     * groups.
     */
    @POST(value = "portal/Suggestion")
    Observable<String> submitSuggestion(@Body Map<String, Object> params);
}
