/*
 * Stores a flat list of department groups in which rows with parentId 0 are top-level parents, and
 * serves that list as sections. save links each child to its parent's name, adds pinyin for parent
 * and group names, and replaces the table. loadDeptIntroGroups builds one section per distinct
 * parent name, optionally narrowed by a keyword, and loadGroupedDepartments fetches child rows by
 * id. The two load methods report failures through onError, while save reports them as false.
 */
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

public class GroupedDepartmentRepository {

    private DtoGroupedDepartmentDao dao;

    public GroupedDepartmentRepository(DtoGroupedDepartmentDao dao) {
        this.dao = dao;
    }

    /**
     * Runs queryDeptIntroGroups on subscription and emits its list once. Any exception goes to
     * onError instead, including the RuntimeException that the query rethrows.
     */
    public rx.Observable<List<DeptIntroGroupEntity>> loadDeptIntroGroups(@Nullable final String keyword){
        return rx.Observable.create(new rx.Observable.OnSubscribe<List<DeptIntroGroupEntity>>() {
            @Override
            public void call(rx.Subscriber<? super List<DeptIntroGroupEntity>> j) {
                try{
                    List<DeptIntroGroupEntity> result = queryDeptIntroGroups(keyword);
                    j.onNext(result);
                    j.onCompleted();
                }catch(Exception e){
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    j.onError(e);
                }
            }
        });
    }

    /**
     * Emits what queryDepartmentsById returns, or an error if the query throws.
     */
    public rx.Observable<List<DtoGroupedDepartment>> loadGroupedDepartments(final String groupId){
        return rx.Observable.create(new rx.Observable.OnSubscribe<List<DtoGroupedDepartment>>() {
            @Override
            public void call(rx.Subscriber<? super List<DtoGroupedDepartment>> j) {
                try{
                    List<DtoGroupedDepartment> result = queryDepartmentsById(groupId);
                    j.onNext(result);
                    j.onCompleted();
                }catch(Exception e){
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    j.onError(e);
                }
            }
        });
    }

