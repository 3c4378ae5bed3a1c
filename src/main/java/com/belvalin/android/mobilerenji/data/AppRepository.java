package com.belvalin.android.mobilerenji.data;

import b.a.f_2;

import com.belvalin.android.mobilerenji.data.api.ApiService;
import com.belvalin.android.mobilerenji.data.storage.AppStorage;
import com.belvalin.android.mobilerenji.data.entity.VoDeptGroup;
import com.belvalin.android.mobilerenji.data.entity.VoDeptLevel2nd;
import com.belvalin.android.mobilerenji.data.entity.VoDeptType;
import com.belvalin.android.mobilerenji.data.local.LocalDataSource;

import java.util.List;

/**
 * One interface covering the local cache, remote API and preferences, plus the two department
 * queries that filter across them.
 */
public interface AppRepository extends LocalDataSource, ApiService, AppStorage {

    // 科室搜索结果
    f_2<List<VoDeptGroup>> loadDeptGroupsOrAll(String entity,String keywrittens, int pageNo);

    // 科系下的二级科室
    f_2<List<VoDeptLevel2nd>> loadSecondLevelDepts(VoDeptType voDeptType, int pageNo);

}
