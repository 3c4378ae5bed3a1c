/*
 * Builds request envelopes for scheduling lookups. Each method fills an HttpResquest with a method
 * name and parameters and sends it through the Retrofit ApiService to the serverUrl inherited from
 * BaseConfig, returning the RxJava 1 Observable unchanged. Department and doctor schedules send a
 * one-element array holding a keyed parameter map, while register config and plan data send
 * positional String arrays.
 */
package com.belvalin.android.mobilerenji.repository;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.base.BaseConfig;
import com.belvalin.android.mobilerenji.data.entity.DoctorWithScheduling;
import com.belvalin.android.mobilerenji.data.entity.DtoDeptScheduling;
import com.belvalin.android.mobilerenji.data.entity.DtoPlanData;
import com.belvalin.android.mobilerenji.data.entity.EntityRegisterConfig;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.data.remote.ApiService;
import com.belvalin.android.mobilerenji.data.local.repository.AnalyticsTracker;
import com.belvalin.android.mobilerenji.data.source.remote.RemoteDataSource;
import com.belvalin.android.mobilerenji.util.Logger;

import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchedulingRepository extends BaseConfig{

    /**
     * Each repository instance creates its own ApiService proxy from the shared ApiClient
     * Retrofit.
     */
    private ApiService api = ApiClient.getInstance().getRetrofit().create(ApiService.class);


    public SchedulingRepository(RemoteDataSource remoteDataSource){
    }
    public SchedulingRepository(){}


    public Observable<HttpResponse<DtoDeptScheduling>>  getDeptScheduling(String deptClassFlag,String deptClassFlag2,String deptId,String deptFlag,String schedulingDate,String schedulingEndDate){
        HttpResquest<Map<String,String>> request = new HttpResquest<>();
        Map<String,String> params = new HashMap<>();
        // Java cannot create a generic array directly, so a raw Map array is cast; the request
        // takes its params as an array.
        Map<String,String>[] parametersHolder = (Map<String,String>[])new Map[1];
        params.put("AppId", AppConstants.APP_ID);
        params.put("DeptCode",deptId);
        params.put("Date",schedulingDate);
        params.put("EndDate",schedulingEndDate);
        // Both flags must be non-null because equals is called on them. The two checks are
        // independent: if both flags are empty, the second block overwrites the first, leaving
        // RegisterType=deptFlag and AppointmentType=off, and if neither is empty, neither key is
        // sent.
        if(deptClassFlag.equals("")){
            params.put("RegisterType","off");
            params.put("AppointmentType",deptFlag);
        }
        if(deptClassFlag2.equals("")){
            params.put("RegisterType",deptFlag);
            params.put("AppointmentType","off");
        }
        parametersHolder[0]=params;
        request.setMethod("GetHisDeptScheduling");
        request.setParams(parametersHolder);
        return this.api.fetchDeptScheduling(serverUrl,request);
    }


    public Observable<HttpResponse<DoctorWithScheduling>> getDoctorScheduling(String doctorWorkNum, String deptClassFlag, String deptFlag,
                                                                       String deptFlag2,String regAppFlag,String schedulingDate, String schedulingEndDate) {
        HttpResquest<Map<String,String>> request = new HttpResquest<>();
        Map<String,String> params = new HashMap<>();
        Map<String,String>[] parametersHolder = (Map<String,String>[])new Map[1];
        params.put("AppId",AppConstants.APP_ID);
        params.put("DoctorWorkNum",doctorWorkNum);
        params.put("DeptCode",deptClassFlag);
        params.put("Date",schedulingDate);
        params.put("EndDate",schedulingEndDate);
        // deptFlag and deptFlag2 must be non-null; as above, if both equal "off", the second
        // block's values win.
        if(deptFlag.equals("off")){
            params.put("RegisterType","off");
            params.put("AppointmentType",regAppFlag);
        }
        if(deptFlag2.equals("off")){
            params.put("RegisterType",regAppFlag);
            params.put("AppointmentType","off");
        }
        // A null or empty regAppFlag overwrites both keys with the full code list, whatever the
        // "off" checks set. For example, deptFlag "off" with regAppFlag "" ends with both keys set
        // to that list.
        if(regAppFlag != null){
            if(regAppFlag.equals("")){
                params.put("RegisterType","4,5,6,7,8,9,A,B,C");
                params.put("AppointmentType","4,5,6,7,8,9,A,B,C");
            }
        }else{
            params.put("RegisterType","4,5,6,7,8,9,A,B,C");
            params.put("AppointmentType","4,5,6,7,8,9,A,B,C");
        }
        parametersHolder[0]=params;
        request.setMethod("GetScheduling");
        request.setParams(parametersHolder);
        return this.api.fetchDoctorScheduling(serverUrl,request);
    }

    public Observable<HttpResponse<EntityRegisterConfig>> getRegisterConfig() {
        HttpResquest<String> request = new HttpResquest<>();
        // params[1] stays null when the channel is not B, D or X; each check calls getChannel
        // again and compares with equals, so a null channel would throw.
        String[] params = new String[2];
        params[0] = AppConstants.APP_ID;
        if (AnalyticsTracker.getChannel(AppApplication.getInstance()).equals("B")) {
            params[1] = "10004";
        }
        if (AnalyticsTracker.getChannel(AppApplication.getInstance()).equals("D")) {
            params[1] = "10002";
        }
        if(AnalyticsTracker.getChannel(AppApplication.getInstance()).equals("X")){
            params[1] = "10001";
        }

        Logger.info("hosId" + params[1]);
        request.setMethod("GetRegisterConfigNew");
        request.setParams(params);
        return this.api.fetchRegisterConfig(serverUrl,request);
    }

    public Observable<HttpResponse<List<DtoPlanData>>> getPlanData(String schedulingDate,String deptClassFlag) {
        HttpResquest<String> request = new HttpResquest<>();
        // The values are sent by position with no keys, so this order is the only thing that tells
        // them apart.
        String[] params = new String[3];
        params[0] = AppConstants.APP_ID;
        params[1] = schedulingDate;
        params[2] = deptClassFlag;
        request.setMethod("GetPlanData");
        request.setParams(params);
        return this.api.fetchPlanData(serverUrl,request);
    }
}
