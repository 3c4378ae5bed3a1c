package com.belvalin.android.mobilerenji.data.local.repository;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.belvalin.android.mobilerenji.data.entity.EntityDockHisdoctor;
import com.belvalin.android.mobilerenji.data.entity.EntityDockHisdoctorDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctor table is replaced wholesale on save. It is searched by doctor name and its pinyin.
 */
public class DoctorRepository {

    private EntityDockHisdoctorDao dao;

    public DoctorRepository(EntityDockHisdoctorDao dao) {
        this.dao = dao;
    }

    /**
     * A null or empty keyword returns all doctors. There is no try here, so query errors are not
     * caught in this block.
     */
    public e.d_2<List<EntityDockHisdoctor>> search(@Nullable final String keyword){
        return e.d_2.a(new e.d_2.a_2<List<EntityDockHisdoctor>>() {
            @Override
            public void a(e.j<? super List<EntityDockHisdoctor>> j) {
                j.a(queryByKeyword(keyword));
                j.a();
            }
        });
    }

    /**
     * Pinyin is filled before the table is replaced, so stored rows can be searched by it. Any
     * exception yields false instead of true.
     */
    public e.d_2<Boolean> save(final List<EntityDockHisdoctor> list) {
        return e.d_2.a(new e.d_2.a_2<Boolean>() {
            @Override
            public void a(e.j<? super Boolean> j) {
                try {
                    fillPinyin(list);
                    replaceAll(list);
                    j.a(true);
                } catch (Exception e) {
                    com.google.a.a.a.a.a.a_2.a(e);
                    j.a(false);
                } finally {
                    j.a();
                }
            }
        });
    }

    /**
     * The table is cleared first. A null list throws after the delete, the exception is caught in
     * save, and the table is left empty.
     */
    private void replaceAll(List<EntityDockHisdoctor> list) {
        dao.deleteAll();

        for (EntityDockHisdoctor entity : list) {
            dao.insert(entity);
        }
    }

    /**
     * Name and profession each get full pinyin and initials. Null or empty text stores "" for
     * both.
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
                String pinyinArray = com.b.a.a.a_2.a(chars[i]);
                pinyinAbb.append(pinyinArray.charAt(0));
                pinyin.append(pinyinArray);
            }
            result[0] = pinyin.toString();
            result[1] = pinyinAbb.toString();
        }

        return result;
    }

    private List<EntityDockHisdoctor> queryByKeyword(@Nullable String keyword){
        org.a.a.e.f<EntityDockHisdoctor> qb = dao.queryBuilder();

        if(!TextUtils.isEmpty(keyword)){
            // For example, "zs" becomes "%ZS%". Only the keyword is upper-cased, so matches depend
            // on the case of the stored columns.
            String finalKey = "%" + keyword.toUpperCase() + "%";

            qb.a(
                    qb.a(
                            EntityDockHisdoctorDao.Properties.DoctorName.a(finalKey),
                            EntityDockHisdoctorDao.Properties.DoctorNamePinyin.a(finalKey),
                            EntityDockHisdoctorDao.Properties.DoctorNamePinyinAbb.a(finalKey)
                    )
            );
        }
        qb.a(EntityDockHisdoctorDao.Properties.DoctorNamePinyin);
        List<EntityDockHisdoctor> result = qb.a().c();
        // Never returns null; no match gives an empty list.
        return result == null ? new ArrayList<EntityDockHisdoctor>() : result;
    }
}
