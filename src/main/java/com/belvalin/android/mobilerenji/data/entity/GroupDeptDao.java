/*
 * Maps GroupDept objects to and from the GROUP_DEPT SQLite table through greenDAO's AbstractDao.
 * Properties fixes each field's ordinal and column name, and createTable builds the columns in
 * that same order. bindValues fills insert and update parameters 1 to 11 from the getters, and
 * readEntity rebuilds objects from cursor columns offset+0 to offset+10. All four must agree on
 * position: ordinal n is column n and parameter n+1. The key type is Void and the key methods
 * report none, so rows carry no id that the DAO tracks.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 常用科室的dao对象,对应的javabean为{@link GroupDept}
 */
public class GroupDeptDao extends AbstractDao<GroupDept, Void> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "GROUP_DEPT";

    /**
     *      常用科室实体类各字段属性说明
     */
    public static class Properties {
        // 序号，类型，实体类属性名，是否主键，数据库表字段名
        public final static Property GroupMapId = new Property(0, String.class, "GroupMapId", false, "GROUP_MAP_ID");
        public final static Property AppId = new Property(1, String.class, "AppId", false, "APP_ID");
        public final static Property DeptId = new Property(2, String.class, "DeptId", false, "DEPT_ID");
        public final static Property DeptName = new Property(3, String.class, "DeptName", false, "DEPT_NAME");
        /**
         * IsVisit and Sort are primitive ints, which is why their columns are declared NOT NULL
         * and why bindValues binds them without a null check.
         */
        public final static Property IsVisit = new Property(4, int.class, "IsVisit", false, "IS_VISIT");
        public final static Property HisDeptGroupCode = new Property(5, String.class, "HisDeptGroupCode", false, "HIS_DEPT_GROUP_CODE");
        public final static Property HisDeptGroupName = new Property(6, String.class, "HisDeptGroupName", false, "HIS_DEPT_GROUP_NAME");
        public final static Property DeptGroupType = new Property(7, String.class, "DeptGroupType", false, "DEPT_GROUP_TYPE");
        public final static Property Sort = new Property(8, int.class, "Sort", false, "SORT");
        public final static Property DeptNamePinyin = new Property(9, String.class, "deptNamePinyin", false, "DEPT_NAME_PINYIN");
        public final static Property DeptNamePinyinAbb = new Property(10, String.class, "deptNamePinyinAbb", false, "DEPT_NAME_PINYIN_ABB");
    }

    /**
     * Both constructors pass straight to AbstractDao; the second also hands the DaoSession to the
     * base class.
     */
    public GroupDeptDao(DaoConfig config) {
        super(config);
    }

    public GroupDeptDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "GROUP_DEPT" ...,
        // so running it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_DEPT\" (" + //
                "\"GROUP_MAP_ID\" TEXT," + // 0: GroupMapId
                "\"APP_ID\" TEXT," + // 1: AppId
                "\"DEPT_ID\" TEXT," + // 2: DeptId
                "\"DEPT_NAME\" TEXT," + // 3: DeptName
                "\"IS_VISIT\" INTEGER NOT NULL ," + // 4: IsVisit
                "\"HIS_DEPT_GROUP_CODE\" TEXT," + // 5: HisDeptGroupCode
                "\"HIS_DEPT_GROUP_NAME\" TEXT," + // 6: HisDeptGroupName
                "\"DEPT_GROUP_TYPE\" TEXT," + // 7: DeptGroupType
                "\"SORT\" INTEGER NOT NULL ," + // 8: Sort
                "\"DEPT_NAME_PINYIN\" TEXT," + // 9: deptNamePinyin
                "\"DEPT_NAME_PINYIN_ABB\" TEXT);"); // 10: deptNamePinyinAbb
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails; with true it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_DEPT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupDept entity) {
        // Statements are reused between entities, so old bindings are cleared first. Without this,
        // a null field would keep the previous entity's value, because null strings are simply
        // left unbound.
        stmt.clearBindings();

        // An unbound parameter is NULL in SQLite, so a null getter result stores NULL in that TEXT
        // column.
        String GroupMapId = entity.getGroupMapId();
        if (GroupMapId != null) {
            stmt.bindString(1, GroupMapId);
        }

        String AppId = entity.getAppId();
        if (AppId != null) {
            stmt.bindString(2, AppId);
        }

        String DeptId = entity.getDeptId();
        if (DeptId != null) {
            stmt.bindString(3, DeptId);
        }

        String DeptName = entity.getDeptName();
        if (DeptName != null) {
            stmt.bindString(4, DeptName);
        }
        // The parameter index is the Properties ordinal plus one: IsVisit, ordinal 4, binds at 5,
        // and Sort, ordinal 8, binds at 9.
        stmt.bindLong(5, entity.getIsVisit());

        String HisDeptGroupCode = entity.getHisDeptGroupCode();
        if (HisDeptGroupCode != null) {
            stmt.bindString(6, HisDeptGroupCode);
        }

        String HisDeptGroupName = entity.getHisDeptGroupName();
        if (HisDeptGroupName != null) {
            stmt.bindString(7, HisDeptGroupName);
        }

        String DeptGroupType = entity.getDeptGroupType();
        if (DeptGroupType != null) {
            stmt.bindString(8, DeptGroupType);
        }
        stmt.bindLong(9, entity.getSort());

        String deptNamePinyin = entity.getDeptNamePinyin();
        if (deptNamePinyin != null) {
            stmt.bindString(10, deptNamePinyin);
        }

        String deptNamePinyinAbb = entity.getDeptNamePinyinAbb();
        if (deptNamePinyinAbb != null) {
            stmt.bindString(11, deptNamePinyinAbb);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but on a raw Android
     * SQLiteStatement. The two must be edited together, or rows would be written differently
     * depending on which statement type the base class uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupDept entity) {
        stmt.clearBindings();

        String GroupMapId = entity.getGroupMapId();
        if (GroupMapId != null) {
            stmt.bindString(1, GroupMapId);
        }

        String AppId = entity.getAppId();
        if (AppId != null) {
            stmt.bindString(2, AppId);
        }

        String DeptId = entity.getDeptId();
        if (DeptId != null) {
            stmt.bindString(3, DeptId);
        }

        String DeptName = entity.getDeptName();
        if (DeptName != null) {
            stmt.bindString(4, DeptName);
        }
        stmt.bindLong(5, entity.getIsVisit());

        String HisDeptGroupCode = entity.getHisDeptGroupCode();
        if (HisDeptGroupCode != null) {
            stmt.bindString(6, HisDeptGroupCode);
        }

        String HisDeptGroupName = entity.getHisDeptGroupName();
        if (HisDeptGroupName != null) {
            stmt.bindString(7, HisDeptGroupName);
        }

        String DeptGroupType = entity.getDeptGroupType();
        if (DeptGroupType != null) {
            stmt.bindString(8, DeptGroupType);
        }
        stmt.bindLong(9, entity.getSort());

        String deptNamePinyin = entity.getDeptNamePinyin();
        if (deptNamePinyin != null) {
            stmt.bindString(10, deptNamePinyin);
        }

        String deptNamePinyinAbb = entity.getDeptNamePinyinAbb();
        if (deptNamePinyinAbb != null) {
            stmt.bindString(11, deptNamePinyinAbb);
        }
    }

    /**
     * offset is the index of this entity's first column in the cursor, so the same code can read
     * rows where other columns come first. With offset 3, DeptName is read from column 6 and Sort
     * from column 11.
     */
    @Override
    public GroupDept readEntity(Cursor cursor, int offset) {
        // String columns are tested with isNull so that a NULL column becomes null. The two int
        // columns are NOT NULL and are read directly with getInt.
        GroupDept entity = new GroupDept( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // GroupMapId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // AppId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // DeptId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // DeptName
                cursor.getInt(offset + 4), // IsVisit
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // HisDeptGroupCode
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // HisDeptGroupName
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // DeptGroupType
                cursor.getInt(offset + 8), // Sort
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // deptNamePinyin
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // deptNamePinyinAbb
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity in place from the same column positions,
     * instead of allocating a new object.
     */
    @Override
    public void readEntity(Cursor cursor, GroupDept entity, int offset) {
        entity.setGroupMapId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAppId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeptId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeptName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsVisit(cursor.getInt(offset + 4));
        entity.setHisDeptGroupCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHisDeptGroupName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeptGroupType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSort(cursor.getInt(offset + 8));
        entity.setDeptNamePinyin(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDeptNamePinyinAbb(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    /**
     * With a Void key there is no key column to read, so null is returned for every row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public Void getKey(GroupDept entity) {
        return null;
    }

    /**
     * Reports that no entity has a key, in line with getKey returning null.
     */
    @Override
    public boolean hasKey(GroupDept entity) {
        return false;
    }

    /**
     * Tells the base class that entities of this DAO may be updated.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    // The table has no primary key
    @Override
    protected final Void updateKeyAfterInsert(GroupDept entity, long rowId) {
        // rowId is ignored, and nothing is written back into the entity after insert.
        return null;
    }
}
