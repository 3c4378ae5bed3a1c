/*
 * Stores lab reports through greenDAO and searches them by specimen name. fillPinyin writes the
 * full and abbreviated pinyin of the specimen name into each report. findByKeyword matches the
 * keyword against the name and both pinyin columns, newest ReportDate first.
 */
package com.belvalin.android.mobilerenji.data.source.local;

import android.text.TextUtils;

import com.belvalin.android.mobilerenji.data.entity.DtoLisReport;
import com.belvalin.android.mobilerenji.data.entity.DtoLisReportDao;
import com.belvalin.android.mobilerenji.data.local.repository.BaseEntityRepository;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Lab report list kept in DTO_LIS_REPORT, searched by specimen name and its pinyin. Rows come
 * back newest report first.
 */
public class LisReportRepository extends BaseEntityRepository<DtoLisReport, DtoLisReportDao, DtoLisReport> {

    public LisReportRepository(DtoLisReportDao dao) {
        super(dao);
    }

    @Override
    protected void fillPinyin(List<DtoLisReport> list) {
        for (DtoLisReport report : list) {
            // Index 0 is taken as the full pinyin and index 1 as its abbreviation.
            String[] pinyin = toPinyin(report.getSpecimenName());
            report.setSpecimenNamePinYin(pinyin[0]);
            report.setSpecimenNamePinYinAbb(pinyin[1]);
        }
    }

    @Override
    protected List<DtoLisReport> findByKeyword(String keyword) {
        QueryBuilder<DtoLisReport> qb = dao.queryBuilder();
        // TextUtils.isEmpty also covers null, so a null keyword lists all reports instead of
        // failing in toUpperCase.
        if (!TextUtils.isEmpty(keyword)) {
            String finalKey = "%" + keyword.toUpperCase() + "%";
            qb.whereOr(
                    DtoLisReportDao.Properties.SpecimenName.like(finalKey),
                    DtoLisReportDao.Properties.SpecimenNamePinYin.like(finalKey),
                    DtoLisReportDao.Properties.SpecimenNamePinYinAbb.like(finalKey));
        }
        qb.orderDesc(DtoLisReportDao.Properties.ReportDate);
        return qb.list();
    }
}
