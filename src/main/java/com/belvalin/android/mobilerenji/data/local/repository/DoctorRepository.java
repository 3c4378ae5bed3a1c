/*
 * Keeps a local table of doctors that can be searched by name, full pinyin or pinyin initials.
 * save computes pinyin for each doctor's name and profession, then replaces the whole table.
 * search runs an upper-cased LIKE query on subscription, and both results are emitted as Rx
 * observables.
 */
package com.belvalin.android.mobilerenji.data.local.repository;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.belvalin.android.mobilerenji.data.entity.EntityDockHisdoctor;
import com.belvalin.android.mobilerenji.data.entity.EntityDockHisdoctorDao;

import java.util.ArrayList;
import java.util.List;

public class DoctorRepository {

    private EntityDockHisdoctorDao dao;

    public DoctorRepository(EntityDockHisdoctorDao dao) {
        this.dao = dao;
    }

    /**
     * The query runs on the subscribing thread, once per subscription, and emits one list before
     * completing.
     */
    public rx.Observable<List<EntityDockHisdoctor>> search(@Nullable final String keyword){
        return rx.Observable.create(new rx.Observable.OnSubscribe<List<EntityDockHisdoctor>>() {
            @Override
            public void call(rx.Subscriber<? super List<EntityDockHisdoctor>> j) {
                j.onNext(queryByKeyword(keyword));
                j.onCompleted();
            }
        });
    }

    /**
     * Success or failure is reported as one Boolean through onNext, never onError, and the
     * observable always completes.
     */
    public rx.Observable<Boolean> save(final List<EntityDockHisdoctor> list) {
        return rx.Observable.create(new rx.Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(rx.Subscriber<? super Boolean> j) {
                try {
                    fillPinyin(list);
                    replaceAll(list);
                    j.onNext(true);
                } catch (Exception e) {
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    j.onNext(false);
                } finally {
                    j.onCompleted();
                }
            }
        });
    }

    /**
     * The table is cleared first, so doctors missing from the new list are removed.
     */
    private void replaceAll(List<EntityDockHisdoctor> list) {
        dao.deleteAll();

        for (EntityDockHisdoctor entity : list) {
            dao.insert(entity);
        }
    }

    /**
     * Name and profession both get full pinyin and initials, but queryByKeyword matches only the
     * name fields.
     */
    private void fillPinyin(List<EntityDockHisdoctor> list) {
        for (EntityDockHisdoctor ed : list) {
            String[] doctorPinyin = toPinyin(ed.getDoctorName());
            ed.setDoctorNamePinyin(doctorPinyin[0]);
            ed.setDoctorNamePinyinAbb(doctorPinyin[1]);

            String[] professionPinyin = toPinyin(ed.getProfession());
            ed.setProfessionPinyin(professionPinyin[0]);
            ed.setProfessionPinyinAbb(professionPinyin[1]);
        }
    }

    // Returns the full pinyin at index 0 and the initials at index 1.
    private String[] toPinyin(String txt){
        String[] result = new String[]{"",""};
        if (!TextUtils.isEmpty(txt)) {
            char[] chars = txt.toCharArray();
            StringBuffer pinyin = new StringBuffer();
            StringBuffer pinyinAbb = new StringBuffer();
            for (int i = 0; i < chars.length; i++) {
                String pinyinArray = com.github.promeg.pinyinhelper.Pinyin.toPinyin(chars[i]);
                // Initials take the first character of each character's result, so results AB and
                // CD give initials AC and full pinyin ABCD.
                pinyinAbb.append(pinyinArray.charAt(0));
                pinyin.append(pinyinArray);
            }
            result[0] = pinyin.toString();
            result[1] = pinyinAbb.toString();
        }

        return result;
    }

    private List<EntityDockHisdoctor> queryByKeyword(@Nullable String keyword){
        org.greenrobot.greendao.query.QueryBuilder<EntityDockHisdoctor> qb = dao.queryBuilder();

        // A null or empty keyword skips the filter, and every doctor is returned.
        if(!TextUtils.isEmpty(keyword)){
            // The keyword is upper-cased and wrapped in wildcards, so zh becomes %ZH% and matches
            // anywhere in the name, its pinyin or its initials.
            String finalKey = "%" + keyword.toUpperCase() + "%";

            qb.where(
                    qb.or(
                            EntityDockHisdoctorDao.Properties.DoctorName.like(finalKey),
                            EntityDockHisdoctorDao.Properties.DoctorNamePinyin.like(finalKey),
                            EntityDockHisdoctorDao.Properties.DoctorNamePinyinAbb.like(finalKey)
                    )
            );
        }
        // Results are sorted by the full pinyin of the name, not by the raw name.
        qb.orderAsc(EntityDockHisdoctorDao.Properties.DoctorNamePinyin);
        List<EntityDockHisdoctor> result = qb.build().list();
        // Gives an empty list instead of null, so callers can iterate the result directly.
        return result == null ? new ArrayList<EntityDockHisdoctor>() : result;
    }
}
