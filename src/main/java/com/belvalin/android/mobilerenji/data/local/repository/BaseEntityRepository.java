package com.belvalin.android.mobilerenji.data.local.repository;

import android.text.TextUtils;

import java.util.List;

/**
 * Base for repositories that replace a whole table on save and search it by keyword. Subclasses
 * supply the pinyin fill and the lookup.
 */
public abstract class BaseEntityRepository<T, D extends org.a.a.a_2<T, Void>, A> {

    protected D dao;

    public BaseEntityRepository(final D dao) {
        this.dao = dao;
    }

    /**
     * Pinyin is filled before inserting, so stored rows already carry it. Any exception yields
     * false instead of true, and the finally call runs in both cases.
     */
    public e.d_2<Boolean> save(final List<T> list) {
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

    // Returns the full pinyin at index 0 and the initials at index 1.
    public String[] toPinyin(String txt){
        String[] result = new String[]{"",""};
        if (!TextUtils.isEmpty(txt)) {
            char[] chars = txt.toCharArray();
            StringBuffer pinyin = new StringBuffer();
            StringBuffer pinyinAbb = new StringBuffer();
            for (int i = 0; i < chars.length; i++) {
                String pinyinArray = com.b.a.a.a_2.a(chars[i]);
                // Needs a non-empty result for every character; an empty one throws here.
                pinyinAbb.append(pinyinArray.charAt(0));
                pinyin.append(pinyinArray);
            }
            result[0] = pinyin.toString();
            result[1] = pinyinAbb.toString();
        }

        return result;
    }

    private void replaceAll(List<T> list) {
        // The table is cleared before the inserts. An empty list leaves it empty. A null list
        // throws after the delete.
        dao.deleteAll();

        for (T entity : list) {
            dao.insert(entity);
        }
    }

    public e.d_2<List<A>> search(final String keyword) {
        return e.d_2.a(new e.d_2.a_2<List<A>>() {
            @Override
            public void a(e.j<? super List<A>> j) {
                j.a(BaseEntityRepository.this.findByKeyword(keyword));
                j.a();
            }
        });
    }

    protected abstract void fillPinyin(List<T> list);
    protected abstract List<A> findByKeyword(String keyword);
}