    /**
     * Parent names and pinyin must be filled in before replaceAll inserts the rows, because
     * queryDeptIntroGroups reads them from the stored columns.
     */
    public rx.Observable<Boolean> save(final List<DtoGroupedDepartment> list) {
        return rx.Observable.create(new rx.Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(rx.Subscriber<? super Boolean> j) {
                try {
                    fillPinyinAndParents(list);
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

    private void replaceAll(List<DtoGroupedDepartment> list) {
        dao.deleteAll();
        // A null or empty list still clears the table and leaves it empty.
        if (list != null && list.size() > 0) {
            for (DtoGroupedDepartment entity : list) {
                dao.insert(entity);
            }
        }
    }

    /**
     * Makes two passes over the list. The first records each parentId-0 row as a parent id and
     * name; the second copies that name onto every row whose parentId equals the parent's id and
     * fills parent and group pinyin for it. For example, a parent with id 7 named X gives each row
     * with parentId 7 the parent name X. A row whose parentId matches no parent id keeps a null
     * parent name and no pinyin, which keeps it out of the parent-name query.
     */
    private void fillPinyinAndParents(List<DtoGroupedDepartment> list) {
        if (list != null && list.size() > 0) {
            List<ParentGroupEntity> parentGroups = new ArrayList<>();
            for (DtoGroupedDepartment group : list) {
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
     * Builds one DeptIntroGroupEntity per distinct stored parent name, holding that parent's child
     * rows. Only children carry a parent name, so a parent with no children never gets a section.
     */
    private List<DeptIntroGroupEntity> queryDeptIntroGroups(@Nullable String keyword){

        List<DeptIntroGroupEntity> deptIntroGroups=new ArrayList<>();
        List<Map<String, String>> parentNames = new ArrayList<>();
        String sql = "select distinct " +
                DtoGroupedDepartmentDao.Properties.ParentName.columnName + " , " +
                DtoGroupedDepartmentDao.Properties.ParentNamePinyin.columnName + " , " +
                DtoGroupedDepartmentDao.Properties.ParentNamePinyinAbb.columnName +
                " from DTO_GROUPED_DEPARTMENT where " +
                DtoGroupedDepartmentDao.Properties.ParentName.columnName + " is not null;";

        // Each cursor row becomes a map, keyed by column name, of the parent name, its pinyin and
        // its initials. With zero rows the do-while is skipped, because moveToFirst is called only
        // when the count is positive.
        Cursor c = dao.getSession().getDatabase().rawQuery(sql, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            do {
                Map<String, String> parentName = new HashMap<>();
                parentName.put(DtoGroupedDepartmentDao.Properties.ParentName.columnName, c.getString(0));
                parentName.put(DtoGroupedDepartmentDao.Properties.ParentNamePinyin.columnName, c.getString(1));
                parentName.put(DtoGroupedDepartmentDao.Properties.ParentNamePinyinAbb.columnName, c.getString(2));
                parentNames.add(parentName);
            } while (c.moveToNext());
        }
        c.close();
        // Any exception while building the sections is printed and rethrown as a RuntimeException,
        // and loadDeptIntroGroups turns that into onError.
        try {
            for (Map<String, String> parentName : parentNames) {
                org.greenrobot.greendao.query.QueryBuilder<DtoGroupedDepartment> qb = dao.queryBuilder();
                String groupType = parentName.get(DtoGroupedDepartmentDao.Properties.ParentName.columnName);
                // With a keyword, a match on the parent name or its pinyin keeps all of that
                // parent's children; otherwise only children whose group name, pinyin or initials
                // contain the keyword are kept. Without a keyword, every child is kept. For
                // example, KE found in a parent's pinyin keeps that whole section.
                if(!TextUtils.isEmpty(keyword)){
                    String parentNamePinyin = parentName.get(DtoGroupedDepartmentDao.Properties.ParentNamePinyin.columnName);
                    String parentNamePinyinAbb = parentName.get(DtoGroupedDepartmentDao.Properties.ParentNamePinyinAbb.columnName);
                    // The keyword is upper-cased once and compared with indexOf, which is
                    // case-sensitive, so it matches the stored name and pinyin only where they are
                    // in the same case.
                    String upperKey = keyword.toUpperCase();
                    // The (Object) cast selects the equality condition instead of the LIKE overload.
                    if((groupType.indexOf(upperKey) != -1) || (parentNamePinyin.indexOf(upperKey) != -1) || (parentNamePinyinAbb.indexOf(upperKey) != -1)) {
                        qb.where(DtoGroupedDepartmentDao.Properties.ParentName.eq((Object) groupType));
                    }else{
                        // A filtered parent keeps only the children that contain the keyword, for
                        // example %KE% matched against the group name, its pinyin or its initials.
                        String finalKey = "%" + upperKey + "%";
                        qb.where(DtoGroupedDepartmentDao.Properties.ParentName.eq((Object) groupType),
                                qb.or(
                                        DtoGroupedDepartmentDao.Properties.GroupName.like(finalKey),
                                        DtoGroupedDepartmentDao.Properties.GroupNamePinyin.like(finalKey),
                                        DtoGroupedDepartmentDao.Properties.GroupNamePinyinAbb.like(finalKey)
                                )
                        );
                    }
                }else{
                    qb.where(DtoGroupedDepartmentDao.Properties.ParentName.eq((Object) groupType));
                }

                // Rows come back ordered by parent pinyin, then by group pinyin.
                qb.orderAsc(DtoGroupedDepartmentDao.Properties.ParentNamePinyin, DtoGroupedDepartmentDao.Properties.GroupNamePinyin);


                List<DtoGroupedDepartment> dtoGrouped=new ArrayList<>();

                if(qb.build().list()!= null){
                    dtoGrouped.addAll(qb.build().list());
                }


                // Removes repeated ids, comparing them as strings, and keeps the first occurrence
                // of each along with the query order.
                List<String> groupId=new ArrayList<>();
                List<DtoGroupedDepartment> depgroupedlist= new ArrayList<DtoGroupedDepartment>();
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
                // A parent left with no children after filtering produces no section, so a keyword
                // can reduce the result to fewer sections.
                if(depgroupedlist!=null&& depgroupedlist.size()>0){
                    DeptIntroGroupEntity deptgroup= new DeptIntroGroupEntity();
                    deptgroup.setDeptGroupType(groupType);
                    deptgroup.setDeptlist(depgroupedlist);
                    deptIntroGroups.add(deptgroup);
                }

            }
        }catch (Exception e){com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e); throw new RuntimeException(e);}

        deptIntroGroups.size();

        return deptIntroGroups;
    }

    /**
     * Matches the id against groupId and leaves out rows whose parentId is 0, so a top-level
     * parent's id gives an empty list.
     */
    private List<DtoGroupedDepartment> queryDepartmentsById(String groupId){

        List<DtoGroupedDepartment> dtoGrouped=new ArrayList<>();

        org.greenrobot.greendao.query.QueryBuilder<DtoGroupedDepartment> qb = dao.queryBuilder();

        qb.where(
                DtoGroupedDepartmentDao.Properties.Id.eq((Object) groupId),
                DtoGroupedDepartmentDao.Properties.ParentId.notEq(0)
        );

        dtoGrouped.addAll(qb.build().list());

        return dtoGrouped;
    }

}
