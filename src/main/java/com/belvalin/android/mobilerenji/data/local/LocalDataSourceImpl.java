package com.belvalin.android.mobilerenji.data.local;

import b.a.f_2;
import b.a.g_2;
import b.a.h_2;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.data.entity.DaoSession;
import com.belvalin.android.mobilerenji.data.entity.District;
import com.belvalin.android.mobilerenji.data.entity.DistrictDao;
import com.belvalin.android.mobilerenji.data.entity.VoDeptGroup;
import com.belvalin.android.mobilerenji.data.entity.VoDeptGroupDao;
import com.belvalin.android.mobilerenji.util.Logger;

import java.util.List;

public class LocalDataSourceImpl implements LocalDataSource {

  /**
   * The session is taken once, from the application singleton, so the application instance must
   * exist before this object is constructed.
   */
  private final DaoSession daoSession;

  public LocalDataSourceImpl() {
    this.daoSession = AppApplication.getInstance().getDaoSession();
  }

  @Override public f_2<List<District>> loadDistricts(String parentCode, int level) {
    return f_2.a(new h_2<List<District>>() {
      @Override public void a(g_2<List<District>> emitter) throws Exception {
        // (Object) selects the equality condition, not the LIKE overload
        emitter.a(daoSession.getDistrictDao()
            .queryBuilder()
            .a(DistrictDao.Properties.ParentCode.a((Object) parentCode),
                DistrictDao.Properties.Level.a(level))
            .a()
            .c());
        emitter.h_();
      }
    });
  }

  @Override public f_2<District> getDistrictByCode(final String code) {
    return f_2.a(new h_2<District>() {
      @Override public void a(g_2<District> emitter) throws Exception {
        // As in loadDistricts, the (Object) cast selects equality. get(0) keeps only the first
        // matching row.
        emitter.a(daoSession.getDistrictDao()
            .queryBuilder()
            .a(DistrictDao.Properties.Code.a((Object) code))
            .a()
            .c()
            .get(0));
        emitter.h_();
      }
    });
  }

  @Override public f_2<Boolean> saveDistricts(final List<District> districts) {
    return f_2.a(new h_2<Boolean>() {
      @Override public void a(g_2<Boolean> emitter) throws Exception {
        // insertOrReplace means re-saving districts that have existing keys overwrites those rows
        // instead of failing on the duplicate.
        daoSession.getDistrictDao().insertOrReplaceInTx(districts);
        emitter.a(true);
        emitter.h_();
      }
    });
  }

  /**
   * Unlike the methods here that return f_2, this runs on the caller's thread. Deleting first
   * drops groups missing from the new list, which insertOrReplace alone would keep.
   */
  @Override public void replaceVoDeptGroups(List<VoDeptGroup> list) {
    //先删除
    daoSession.getVoDeptGroupDao().deleteAll();
    daoSession.getVoDeptGroupDao().insertOrReplaceInTx(list);
  }

  @Override public f_2<List<VoDeptGroup>> searchVoDeptGroups(final String keyWord) {
    return f_2.a(new h_2<List<VoDeptGroup>>() {
      @Override public void a(g_2<List<VoDeptGroup>> emitter) throws Exception {
        // The String overload takes a pattern. The % on both sides matches the keyword anywhere in
        // the name, and an empty keyword matches every non-null name.
        List<VoDeptGroup> list = daoSession.getVoDeptGroupDao()
            .queryBuilder()
            .a(VoDeptGroupDao.Properties.Name.a("%" + keyWord + "%"))
            .b();
        Logger.info("查询科室列表keyWord" + keyWord);
        emitter.a(list);
        emitter.h_();
      }
    });
  }
}
