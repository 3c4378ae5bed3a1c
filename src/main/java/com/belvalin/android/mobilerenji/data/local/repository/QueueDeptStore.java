/*
 * Keeps department queue entities in greenDAO, searchable by the HIS department name. fillPinyin
 * stores the full and abbreviated pinyin of that name on each entity. findByKeyword matches a
 * keyword against the name and both pinyin columns, sorted by Sort ascending.
 */
package com.belvalin.android.mobilerenji.data.local.repository;

import android.text.TextUtils;

import com.belvalin.android.mobilerenji.data.entity.QueueDeptEntity;
import com.belvalin.android.mobilerenji.data.entity.QueueDeptEntityDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Department queue list kept in QUEUE_DEPT_ENTITY, searched by department name and its pinyin.
 */
public class QueueDeptStore extends BaseEntityRepository<QueueDeptEntity, QueueDeptEntityDao, QueueDeptEntity> {

    public QueueDeptStore(QueueDeptEntityDao dao) {
        super(dao);
    }

    /**
     * Replaces the stored departments with the given list.
     */
    public rx.Observable<Boolean> saveAll(List<QueueDeptEntity> list) {
        // Only a public entry to the inherited save; its Observable is returned unchanged.
        return save(list);
    }

    @Override
    protected void fillPinyin(List<QueueDeptEntity> list) {
        for (QueueDeptEntity dept : list) {
            String[] pinyin = toPinyin(dept.getHisDeptName());
            dept.setHisDeptNamePinyin(pinyin[0]);
            dept.setHisDeptNamePinyinAbb(pinyin[1]);
        }
    }

    /**
     * A null or empty keyword returns every department.
     */
    @Override
    protected List<QueueDeptEntity> findByKeyword(String keyword) {
        QueryBuilder<QueueDeptEntity> qb = dao.queryBuilder();
        if (!TextUtils.isEmpty(keyword)) {
            // Same pattern as the expert search: "zh" becomes "%ZH%", OR-ed over three columns, so
            // a hit on any one column is enough to return the row.
            String finalKey = "%" + keyword.toUpperCase() + "%";
            qb.whereOr(
                    QueueDeptEntityDao.Properties.HisDeptName.like(finalKey),
                    QueueDeptEntityDao.Properties.HisDeptNamePinyin.like(finalKey),
                    QueueDeptEntityDao.Properties.HisDeptNamePinyinAbb.like(finalKey));
        }
        qb.orderAsc(QueueDeptEntityDao.Properties.Sort);
        return qb.list();
    }
}
