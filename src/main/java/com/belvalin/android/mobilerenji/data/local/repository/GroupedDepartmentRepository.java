package com.belvalin.android.mobilerenji.data.local.repository;

import android.database.Cursor;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.belvalin.android.mobilerenji.data.entity.DeptIntroGroupEntity;
import com.belvalin.android.mobilerenji.data.entity.DtoGroupedDepartment;
import com.belvalin.android.mobilerenji.data.entity.DtoGroupedDepartmentDao;
import com.belvalin.android.mobilerenji.data.entity.ParentGroupEntity;
import com.belvalin.android.mobilerenji.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Department groups form two levels. Rows with parentId 0 are parents, and the other rows name a
 * parent by its id.
 */
public class GroupedDepartmentRepository {

    private DtoGroupedDepartmentDao dao;

    public GroupedDepartmentRepository(DtoGroupedDepartmentDao dao) {
        this.dao = dao;
    }

    /**
     * A null or empty keyword means no filter.
     */
    public e.d_2<List<DeptIntroGroupEntity>> loadDeptIntroGroups(@Nullable final String keyword){
        return e.d_2.a(new e.d_2.a_2<List<DeptIntroGroupEntity>>() {
            @Override
            public void a(e.j<? super List<DeptIntroGroupEntity>> j) {
                try{
                    List<DeptIntroGroupEntity> result = queryDeptIntroGroups(keyword);
                    j.a(result);
                    j.a();
                }catch(Exception e){
                    com.google.a.a.a.a.a.a_2.a(e);
                    j.a(e);
                }
            }
        });
    }

    public e.d_2<List<DtoGroupedDepartment>> loadGroupedDepartments(final String groupId){
        return e.d_2.a(new e.d_2.a_2<List<DtoGroupedDepartment>>() {
            @Override
            public void a(e.j<? super List<DtoGroupedDepartment>> j) {
                try{
                    List<DtoGroupedDepartment> result = queryDepartmentsById(groupId);
                    j.a(result);
                    j.a();
                }catch(Exception e){
                    com.google.a.a.a.a.a.a_2.a(e);
                    j.a(e);
                }
            }
        });
    }

