/*
 * Keeps districts and department groups in the app's greenDAO database through one DaoSession,
 * taken from the application when the object is built. Each read or district save is wrapped in
 * Observable.create, so no database work happens until something subscribes. That work runs on
 * whatever thread the subscriber chose, and anything thrown inside reaches the subscriber as
 * onError. replaceVoDeptGroups is the exception: it touches the database at once, on the caller's
 * thread.
 */
package com.belvalin.android.mobilerenji.data.local;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.data.entity.DaoSession;
import com.belvalin.android.mobilerenji.data.entity.District;
import com.belvalin.android.mobilerenji.data.entity.DistrictDao;
import com.belvalin.android.mobilerenji.data.entity.VoDeptGroup;
import com.belvalin.android.mobilerenji.data.entity.VoDeptGroupDao;
import com.belvalin.android.mobilerenji.util.Logger;

import java.util.List;

public class LocalDataSourceImpl implements LocalDataSource {

  private final DaoSession daoSession;

  public LocalDataSourceImpl() {
    // The session is read once here and reused by every call on this object.
    this.daoSession = AppApplication.getInstance().getDaoSession();
  }

  /**
   * Emits one list of the districts whose parent code and level both match exactly, possibly
   * empty, then completes.
   */
  @Override public Observable<List<District>> loadDistricts(String parentCode, int level) {
    return Observable.create(new ObservableOnSubscribe<List<District>>() {
      @Override public void subscribe(ObservableEmitter<List<District>> emitter) throws Exception {
        // (Object) selects the equality condition, not the LIKE overload
        emitter.onNext(daoSession.getDistrictDao()
            .queryBuilder()
            .where(DistrictDao.Properties.ParentCode.eq((Object) parentCode),
                DistrictDao.Properties.Level.eq(level))
            .build()
            .list());
        emitter.onComplete();
      }
    });
  }

  @Override public Observable<District> getDistrictByCode(final String code) {
    return Observable.create(new ObservableOnSubscribe<District>() {
      @Override public void subscribe(ObservableEmitter<District> emitter) throws Exception {
        // When no district has this code, get(0) throws IndexOutOfBoundsException, which reaches
        // the subscriber as onError instead of an item.
        emitter.onNext(daoSession.getDistrictDao()
            .queryBuilder()
            .where(DistrictDao.Properties.Code.eq((Object) code))
            .build()
            .list()
            .get(0));
        emitter.onComplete();
      }
    });
  }

  @Override public Observable<Boolean> saveDistricts(final List<District> districts) {
    return Observable.create(new ObservableOnSubscribe<Boolean>() {
      @Override public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        // insertOrReplaceInTx writes the whole list in one transaction and replaces rows that have
        // the same key, so saving the same districts twice leaves no duplicates.
        daoSession.getDistrictDao().insertOrReplaceInTx(districts);
        emitter.onNext(true);
        emitter.onComplete();
      }
    });
  }

  /**
   * Unlike the methods here that return an Observable, this runs on the caller's thread. Deleting first
   * drops groups missing from the new list, which insertOrReplace alone would keep.
   */
  @Override public void replaceVoDeptGroups(List<VoDeptGroup> list) {
    //先删除
    daoSession.getVoDeptGroupDao().deleteAll();
    daoSession.getVoDeptGroupDao().insertOrReplaceInTx(list);
  }

  @Override public Observable<List<VoDeptGroup>> searchVoDeptGroups(final String keyWord) {
    return Observable.create(new ObservableOnSubscribe<List<VoDeptGroup>>() {
      @Override public void subscribe(ObservableEmitter<List<VoDeptGroup>> emitter) throws Exception {
        // The keyword is wrapped in % on both sides, so it matches anywhere in the name: for
        // example keyWord "card" becomes %card% and matches "ID card desk". Any % or _ inside the
        // keyword also act as wildcards.
        List<VoDeptGroup> list = daoSession.getVoDeptGroupDao()
            .queryBuilder()
            .where(VoDeptGroupDao.Properties.Name.like("%" + keyWord + "%"))
            .list();
        Logger.info("查询科室列表keyWord" + keyWord);
        emitter.onNext(list);
        emitter.onComplete();
      }
    });
  }
}
