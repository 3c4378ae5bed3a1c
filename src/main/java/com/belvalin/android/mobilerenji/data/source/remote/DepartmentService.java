/*
 * Lazily created singleton that forwards the grouped-department request to the API service from
 * ApiClient and hands back its Observable untouched.
 */
package com.belvalin.android.mobilerenji.data.source.remote;

import com.belvalin.android.mobilerenji.data.entity.DtoGroupedDepartment;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;

import java.util.List;

import rx.Observable;

/**
 * Department groups for the introduction pages (GetGroupedDepartmentList on
 * appointment/HisDeptGroup).
 */
public class DepartmentService {

    private static DepartmentService instance;

    private DepartmentService() {
    }

    public static synchronized DepartmentService getInstance() {
        if (instance == null) {
            instance = new DepartmentService();
        }
        return instance;
    }

    public Observable<HttpResponse<List<DtoGroupedDepartment>>> getGroupedDepartmentList(HttpResquest<String> request) {
        // No threading is applied here, so the caller chooses where the request runs and where the
        // results arrive.
        return ApiClient.getApiService().fetchHisDeptGroups(request);
    }
}