    /**
     * On failure this yields false, unlike the two loaders above.
     */
    public e.d_2<Boolean> save(final List<DtoGroupedDepartment> list) {
        return e.d_2.a(new e.d_2.a_2<Boolean>() {
            @Override
            public void a(e.j<? super Boolean> j) {
                try {
                    fillPinyinAndParents(list);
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

    private void replaceAll(List<DtoGroupedDepartment> list) {
        dao.deleteAll();
        // A null or empty list leaves the table empty after the delete.
        if (list != null && list.size() > 0) {
            for (DtoGroupedDepartment entity : list) {
                dao.insert(entity);
            }
        }
    }

    /**
     * Parents are collected in a first pass, so every child finds its parent name whatever the
     * list order. This is quadratic: parents times rows.
     */
    private void fillPinyinAndParents(List<DtoGroupedDepartment> list) {
        if (list != null && list.size() > 0) {
            List<ParentGroupEntity> parentGroups = new ArrayList<>();
            for (DtoGroupedDepartment group : list) {
                // Rows with parentId 0 are only registered here. A row whose parentId matches no
                // parent's id keeps its parent name and pinyin fields untouched.
                if(group.getParentId() == 0){
                    ParentGroupEntity parent = new ParentGroupEntity();
                    parent.setParentId(group.getId());
                    parent.setParentName(group.getGroupName());
                    parentGroups.add(parent);
                }
            }
            for(ParentGroupEntity parentGroup:parentGroups){
                for (DtoGroupedDepartment group : list) {
                    if(parentGroup.getParentId()==group.getParentId()){
                        group.setParentName(parentGroup.getParentName());
                        String[] parentpinyin = toPinyin(parentGroup.getParentName());
                        group.setParentNamePinyin(parentpinyin[0]);
                        group.setParentNamePinyinAbb(parentpinyin[1]);
                        String[] groupPinyin = toPinyin(group.getGroupName());
                        group.setGroupNamePinyin(groupPinyin[0]);
                        group.setGroupNamePinyinAbb(groupPinyin[1]);
                    }
                }

            }

        }
    }

    // Returns the full pinyin at index 0 and the initials at index 1.
    private String[] toPinyin(String txt) {
        String[] result = new String[]{"", ""};
        if (!TextUtils.isEmpty(txt)) {
            char[] chars = txt.toCharArray();
            StringBuffer pinyin = new StringBuffer();
            StringBuffer pinyinAbb = new StringBuffer();
            for (int i = 0; i < chars.length; i++) {
                String pinyinArray = com.b.a.a.a_2.a(chars[i]);
                // Same rule as in the base repository: each character must give a non-empty
                // string, or charAt throws.
                pinyinAbb.append(pinyinArray.charAt(0));
                pinyin.append(pinyinArray);
            }
            result[0] = pinyin.toString();
            result[1] = pinyinAbb.toString();
        }

        return result;
    }

    /**
     * Returns one entry per distinct parent name, each holding that parent's children with
     * duplicate ids removed. Parents left with no matching children get no entry.
     */
    private List<DeptIntroGroupEntity> queryDeptIntroGroups(@Nullable String keyword){

        List<DeptIntroGroupEntity> deptIntroGroups=new ArrayList<>();
        List<Map<String, String>> parentNames = new ArrayList<>();
        // Rows without a parent name, including the parent rows themselves, are left out. Each
        // distinct name/pinyin triple becomes one pass of the loop below.
        String sql = "select distinct " +
                DtoGroupedDepartmentDao.Properties.ParentName.e + " , " +
                DtoGroupedDepartmentDao.Properties.ParentNamePinyin.e + " , " +
                DtoGroupedDepartmentDao.Properties.ParentNamePinyinAbb.e +
                " from DTO_GROUPED_DEPARTMENT where " +
                DtoGroupedDepartmentDao.Properties.ParentName.e + " is not null;";

        Cursor c = dao.getSession().getDatabase().a(sql, null);
        // An empty cursor skips the loop, and the cursor is closed either way.
        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                Map<String, String> parentName = new HashMap<>();
                parentName.put(DtoGroupedDepartmentDao.Properties.ParentName.e, c.getString(0));
                parentName.put(DtoGroupedDepartmentDao.Properties.ParentNamePinyin.e, c.getString(1));
                parentName.put(DtoGroupedDepartmentDao.Properties.ParentNamePinyinAbb.e, c.getString(2));
                parentNames.add(parentName);
            } while (c.moveToNext());
        }
        c.close();
        try {
            for (Map<String, String> parentName : parentNames) {
                org.a.a.e.f<DtoGroupedDepartment> qb = dao.queryBuilder();
                String groupType = parentName.get(DtoGroupedDepartmentDao.Properties.ParentName.e);
                if(!TextUtils.isEmpty(keyword)){
                    String parentNamePinyin = parentName.get(DtoGroupedDepartmentDao.Properties.ParentNamePinyin.e);
                    String parentNamePinyinAbb = parentName.get(DtoGroupedDepartmentDao.Properties.ParentNamePinyinAbb.e);
                    // Only the keyword is upper-cased; stored names and pinyin are compared as
                    // they are.
                    String upperKey = keyword.toUpperCase();
                    // The (Object) cast selects the equality condition instead of the LIKE overload.
                    if((groupType.indexOf(upperKey) != -1) || (parentNamePinyin.indexOf(upperKey) != -1) || (parentNamePinyinAbb.indexOf(upperKey) != -1)) {
                        qb.a(DtoGroupedDepartmentDao.Properties.ParentName.a((Object) groupType));
                    }else{
                        // For example, "ek" becomes "%EK%" so it matches anywhere in the value.
                        String finalKey = "%" + upperKey + "%";
                        qb.a(DtoGroupedDepartmentDao.Properties.ParentName.a((Object) groupType),
                                qb.a(
                                        DtoGroupedDepartmentDao.Properties.GroupName.a(finalKey),
                                        DtoGroupedDepartmentDao.Properties.GroupNamePinyin.a(finalKey),
                                        DtoGroupedDepartmentDao.Properties.GroupNamePinyinAbb.a(finalKey)
                                )
                        );
                    }
                }else{
                    qb.a(DtoGroupedDepartmentDao.Properties.ParentName.a((Object) groupType));
                }

                qb.a(DtoGroupedDepartmentDao.Properties.ParentNamePinyin, DtoGroupedDepartmentDao.Properties.GroupNamePinyin);


                List<DtoGroupedDepartment> dtoGrouped=new ArrayList<>();

                if(qb.a().c()!= null){
                    dtoGrouped.addAll(qb.a().c());
                }


                List<String> groupId=new ArrayList<>();
                List<DtoGroupedDepartment> depgroupedlist= new ArrayList<DtoGroupedDepartment>();
                // Keeps the first occurrence of each id in query order, so ids 3, 5, 3 give 3, 5.
                // Ids are compared as strings.
                if(dtoGrouped!=null && dtoGrouped.size()>0){
                        groupId.add(""+dtoGrouped.get(0).getId());
                    depgroupedlist.add(dtoGrouped.get(0));
                    for (DtoGroupedDepartment deptgroup: dtoGrouped) {
                        if(!groupId.contains(""+deptgroup.getId())){
                            groupId.add(""+deptgroup.getId());
                            Logger.debug("comtainididid","" + deptgroup.getId());
                            depgroupedlist.add(deptgroup);
                        }
                    }
                }
                // A parent whose filter matched no children adds nothing.
                if(depgroupedlist!=null&& depgroupedlist.size()>0){
                    DeptIntroGroupEntity deptgroup= new DeptIntroGroupEntity();
                    deptgroup.setDeptGroupType(groupType);
                    deptgroup.setDeptlist(depgroupedlist);
                    deptIntroGroups.add(deptgroup);
                }

            }
        }catch (Exception e){com.google.a.a.a.a.a.a_2.a(e);}

        deptIntroGroups.size();

        return deptIntroGroups;
    }

    /**
     * There is no try here, so query errors reach the caller's catch in loadGroupedDepartments.
     */
    private List<DtoGroupedDepartment> queryDepartmentsById(String groupId){

        List<DtoGroupedDepartment> dtoGrouped=new ArrayList<>();

        org.a.a.e.f<DtoGroupedDepartment> qb = dao.queryBuilder();

        qb.a(
                DtoGroupedDepartmentDao.Properties.Id.a((Object) groupId),
                DtoGroupedDepartmentDao.Properties.ParentId.b(0)
        );

        dtoGrouped.addAll(qb.a().c());

        return dtoGrouped;
    }

}
