/*
 * Answers keyword searches over the stored HIS departments as a list of groups, each holding its
 * child departments. query hands the keyword to the inherited search, and fillPinyin stores the
 * full pinyin and its abbreviation on each department. findByKeyword first builds the groups from
 * rows with parent code "0", then adds the matching children to them.
 */
package com.belvalin.android.mobilerenji.data.local.repository;

import android.text.TextUtils;

import com.belvalin.android.mobilerenji.data.entity.DepartmentGroupedEntity;
import com.belvalin.android.mobilerenji.data.entity.DtoHisdept;
import com.belvalin.android.mobilerenji.data.entity.DtoHisdeptDao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * HIS departments kept in DTO_HISDEPT. Departments with parent code "0" are groups; the others
 * sit under the group whose code is their parent code.
 */
public class DepartmentRepository extends BaseEntityRepository<DtoHisdept, DtoHisdeptDao, DepartmentGroupedEntity> {

    public DepartmentRepository(DtoHisdeptDao dao) {
        super(dao);
    }

    /**
     * Groups whose children match the keyword (name or pinyin), each with only the matching
     * children. A null or empty keyword returns every group with all its children.
     */
    public rx.Observable<List<DepartmentGroupedEntity>> query(String keyword) {
        return search(keyword);
    }

    @Override
    protected void fillPinyin(List<DtoHisdept> list) {
        for (DtoHisdept dept : list) {
            // Index 0 is stored as the full pinyin and index 1 as the abbreviation.
            String[] pinyin = toPinyin(dept.getHisDeptName());
            dept.setDeptNamePinyin(pinyin[0]);
            dept.setDeptNamePinyinAbb(pinyin[1]);
        }
    }

    @Override
    protected List<DepartmentGroupedEntity> findByKeyword(String keyword) {
        // Sorting by code fixes the order of the groups in the LinkedHashMap and of the children
        // within each group.
        List<DtoHisdept> all = dao.queryBuilder().orderAsc(DtoHisdeptDao.Properties.HisDeptCode).list();
        Map<String, DepartmentGroupedEntity> groups = new LinkedHashMap<>();
        for (DtoHisdept dept : all) {
            if ("0".equals(dept.getParentCode())) {
                DepartmentGroupedEntity group = new DepartmentGroupedEntity();
                group.setGroupCode(dept.getHisDeptCode());
                group.setGroupName(dept.getHisDeptName());
                groups.put(dept.getHisDeptCode(), group);
            }
        }
        // Uppercasing the keyword here and each text in contains makes the match case-insensitive;
        // for example "nk" becomes "NK" and matches an abbreviation "nk". A null key means no
        // filter.
        String upperKey = TextUtils.isEmpty(keyword) ? null : keyword.toUpperCase();
        for (DtoHisdept dept : all) {
            DepartmentGroupedEntity group = groups.get(dept.getParentCode());
            // Skips the groups themselves and any department whose parent code is not a group's
            // code.
            if (group == null || "0".equals(dept.getParentCode())) {
                continue;
            }
            if (upperKey == null || contains(dept.getHisDeptName(), upperKey)
                    || contains(dept.getDeptNamePinyin(), upperKey)
                    || contains(dept.getDeptNamePinyinAbb(), upperKey)) {
                group.getChildren().add(dept);
            }
        }
        List<DepartmentGroupedEntity> result = new ArrayList<>();
        for (DepartmentGroupedEntity group : groups.values()) {
            // With a keyword, groups left without a matching child are dropped; without one, empty
            // groups stay.
            if (upperKey == null || !group.getChildren().isEmpty()) {
                result.add(group);
            }
        }
        return result;
    }

    private static boolean contains(String text, String upperKey) {
        // A null name or pinyin never matches.
        return text != null && text.toUpperCase().contains(upperKey);
    }
}
