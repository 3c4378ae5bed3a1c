/*
 * Keeps the expert queue entities in greenDAO and lets them be searched by doctor or department
 * name. fillPinyin writes a full and an abbreviated pinyin form of both names into each entity.
 * findByKeyword then matches a keyword against the two names and all four pinyin columns,
 * returning rows in ascending Sort order.
 */
package com.belvalin.android.mobilerenji.data.local.repository;

import android.text.TextUtils;

import com.belvalin.android.mobilerenji.data.entity.QueueExpertEntity;
import com.belvalin.android.mobilerenji.data.entity.QueueExpertEntityDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Expert queue list kept in QUEUE_EXPERT_ENTITY, searched by doctor or department name and their
 * pinyin.
 */
public class ExpertQueueRepository extends BaseEntityRepository<QueueExpertEntity, QueueExpertEntityDao, QueueExpertEntity> {

    public ExpertQueueRepository(QueueExpertEntityDao dao) {
        super(dao);
    }

    @Override
    protected void fillPinyin(List<QueueExpertEntity> list) {
        // Each name is converted on its own; the result of toPinyin is read as the full form at
        // index 0 and the abbreviation at index 1, so it must hold at least two elements.
        for (QueueExpertEntity expert : list) {
            String[] doctorPinyin = toPinyin(expert.getDoctorName());
            expert.setDoctorNamePinyin(doctorPinyin[0]);
            expert.setDoctorNamePinyinAbb(doctorPinyin[1]);

            String[] deptPinyin = toPinyin(expert.getDeptName());
            expert.setDeptNamePinyin(deptPinyin[0]);
            expert.setDeptNamePinyinAbb(deptPinyin[1]);
        }
    }

    /**
     * A null or empty keyword returns every expert.
     */
    @Override
    protected List<QueueExpertEntity> findByKeyword(String keyword) {
        QueryBuilder<QueueExpertEntity> qb = dao.queryBuilder();
        if (!TextUtils.isEmpty(keyword)) {
            // For a keyword "zh" the pattern is "%ZH%", a substring match. SQLite's LIKE ignores
            // ASCII case, so stored lower-case text matches as well, and a % or _ inside the
            // keyword acts as a wildcard.
            String finalKey = "%" + keyword.toUpperCase() + "%";
            qb.whereOr(
                    QueueExpertEntityDao.Properties.DoctorName.like(finalKey),
                    QueueExpertEntityDao.Properties.DoctorNamePinyin.like(finalKey),
                    QueueExpertEntityDao.Properties.DoctorNamePinyinAbb.like(finalKey),
                    QueueExpertEntityDao.Properties.DeptName.like(finalKey),
                    QueueExpertEntityDao.Properties.DeptNamePinyin.like(finalKey),
                    QueueExpertEntityDao.Properties.DeptNamePinyinAbb.like(finalKey));
        }
        qb.orderAsc(QueueExpertEntityDao.Properties.Sort);
        return qb.list();
    }
}
