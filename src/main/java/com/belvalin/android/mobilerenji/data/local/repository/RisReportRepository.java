/*
 * Stores imaging reports through greenDAO and searches them by examination name. fillPinyin adds
 * the full and abbreviated pinyin of the exam name. findByKeyword matches the name or either
 * pinyin column and sorts by ReportDate descending.
 */
package com.belvalin.android.mobilerenji.data.local.repository;

import android.text.TextUtils;

import com.belvalin.android.mobilerenji.data.entity.DtoRisReport;
import com.belvalin.android.mobilerenji.data.entity.DtoRisReportDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Imaging report list kept in DTO_RIS_REPORT, searched by examination name and its pinyin. Rows
 * come back newest report first.
 */
public class RisReportRepository extends BaseEntityRepository<DtoRisReport, DtoRisReportDao, DtoRisReport> {

    public RisReportRepository(DtoRisReportDao dao) {
        super(dao);
    }

    /**
     * Public wrapper of the inherited save; the Observable it gives back is passed on unchanged.
     */
    public rx.Observable<Boolean> saveAll(List<DtoRisReport> list) {
        return save(list);
    }

    @Override
    protected void fillPinyin(List<DtoRisReport> list) {
        for (DtoRisReport report : list) {
            String[] pinyin = toPinyin(report.getExamName());
            report.setExamNamePinYin(pinyin[0]);
            report.setExamNamePinYinAbb(pinyin[1]);
        }
    }

    @Override
    protected List<DtoRisReport> findByKeyword(String keyword) {
        // A null or empty keyword skips the filter and returns every report; otherwise "xg"
        // becomes "%XG%" and is matched over three columns.
        QueryBuilder<DtoRisReport> qb = dao.queryBuilder();
        if (!TextUtils.isEmpty(keyword)) {
            String finalKey = "%" + keyword.toUpperCase() + "%";
            qb.whereOr(
                    DtoRisReportDao.Properties.ExamName.like(finalKey),
                    DtoRisReportDao.Properties.ExamNamePinYin.like(finalKey),
                    DtoRisReportDao.Properties.ExamNamePinYinAbb.like(finalKey));
        }
        qb.orderDesc(DtoRisReportDao.Properties.ReportDate);
        return qb.list();
    }
}
