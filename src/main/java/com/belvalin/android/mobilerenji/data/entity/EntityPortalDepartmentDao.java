/*
 * Maps EntityPortalDepartment objects to rows of the ENTITY_PORTAL_DEPARTMENT table through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema, the two bindValues
 * overloads copy an entity's twenty-eight fields into statement parameters, and the two readEntity
 * methods build or refill an entity from a cursor row. All of these share one column order given
 * by the Property ordinals 0 to 27, with bind indexes one higher. The table has no primary key, so
 * the key methods return null or false. The department flags, Status, Sort and Id are NOT NULL
 * ints, and every other column is nullable text.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ENTITY_PORTAL_DEPARTMENT".
 * Portal departments. The key type is Void.
 */
public class EntityPortalDepartmentDao extends AbstractDao<EntityPortalDepartment, Void> {

    /**
     * createTable and dropTable write this table name out in their own SQL instead of using this
     * constant, so a rename must touch all three places.
     */
    public static final String TABLENAME = "ENTITY_PORTAL_DEPARTMENT";

    /**
     * Properties of entity EntityPortalDepartment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. Each
         * ordinal is both the column's position in createTable and its offset in readEntity, and
         * no entry is marked as a primary key.
         */
        public final static Property DeptId = new Property(0, String.class, "DeptId", false, "DEPT_ID");
        public final static Property ParentDeptId = new Property(1, String.class, "ParentDeptId", false, "PARENT_DEPT_ID");
        public final static Property AppId = new Property(2, String.class, "AppId", false, "APP_ID");
        public final static Property DeptCode = new Property(3, String.class, "DeptCode", false, "DEPT_CODE");
        public final static Property DeptName = new Property(4, String.class, "DeptName", false, "DEPT_NAME");
        public final static Property InputCode = new Property(5, String.class, "InputCode", false, "INPUT_CODE");
        public final static Property ImageUrl = new Property(6, String.class, "ImageUrl", false, "IMAGE_URL");
        public final static Property Description = new Property(7, String.class, "Description", false, "DESCRIPTION");
        /**
         * The eight Is* flags from ordinal 8 to 15 are stored as int, not boolean, so they are
         * written with bindLong and read with getInt, and they are never null.
         */
        public final static Property IsClinical = new Property(8, int.class, "IsClinical", false, "IS_CLINICAL");
        public final static Property IsCharacteristic = new Property(9, int.class, "IsCharacteristic", false, "IS_CHARACTERISTIC");
        public final static Property IsRegister = new Property(10, int.class, "IsRegister", false, "IS_REGISTER");
        public final static Property IsMedical = new Property(11, int.class, "IsMedical", false, "IS_MEDICAL");
        public final static Property IsWard = new Property(12, int.class, "IsWard", false, "IS_WARD");
        public final static Property IsSurgery = new Property(13, int.class, "IsSurgery", false, "IS_SURGERY");
        public final static Property IsTreatMent = new Property(14, int.class, "IsTreatMent", false, "IS_TREAT_MENT");
        public final static Property IsExecutive = new Property(15, int.class, "IsExecutive", false, "IS_EXECUTIVE");
        public final static Property Status = new Property(16, int.class, "Status", false, "STATUS");
        public final static Property Sort = new Property(17, int.class, "Sort", false, "SORT");
        public final static Property Prompt = new Property(18, String.class, "Prompt", false, "PROMPT");
        public final static Property DeptGroupType = new Property(19, String.class, "DeptGroupType", false, "DEPT_GROUP_TYPE");
        public final static Property CampusIds = new Property(20, String.class, "CampusIds", false, "CAMPUS_IDS");
        /**
         * Id sits at ordinal 21, in the middle of the row, and is not a primary key. Its bind
         * index is 22 and its cursor offset is offset plus 21, and the schema lets several rows
         * share the same value.
         */
        public final static Property Id = new Property(21, int.class, "Id", false, "ID");
        public final static Property CreateTime = new Property(22, String.class, "CreateTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(23, String.class, "UpdateTime", false, "UPDATE_TIME");
        /**
         * Ordinals 24 to 27 hold the pinyin forms of the department name and group type; their
         * property names start in lower case, matching the setters used in readEntity.
         */
        public final static Property DeptNamePinyin = new Property(24, String.class, "deptNamePinyin", false, "DEPT_NAME_PINYIN");
        public final static Property DeptNamePinyinAbb = new Property(25, String.class, "deptNamePinyinAbb", false, "DEPT_NAME_PINYIN_ABB");
        public final static Property DeptGroupTypePinyin = new Property(26, String.class, "deptGroupTypePinyin", false, "DEPT_GROUP_TYPE_PINYIN");
        public final static Property DeptGroupTypePinyinAbb = new Property(27, String.class, "deptGroupTypePinyinAbb", false, "DEPT_GROUP_TYPE_PINYIN_ABB");
    }


