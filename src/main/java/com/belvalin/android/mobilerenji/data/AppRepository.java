/*
 * Declares the app's data contract by combining the local data source, remote API service and app
 * storage interfaces. It adds two department queries: one returns department groups for a keyword
 * or a page, the other returns second-level departments under a department type.
 */
package com.belvalin.android.mobilerenji.data;

import io.reactivex.Observable;

import com.belvalin.android.mobilerenji.data.api.ApiService;
import com.belvalin.android.mobilerenji.data.storage.AppStorage;
import com.belvalin.android.mobilerenji.data.entity.VoDeptGroup;
import com.belvalin.android.mobilerenji.data.entity.VoDeptLevel2nd;
import com.belvalin.android.mobilerenji.data.entity.VoDeptType;
import com.belvalin.android.mobilerenji.data.local.LocalDataSource;

import java.util.List;

public interface AppRepository extends LocalDataSource, ApiService, AppStorage {

    // 科室搜索结果
    Observable<List<VoDeptGroup>> loadDeptGroupsOrAll(String entity,String keywrittens, int pageNo);

    // 科系下的二级科室
    Observable<List<VoDeptLevel2nd>> loadSecondLevelDepts(VoDeptType voDeptType, int pageNo);

}
