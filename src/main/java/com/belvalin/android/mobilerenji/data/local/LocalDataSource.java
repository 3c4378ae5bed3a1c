/*
 * Declares the local store for districts and department groups. Reads and district saves come back
 * as Observables, while replacing the groups is a plain synchronous call.
 */
package com.belvalin.android.mobilerenji.data.local;

import io.reactivex.Observable;

import com.belvalin.android.mobilerenji.data.entity.District;
import com.belvalin.android.mobilerenji.data.entity.VoDeptGroup;

import java.util.List;

public interface LocalDataSource {

  Observable<List<District>> loadDistricts(String parentCode, int level);

  Observable<Boolean> saveDistricts(List<District> districts);

  /**
   * 获取所有分组科室数据后需要更新至本地
   */
  void replaceVoDeptGroups(List<VoDeptGroup> list);

  Observable<District> getDistrictByCode(String code);//通过地址的code码查找

  Observable<List<VoDeptGroup>> searchVoDeptGroups(String s);

}