    /**
     * The DaoConfig passes the database and table details to the AbstractDao superclass.
     */
    public EntityPortalDepartmentDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The second form also ties the DAO to its DaoSession.
     */
    public EntityPortalDepartmentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the CREATE statement leaves an existing table unchanged instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order follows the ordinal comments. The ten flag and ordering ints and ID are
        // declared INTEGER NOT NULL, and the rest are nullable TEXT, which is why only the String
        // fields are null-checked in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"ENTITY_PORTAL_DEPARTMENT\" (" + //
                "\"DEPT_ID\" TEXT,"  + // 0: DeptId
                "\"PARENT_DEPT_ID\" TEXT,"  + // 1: ParentDeptId
                "\"APP_ID\" TEXT,"  + // 2: AppId
                "\"DEPT_CODE\" TEXT,"  + // 3: DeptCode
                "\"DEPT_NAME\" TEXT,"  + // 4: DeptName
                "\"INPUT_CODE\" TEXT,"  + // 5: InputCode
                "\"IMAGE_URL\" TEXT,"  + // 6: ImageUrl
                "\"DESCRIPTION\" TEXT,"  + // 7: Description
                "\"IS_CLINICAL\" INTEGER NOT NULL,"  + // 8: IsClinical
                "\"IS_CHARACTERISTIC\" INTEGER NOT NULL,"  + // 9: IsCharacteristic
                "\"IS_REGISTER\" INTEGER NOT NULL,"  + // 10: IsRegister
                "\"IS_MEDICAL\" INTEGER NOT NULL,"  + // 11: IsMedical
                "\"IS_WARD\" INTEGER NOT NULL,"  + // 12: IsWard
                "\"IS_SURGERY\" INTEGER NOT NULL,"  + // 13: IsSurgery
                "\"IS_TREAT_MENT\" INTEGER NOT NULL,"  + // 14: IsTreatMent
                "\"IS_EXECUTIVE\" INTEGER NOT NULL,"  + // 15: IsExecutive
                "\"STATUS\" INTEGER NOT NULL,"  + // 16: Status
                "\"SORT\" INTEGER NOT NULL,"  + // 17: Sort
                "\"PROMPT\" TEXT,"  + // 18: Prompt
                "\"DEPT_GROUP_TYPE\" TEXT,"  + // 19: DeptGroupType
                "\"CAMPUS_IDS\" TEXT,"  + // 20: CampusIds
                "\"ID\" INTEGER NOT NULL,"  + // 21: Id
                "\"CREATE_TIME\" TEXT,"  + // 22: CreateTime
                "\"UPDATE_TIME\" TEXT,"  + // 23: UpdateTime
                "\"DEPT_NAME_PINYIN\" TEXT,"  + // 24: deptNamePinyin
                "\"DEPT_NAME_PINYIN_ABB\" TEXT,"  + // 25: deptNamePinyinAbb
                "\"DEPT_GROUP_TYPE_PINYIN\" TEXT,"  + // 26: deptGroupTypePinyin
                "\"DEPT_GROUP_TYPE_PINYIN_ABB\" TEXT );"); // 27: deptGroupTypePinyinAbb
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL raises an error when the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENTITY_PORTAL_DEPARTMENT\"";
        db.execSQL(sql);
    }

    /**
     * Binds for greenDAO's DatabaseStatement wrapper. The SQLiteStatement overload below must use
     * identical field-to-index pairs, or the two write paths would store fields in different
     * columns.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, EntityPortalDepartment entity) {
        // Clearing matters because a statement can be run again for another entity. A skipped null
        // field then stays unbound and is stored as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        String DeptId = entity.getDeptId();
        // Every String field follows this pattern of binding only when non-null, at the Property
        // ordinal plus one.
        if (DeptId != null) {
            stmt.bindString(1, DeptId);
        }
 
        String ParentDeptId = entity.getParentDeptId();
        if (ParentDeptId != null) {
            stmt.bindString(2, ParentDeptId);
        }
 
        String AppId = entity.getAppId();
        if (AppId != null) {
            stmt.bindString(3, AppId);
        }
 
        String DeptCode = entity.getDeptCode();
        if (DeptCode != null) {
            stmt.bindString(4, DeptCode);
        }
 
        String DeptName = entity.getDeptName();
        if (DeptName != null) {
            stmt.bindString(5, DeptName);
        }
 
        String InputCode = entity.getInputCode();
        if (InputCode != null) {
            stmt.bindString(6, InputCode);
        }
 
        String ImageUrl = entity.getImageUrl();
        if (ImageUrl != null) {
            stmt.bindString(7, ImageUrl);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(8, Description);
        }
        // The ten primitive ints from IsClinical to Sort are bound with no null check at indexes 9
        // to 18. For example, IsClinical has ordinal 8 and goes to index 9, and Sort has ordinal
        // 17 and goes to index 18.
        stmt.bindLong(9, entity.getIsClinical());
        stmt.bindLong(10, entity.getIsCharacteristic());
        stmt.bindLong(11, entity.getIsRegister());
        stmt.bindLong(12, entity.getIsMedical());
        stmt.bindLong(13, entity.getIsWard());
        stmt.bindLong(14, entity.getIsSurgery());
        stmt.bindLong(15, entity.getIsTreatMent());
        stmt.bindLong(16, entity.getIsExecutive());
        stmt.bindLong(17, entity.getStatus());
        stmt.bindLong(18, entity.getSort());
 
        String Prompt = entity.getPrompt();
        if (Prompt != null) {
            stmt.bindString(19, Prompt);
        }
 
        String DeptGroupType = entity.getDeptGroupType();
        if (DeptGroupType != null) {
            stmt.bindString(20, DeptGroupType);
        }
 
        String CampusIds = entity.getCampusIds();
        if (CampusIds != null) {
            stmt.bindString(21, CampusIds);
        }
        // Id has ordinal 21 and bind index 22; as a primitive int it is always bound.
        stmt.bindLong(22, entity.getId());
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(23, CreateTime);
        }
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(24, UpdateTime);
        }
 
        String deptNamePinyin = entity.getDeptNamePinyin();
        if (deptNamePinyin != null) {
            stmt.bindString(25, deptNamePinyin);
        }
 
        String deptNamePinyinAbb = entity.getDeptNamePinyinAbb();
        if (deptNamePinyinAbb != null) {
            stmt.bindString(26, deptNamePinyinAbb);
        }
 
        String deptGroupTypePinyin = entity.getDeptGroupTypePinyin();
        if (deptGroupTypePinyin != null) {
            stmt.bindString(27, deptGroupTypePinyin);
        }
 
        // This is the last column: ordinal 27, bind index 28, matching the total of twenty-eight
        // columns in createTable.
        String deptGroupTypePinyinAbb = entity.getDeptGroupTypePinyinAbb();
        if (deptGroupTypePinyinAbb != null) {
            stmt.bindString(28, deptGroupTypePinyinAbb);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but on Android's SQLiteStatement; a schema
     * change must update both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EntityPortalDepartment entity) {
        // Cleared for the same reason as above, so that null fields are written as NULL.
        stmt.clearBindings();
 
        String DeptId = entity.getDeptId();
        if (DeptId != null) {
            stmt.bindString(1, DeptId);
        }
 
        String ParentDeptId = entity.getParentDeptId();
        if (ParentDeptId != null) {
            stmt.bindString(2, ParentDeptId);
        }
 
        String AppId = entity.getAppId();
        if (AppId != null) {
            stmt.bindString(3, AppId);
        }
 
        String DeptCode = entity.getDeptCode();
        if (DeptCode != null) {
            stmt.bindString(4, DeptCode);
        }
 
        String DeptName = entity.getDeptName();
        if (DeptName != null) {
            stmt.bindString(5, DeptName);
        }
 
        String InputCode = entity.getInputCode();
        if (InputCode != null) {
            stmt.bindString(6, InputCode);
        }
 
        String ImageUrl = entity.getImageUrl();
        if (ImageUrl != null) {
            stmt.bindString(7, ImageUrl);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(8, Description);
        }
        // The flag, Status and Sort bindings run from index 9 to 18, as in the other overload.
        stmt.bindLong(9, entity.getIsClinical());
        stmt.bindLong(10, entity.getIsCharacteristic());
        stmt.bindLong(11, entity.getIsRegister());
        stmt.bindLong(12, entity.getIsMedical());
        stmt.bindLong(13, entity.getIsWard());
        stmt.bindLong(14, entity.getIsSurgery());
        stmt.bindLong(15, entity.getIsTreatMent());
        stmt.bindLong(16, entity.getIsExecutive());
        stmt.bindLong(17, entity.getStatus());
        stmt.bindLong(18, entity.getSort());
 
        String Prompt = entity.getPrompt();
        if (Prompt != null) {
            stmt.bindString(19, Prompt);
        }
 
        String DeptGroupType = entity.getDeptGroupType();
        if (DeptGroupType != null) {
            stmt.bindString(20, DeptGroupType);
        }
 
        String CampusIds = entity.getCampusIds();
        if (CampusIds != null) {
            stmt.bindString(21, CampusIds);
        }
        stmt.bindLong(22, entity.getId());
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(23, CreateTime);
        }
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(24, UpdateTime);
        }
 
        String deptNamePinyin = entity.getDeptNamePinyin();
        if (deptNamePinyin != null) {
            stmt.bindString(25, deptNamePinyin);
        }
 
        String deptNamePinyinAbb = entity.getDeptNamePinyinAbb();
        if (deptNamePinyinAbb != null) {
            stmt.bindString(26, deptNamePinyinAbb);
        }
 
        String deptGroupTypePinyin = entity.getDeptGroupTypePinyin();
        if (deptGroupTypePinyin != null) {
            stmt.bindString(27, deptGroupTypePinyin);
        }
 
        String deptGroupTypePinyinAbb = entity.getDeptGroupTypePinyinAbb();
        if (deptGroupTypePinyinAbb != null) {
            stmt.bindString(28, deptGroupTypePinyinAbb);
        }
    }

    /**
     * No key column exists, so null is returned for any cursor row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from the twenty-eight columns starting at offset. The offset allows this
     * entity's columns to follow other columns in the same cursor row.
     */
    @Override
    public EntityPortalDepartment readEntity(Cursor cursor, int offset) {
        // Constructor arguments are positional and must stay in ordinal order. Text columns are
        // null-checked so an SQL NULL becomes a Java null, and the NOT NULL int columns are read
        // with getInt directly.
        EntityPortalDepartment entity = new EntityPortalDepartment( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // DeptId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ParentDeptId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // AppId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // DeptCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // DeptName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // InputCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ImageUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Description
            cursor.getInt(offset + 8), // IsClinical
            cursor.getInt(offset + 9), // IsCharacteristic
            cursor.getInt(offset + 10), // IsRegister
            cursor.getInt(offset + 11), // IsMedical
            cursor.getInt(offset + 12), // IsWard
            cursor.getInt(offset + 13), // IsSurgery
            cursor.getInt(offset + 14), // IsTreatMent
            cursor.getInt(offset + 15), // IsExecutive
            cursor.getInt(offset + 16), // Status
            cursor.getInt(offset + 17), // Sort
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Prompt
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // DeptGroupType
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // CampusIds
            cursor.getInt(offset + 21), // Id
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // CreateTime
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // UpdateTime
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // deptNamePinyin
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // deptNamePinyinAbb
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // deptGroupTypePinyin
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // deptGroupTypePinyinAbb
        );
        return entity;
    }

    /**
     * Refills an existing entity with the same offsets as the constructor form; the two readers
     * and both bindValues overloads must agree on the column order.
     */
    @Override
    public void readEntity(Cursor cursor, EntityPortalDepartment entity, int offset) {
        entity.setDeptId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentDeptId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAppId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeptCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeptName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInputCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImageUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDescription(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // The flags at offsets 8 to 15 are copied as ints, without any conversion to boolean.
        entity.setIsClinical(cursor.getInt(offset + 8));
        entity.setIsCharacteristic(cursor.getInt(offset + 9));
        entity.setIsRegister(cursor.getInt(offset + 10));
        entity.setIsMedical(cursor.getInt(offset + 11));
        entity.setIsWard(cursor.getInt(offset + 12));
        entity.setIsSurgery(cursor.getInt(offset + 13));
        entity.setIsTreatMent(cursor.getInt(offset + 14));
        entity.setIsExecutive(cursor.getInt(offset + 15));
        entity.setStatus(cursor.getInt(offset + 16));
        entity.setSort(cursor.getInt(offset + 17));
        entity.setPrompt(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDeptGroupType(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCampusIds(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // Offset plus 21 is the Id column, the one bound at index 22.
        entity.setId(cursor.getInt(offset + 21));
        entity.setCreateTime(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setUpdateTime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDeptNamePinyin(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setDeptNamePinyinAbb(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setDeptGroupTypePinyin(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setDeptGroupTypePinyinAbb(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }

    /**
     * The SQLite rowid of the inserted row is discarded, because there is no key field on the
     * entity to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(EntityPortalDepartment entity, long rowId) {
        return null;
    }
    
    /**
     * Returning null means key-based lookups and deletes through the DAO have no key to use.
     */
    @Override
    public Void getKey(EntityPortalDepartment entity) {
        return null;
    }

    /**
     * Always false, so greenDAO's save() inserts a new row on each call instead of updating.
     */
    @Override
    public boolean hasKey(EntityPortalDepartment entity) {
        return false;
    }

    /**
     * True reports that entities have setters, which the three-argument readEntity needs to refill
     * an existing object.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
