/*
 * Base for local repositories that cache a list of greenDAO entities and search them. save has the
 * subclass fill in pinyin fields, then clears the table, inserts the list and reports the outcome
 * as one Boolean. search runs the subclass keyword query each time it is subscribed. T is the
 * stored entity, D is its DAO with a Void key, and A is the type that search emits.
 */
package com.belvalin.android.mobilerenji.data.local.repository;

import android.text.TextUtils;

import java.util.List;

public abstract class BaseEntityRepository<T, D extends org.greenrobot.greendao.AbstractDao<T, Void>, A> {

    protected D dao;

    public BaseEntityRepository(final D dao) {
        this.dao = dao;
    }

    /**
     * Both success and failure arrive through onNext, never onError, and onCompleted always
     * follows. fillPinyin runs first, so the inserted rows already carry their pinyin.
     */
    public rx.Observable<Boolean> save(final List<T> list) {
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

    // Returns the full pinyin at index 0 and the initials at index 1.
    public String[] toPinyin(String txt){
        // Null or empty text gives two empty strings. Otherwise the initials are the first
        // character of each per-character result.
        String[] result = new String[]{"",""};
        if (!TextUtils.isEmpty(txt)) {
            char[] chars = txt.toCharArray();
            StringBuffer pinyin = new StringBuffer();
            StringBuffer pinyinAbb = new StringBuffer();
            for (int i = 0; i < chars.length; i++) {
                String pinyinArray = com.github.promeg.pinyinhelper.Pinyin.toPinyin(chars[i]);
                pinyinAbb.append(pinyinArray.charAt(0));
                pinyin.append(pinyinArray);
            }
            result[0] = pinyin.toString();
            result[1] = pinyinAbb.toString();
        }

        return result;
    }

    /**
     * Every row is deleted before the inserts, so the table ends up holding exactly the given
     * list. An insert that throws leaves only the rows inserted before it.
     */
    private void replaceAll(List<T> list) {
        dao.deleteAll();

        for (T entity : list) {
            dao.insert(entity);
        }
    }

    public rx.Observable<List<A>> search(final String keyword) {
        return rx.Observable.create(new rx.Observable.OnSubscribe<List<A>>() {
            @Override
            public void call(rx.Subscriber<? super List<A>> j) {
                j.onNext(BaseEntityRepository.this.findByKeyword(keyword));
                j.onCompleted();
            }
        });
    }

    protected abstract void fillPinyin(List<T> list);
    protected abstract List<A> findByKeyword(String keyword);
}
