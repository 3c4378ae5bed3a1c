package com.belvalin.android.mobilerenji.data.local;

import b.a.f_2;

import com.belvalin.android.mobilerenji.data.entity.District;
import com.belvalin.android.mobilerenji.data.entity.VoDeptGroup;

import java.util.List;

public interface LocalDataSource {

  f_2<List<District>> loadDistricts(String parentCode, int level);

  f_2<Boolean> saveDistricts(List<District> districts);

  /**
   * 获取所有分组科室数据后需要更新至本地
   */
  void replaceVoDeptGroups(List<VoDeptGroup> list);

  f_2<District> getDistrictByCode(String code);//通过地址的code码查找

  /**
   * Matches groups whose name contains s. An empty s matches every group with a non-null name.
   */
  f_2<List<VoDeptGroup>> searchVoDeptGroups(String s);

}
