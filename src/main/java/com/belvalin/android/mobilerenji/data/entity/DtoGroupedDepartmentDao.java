/*
 * Maps DtoGroupedDepartment objects to rows of the DTO_GROUPED_DEPARTMENT table and back, for
 * greenDAO's AbstractDao. The schema methods create and drop the table. The two bindValues
 * overloads write the 33 fields as parameters 1 to 33, and the two readEntity methods read columns
 * offset+0 to offset+32 into a new or an existing object. The Properties ordinals, the CREATE
 * TABLE column order, the parameter numbers and the cursor offsets follow one sequence, so any
 * column change has to be made in all of them at once. Unlike DoctorDao, the flag and Sort fields
 * here are text, and Id and ParentId are longs.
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
 * DAO for table "DTO_GROUPED_DEPARTMENT".
 * Holds the department groups (two levels, parentId 0 for the top) for the introduction pages.
 * The key type is Void; Id is an ordinary column here.
 */
public class DtoGroupedDepartmentDao extends AbstractDao<DtoGroupedDepartment, Void> {

    /**
     * The SQL in createTable and dropTable repeats this name as a literal rather than using the
     * constant, so the two must be kept equal by hand.
     */
    public static final String TABLENAME = "DTO_GROUPED_DEPARTMENT";

    /**
     * Properties of entity DtoGroupedDepartment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id has ordinal 0 and a long type, but its fourth argument is false, so greenDAO does not
         * treat it as the primary key. It is bound as parameter 1 and read at offset+0 like any
         * other column.
         */
        public final static Property Id = new Property(0, long.class, "Id", false, "ID");
        public final static Property AppId = new Property(1, String.class, "AppId", false, "APP_ID");
        /**
         * ParentId is a long held in a NOT NULL column and bound with bindLong as parameter 3.
         * Nothing in this DAO checks that it matches the Id of another row.
         */
        public final static Property ParentId = new Property(2, long.class, "ParentId", false, "PARENT_ID");
        public final static Property GroupName = new Property(3, String.class, "GroupName", false, "GROUP_NAME");
        public final static Property ParentName = new Property(4, String.class, "ParentName", false, "PARENT_NAME");
        public final static Property ParentNamePinyin = new Property(5, String.class, "ParentNamePinyin", false, "PARENT_NAME_PINYIN");
        public final static Property ParentNamePinyinAbb = new Property(6, String.class, "ParentNamePinyinAbb", false, "PARENT_NAME_PINYIN_ABB");
        public final static Property GroupType = new Property(7, String.class, "GroupType", false, "GROUP_TYPE");
        public final static Property GroupDescription = new Property(8, String.class, "GroupDescription", false, "GROUP_DESCRIPTION");
        /**
         * Status and DeptId are ints with ordinals 9 and 10, bound as parameters 10 and 11 in NOT
         * NULL INTEGER columns.
         */
        public final static Property Status = new Property(9, int.class, "Status", false, "STATUS");
        public final static Property DeptId = new Property(10, int.class, "DeptId", false, "DEPT_ID");
        public final static Property ParentCode = new Property(11, String.class, "ParentCode", false, "PARENT_CODE");
        public final static Property HisDeptCode = new Property(12, String.class, "HisDeptCode", false, "HIS_DEPT_CODE");
        public final static Property HisDeptName = new Property(13, String.class, "HisDeptName", false, "HIS_DEPT_NAME");
        public final static Property DisplayName = new Property(14, String.class, "DisplayName", false, "DISPLAY_NAME");
        public final static Property DeptDescription = new Property(15, String.class, "DeptDescription", false, "DEPT_DESCRIPTION");
        public final static Property HospitalArea = new Property(16, String.class, "HospitalArea", false, "HOSPITAL_AREA");
        public final static Property ImageUrl = new Property(17, String.class, "ImageUrl", false, "IMAGE_URL");
        /**
         * IsCharacteristic through IsWard (ordinals 18 to 26) are Strings in nullable TEXT
         * columns. Each flag may therefore be NULL, and a query compares it as text rather than as
         * a number.
         */
        public final static Property IsCharacteristic = new Property(18, String.class, "IsCharacteristic", false, "IS_CHARACTERISTIC");
        public final static Property IsClinical = new Property(19, String.class, "IsClinical", false, "IS_CLINICAL");
        public final static Property IsExecutive = new Property(20, String.class, "IsExecutive", false, "IS_EXECUTIVE");
        public final static Property IsMedical = new Property(21, String.class, "IsMedical", false, "IS_MEDICAL");
        public final static Property IsRegister = new Property(22, String.class, "IsRegister", false, "IS_REGISTER");
        public final static Property IsSurgery = new Property(23, String.class, "IsSurgery", false, "IS_SURGERY");
        public final static Property IsTreatMent = new Property(24, String.class, "IsTreatMent", false, "IS_TREAT_MENT");
        public final static Property IsVisit = new Property(25, String.class, "IsVisit", false, "IS_VISIT");
        public final static Property IsWard = new Property(26, String.class, "IsWard", false, "IS_WARD");
        public final static Property Prompt = new Property(27, String.class, "Prompt", false, "PROMPT");
        /**
         * Sort is text, so ordering a query by it compares strings: "10" comes before "9".
         */
        public final static Property Sort = new Property(28, String.class, "Sort", false, "SORT");
        public final static Property HisDeptNamePinyin = new Property(29, String.class, "HisDeptNamePinyin", false, "HIS_DEPT_NAME_PINYIN");
        public final static Property HisDeptNamePinyinAbb = new Property(30, String.class, "HisDeptNamePinyinAbb", false, "HIS_DEPT_NAME_PINYIN_ABB");
        public final static Property GroupNamePinyin = new Property(31, String.class, "GroupNamePinyin", false, "GROUP_NAME_PINYIN");
        /**
         * The last ordinal is 32, giving 33 properties to match the 33 columns and the 33 bound
         * parameters.
         */
        public final static Property GroupNamePinyinAbb = new Property(32, String.class, "GroupNamePinyinAbb", false, "GROUP_NAME_PINYIN_ABB");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without a DaoSession.
     */
    public DtoGroupedDepartmentDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form also attaches a DaoSession. Both constructors pass their arguments straight to
     * AbstractDao.
     */
    public DtoGroupedDepartmentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept as it is even if its columns differ
        // from the list below. With false, creating over an existing table raises an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID, PARENT_ID, STATUS and DEPT_ID are the only NOT NULL columns. With no PRIMARY KEY or
        // UNIQUE clause, several rows may carry the same ID, and inserting the same group twice
        // stores it twice.
        db.execSQL("CREATE TABLE " + constraint + "\"DTO_GROUPED_DEPARTMENT\" (" + //
                "\"ID\" INTEGER NOT NULL,"  + // 0: Id
                "\"APP_ID\" TEXT,"  + // 1: AppId
                "\"PARENT_ID\" INTEGER NOT NULL,"  + // 2: ParentId
                "\"GROUP_NAME\" TEXT,"  + // 3: GroupName
                "\"PARENT_NAME\" TEXT,"  + // 4: ParentName
                "\"PARENT_NAME_PINYIN\" TEXT,"  + // 5: ParentNamePinyin
                "\"PARENT_NAME_PINYIN_ABB\" TEXT,"  + // 6: ParentNamePinyinAbb
                "\"GROUP_TYPE\" TEXT,"  + // 7: GroupType
                "\"GROUP_DESCRIPTION\" TEXT,"  + // 8: GroupDescription
                "\"STATUS\" INTEGER NOT NULL,"  + // 9: Status
                "\"DEPT_ID\" INTEGER NOT NULL,"  + // 10: DeptId
                "\"PARENT_CODE\" TEXT,"  + // 11: ParentCode
                "\"HIS_DEPT_CODE\" TEXT,"  + // 12: HisDeptCode
                "\"HIS_DEPT_NAME\" TEXT,"  + // 13: HisDeptName
                "\"DISPLAY_NAME\" TEXT,"  + // 14: DisplayName
                "\"DEPT_DESCRIPTION\" TEXT,"  + // 15: DeptDescription
                "\"HOSPITAL_AREA\" TEXT,"  + // 16: HospitalArea
                "\"IMAGE_URL\" TEXT,"  + // 17: ImageUrl
                "\"IS_CHARACTERISTIC\" TEXT,"  + // 18: IsCharacteristic
                "\"IS_CLINICAL\" TEXT,"  + // 19: IsClinical
                "\"IS_EXECUTIVE\" TEXT,"  + // 20: IsExecutive
                "\"IS_MEDICAL\" TEXT,"  + // 21: IsMedical
                "\"IS_REGISTER\" TEXT,"  + // 22: IsRegister
                "\"IS_SURGERY\" TEXT,"  + // 23: IsSurgery
                "\"IS_TREAT_MENT\" TEXT,"  + // 24: IsTreatMent
                "\"IS_VISIT\" TEXT,"  + // 25: IsVisit
                "\"IS_WARD\" TEXT,"  + // 26: IsWard
                "\"PROMPT\" TEXT,"  + // 27: Prompt
                "\"SORT\" TEXT,"  + // 28: Sort
                "\"HIS_DEPT_NAME_PINYIN\" TEXT,"  + // 29: HisDeptNamePinyin
                "\"HIS_DEPT_NAME_PINYIN_ABB\" TEXT,"  + // 30: HisDeptNamePinyinAbb
                "\"GROUP_NAME_PINYIN\" TEXT,"  + // 31: GroupNamePinyin
                "\"GROUP_NAME_PINYIN_ABB\" TEXT );"); // 32: GroupNamePinyinAbb
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing false makes the statement fail when the table is missing; passing true makes it
        // a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DTO_GROUPED_DEPARTMENT\"";
        db.execSQL(sql);
    }

    /**
     * Writes one DtoGroupedDepartment into greenDAO's DatabaseStatement, with parameter n holding
     * the column of ordinal n-1. The four numeric fields are bound unconditionally. Each String is
     * bound only when non-null, and an unset parameter is stored by SQLite as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DtoGroupedDepartment entity) {
        // Clearing first resets every parameter to NULL, so a null field in this entity cannot
        // inherit the value bound for the entity before it.
        stmt.clearBindings();
        // Id is bound exactly as the object holds it. This DAO never writes a generated value into
        // Id, so the caller decides what is stored here.
        stmt.bindLong(1, entity.getId());
 
        String AppId = entity.getAppId();
        if (AppId != null) {
            stmt.bindString(2, AppId);
        }
        // Example: a group with ParentId 12 binds 12 to parameter 3, the PARENT_ID column.
        stmt.bindLong(3, entity.getParentId());
 
        String GroupName = entity.getGroupName();
        if (GroupName != null) {
            stmt.bindString(4, GroupName);
        }
 
        String ParentName = entity.getParentName();
        if (ParentName != null) {
            stmt.bindString(5, ParentName);
        }
 
        String ParentNamePinyin = entity.getParentNamePinyin();
        if (ParentNamePinyin != null) {
            stmt.bindString(6, ParentNamePinyin);
        }
 
        String ParentNamePinyinAbb = entity.getParentNamePinyinAbb();
        if (ParentNamePinyinAbb != null) {
            stmt.bindString(7, ParentNamePinyinAbb);
        }
 
        String GroupType = entity.getGroupType();
        if (GroupType != null) {
            stmt.bindString(8, GroupType);
        }
 
        String GroupDescription = entity.getGroupDescription();
        if (GroupDescription != null) {
            stmt.bindString(9, GroupDescription);
        }
        // Status and DeptId follow GroupDescription at parameters 10 and 11, bound without a null
        // check because their columns are NOT NULL.
        stmt.bindLong(10, entity.getStatus());
        stmt.bindLong(11, entity.getDeptId());
 
        String ParentCode = entity.getParentCode();
        if (ParentCode != null) {
            stmt.bindString(12, ParentCode);
        }
 
        String HisDeptCode = entity.getHisDeptCode();
        if (HisDeptCode != null) {
            stmt.bindString(13, HisDeptCode);
        }
 
        String HisDeptName = entity.getHisDeptName();
        if (HisDeptName != null) {
            stmt.bindString(14, HisDeptName);
        }
 
        String DisplayName = entity.getDisplayName();
        if (DisplayName != null) {
            stmt.bindString(15, DisplayName);
        }
 
        String DeptDescription = entity.getDeptDescription();
        if (DeptDescription != null) {
            stmt.bindString(16, DeptDescription);
        }
 
        String HospitalArea = entity.getHospitalArea();
        if (HospitalArea != null) {
            stmt.bindString(17, HospitalArea);
        }
 
        String ImageUrl = entity.getImageUrl();
        if (ImageUrl != null) {
            stmt.bindString(18, ImageUrl);
        }
 
        // From here to the end, every field is a String, so the rest of the method repeats the
        // same null check for parameters 19 to 33.
        String IsCharacteristic = entity.getIsCharacteristic();
        if (IsCharacteristic != null) {
            stmt.bindString(19, IsCharacteristic);
        }
 
        String IsClinical = entity.getIsClinical();
        if (IsClinical != null) {
            stmt.bindString(20, IsClinical);
        }
 
        String IsExecutive = entity.getIsExecutive();
        if (IsExecutive != null) {
            stmt.bindString(21, IsExecutive);
        }
 
        String IsMedical = entity.getIsMedical();
        if (IsMedical != null) {
            stmt.bindString(22, IsMedical);
        }
 
        String IsRegister = entity.getIsRegister();
        if (IsRegister != null) {
            stmt.bindString(23, IsRegister);
        }
 
        String IsSurgery = entity.getIsSurgery();
        if (IsSurgery != null) {
            stmt.bindString(24, IsSurgery);
        }
 
        String IsTreatMent = entity.getIsTreatMent();
        if (IsTreatMent != null) {
            stmt.bindString(25, IsTreatMent);
        }
 
        String IsVisit = entity.getIsVisit();
        if (IsVisit != null) {
            stmt.bindString(26, IsVisit);
        }
 
        String IsWard = entity.getIsWard();
        if (IsWard != null) {
            stmt.bindString(27, IsWard);
        }
 
        String Prompt = entity.getPrompt();
        if (Prompt != null) {
            stmt.bindString(28, Prompt);
        }
 
        // Sort is bound with bindString, so the stored value keeps its exact text form, leading
        // zeros included.
        String Sort = entity.getSort();
        if (Sort != null) {
            stmt.bindString(29, Sort);
        }
 
        String HisDeptNamePinyin = entity.getHisDeptNamePinyin();
        if (HisDeptNamePinyin != null) {
            stmt.bindString(30, HisDeptNamePinyin);
        }
 
        String HisDeptNamePinyinAbb = entity.getHisDeptNamePinyinAbb();
        if (HisDeptNamePinyinAbb != null) {
            stmt.bindString(31, HisDeptNamePinyinAbb);
        }
 
        String GroupNamePinyin = entity.getGroupNamePinyin();
        if (GroupNamePinyin != null) {
            stmt.bindString(32, GroupNamePinyin);
        }
 
        String GroupNamePinyinAbb = entity.getGroupNamePinyinAbb();
        if (GroupNamePinyinAbb != null) {
            stmt.bindString(33, GroupNamePinyinAbb);
        }
    }

    /**
     * Twin of the DatabaseStatement overload, for an Android SQLiteStatement. greenDAO picks
     * between the two by the statement it holds, so both must bind identical fields at identical
     * indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DtoGroupedDepartment entity) {
        stmt.clearBindings();
        // Example: an entity with Id 7 binds 7 to parameter 1, and readEntity later reads it back
        // from offset+0.
        stmt.bindLong(1, entity.getId());
 
        String AppId = entity.getAppId();
        if (AppId != null) {
            stmt.bindString(2, AppId);
        }
        stmt.bindLong(3, entity.getParentId());
 
        String GroupName = entity.getGroupName();
        if (GroupName != null) {
            stmt.bindString(4, GroupName);
        }
 
        String ParentName = entity.getParentName();
        if (ParentName != null) {
            stmt.bindString(5, ParentName);
        }
 
        String ParentNamePinyin = entity.getParentNamePinyin();
        if (ParentNamePinyin != null) {
            stmt.bindString(6, ParentNamePinyin);
        }
 
        String ParentNamePinyinAbb = entity.getParentNamePinyinAbb();
        if (ParentNamePinyinAbb != null) {
            stmt.bindString(7, ParentNamePinyinAbb);
        }
 
        String GroupType = entity.getGroupType();
        if (GroupType != null) {
            stmt.bindString(8, GroupType);
        }
 
        String GroupDescription = entity.getGroupDescription();
        if (GroupDescription != null) {
            stmt.bindString(9, GroupDescription);
        }
        // Example: Status 1 and DeptId 30 are bound to parameters 10 and 11.
        stmt.bindLong(10, entity.getStatus());
        stmt.bindLong(11, entity.getDeptId());
 
        String ParentCode = entity.getParentCode();
        if (ParentCode != null) {
            stmt.bindString(12, ParentCode);
        }
 
        String HisDeptCode = entity.getHisDeptCode();
        if (HisDeptCode != null) {
            stmt.bindString(13, HisDeptCode);
        }
 
        String HisDeptName = entity.getHisDeptName();
        if (HisDeptName != null) {
            stmt.bindString(14, HisDeptName);
        }
 
        String DisplayName = entity.getDisplayName();
        if (DisplayName != null) {
            stmt.bindString(15, DisplayName);
        }
 
        String DeptDescription = entity.getDeptDescription();
        if (DeptDescription != null) {
            stmt.bindString(16, DeptDescription);
        }
 
        String HospitalArea = entity.getHospitalArea();
        if (HospitalArea != null) {
            stmt.bindString(17, HospitalArea);
        }
 
        String ImageUrl = entity.getImageUrl();
        if (ImageUrl != null) {
            stmt.bindString(18, ImageUrl);
        }
 
        String IsCharacteristic = entity.getIsCharacteristic();
        if (IsCharacteristic != null) {
            stmt.bindString(19, IsCharacteristic);
        }
 
        String IsClinical = entity.getIsClinical();
        if (IsClinical != null) {
            stmt.bindString(20, IsClinical);
        }
 
        String IsExecutive = entity.getIsExecutive();
        if (IsExecutive != null) {
            stmt.bindString(21, IsExecutive);
        }
 
        String IsMedical = entity.getIsMedical();
        if (IsMedical != null) {
            stmt.bindString(22, IsMedical);
        }
 
        String IsRegister = entity.getIsRegister();
        if (IsRegister != null) {
            stmt.bindString(23, IsRegister);
        }
 
        String IsSurgery = entity.getIsSurgery();
        if (IsSurgery != null) {
            stmt.bindString(24, IsSurgery);
        }
 
        String IsTreatMent = entity.getIsTreatMent();
        if (IsTreatMent != null) {
            stmt.bindString(25, IsTreatMent);
        }
 
        String IsVisit = entity.getIsVisit();
        if (IsVisit != null) {
            stmt.bindString(26, IsVisit);
        }
 
        String IsWard = entity.getIsWard();
        if (IsWard != null) {
            stmt.bindString(27, IsWard);
        }
 
        String Prompt = entity.getPrompt();
        if (Prompt != null) {
            stmt.bindString(28, Prompt);
        }
 
        String Sort = entity.getSort();
        if (Sort != null) {
            stmt.bindString(29, Sort);
        }
 
        String HisDeptNamePinyin = entity.getHisDeptNamePinyin();
        if (HisDeptNamePinyin != null) {
            stmt.bindString(30, HisDeptNamePinyin);
        }
 
        String HisDeptNamePinyinAbb = entity.getHisDeptNamePinyinAbb();
        if (HisDeptNamePinyinAbb != null) {
            stmt.bindString(31, HisDeptNamePinyinAbb);
        }
 
        String GroupNamePinyin = entity.getGroupNamePinyin();
        if (GroupNamePinyin != null) {
            stmt.bindString(32, GroupNamePinyin);
        }
 
        String GroupNamePinyinAbb = entity.getGroupNamePinyinAbb();
        if (GroupNamePinyinAbb != null) {
            stmt.bindString(33, GroupNamePinyinAbb);
        }
    }

    /**
     * No key column exists for a Void key, so nothing is read from the cursor and null is
     * returned.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new DtoGroupedDepartment from the columns starting at offset. The long and int
     * columns are read with getLong and getInt without an isNull check, relying on their NOT NULL
     * constraint, and each text column maps NULL to null. Example: with offset 2, Id comes from
     * column 2 and Sort from column 30.
     */
    @Override
    public DtoGroupedDepartment readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the ordinals, so the constructor's parameter order must
        // match the column order.
        DtoGroupedDepartment entity = new DtoGroupedDepartment( //
            cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // AppId
            cursor.getLong(offset + 2), // ParentId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // GroupName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ParentName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ParentNamePinyin
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ParentNamePinyinAbb
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // GroupType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // GroupDescription
            cursor.getInt(offset + 9), // Status
            cursor.getInt(offset + 10), // DeptId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ParentCode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // HisDeptCode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // HisDeptName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // DisplayName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // DeptDescription
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // HospitalArea
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ImageUrl
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // IsCharacteristic
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // IsClinical
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // IsExecutive
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // IsMedical
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // IsRegister
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // IsSurgery
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // IsTreatMent
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // IsVisit
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // IsWard
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // Prompt
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // Sort
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // HisDeptNamePinyin
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // HisDeptNamePinyinAbb
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // GroupNamePinyin
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32) // GroupNamePinyinAbb
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing object from the row at offset, using the same
     * positions as the constructor form. A column stored as NULL sets the matching field to null.
     */
    @Override
    public void readEntity(Cursor cursor, DtoGroupedDepartment entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setAppId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentId(cursor.getLong(offset + 2));
        entity.setGroupName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setParentName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setParentNamePinyin(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setParentNamePinyinAbb(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGroupType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGroupDescription(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.getInt(offset + 9));
        entity.setDeptId(cursor.getInt(offset + 10));
        entity.setParentCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHisDeptCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHisDeptName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDisplayName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDeptDescription(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setHospitalArea(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setImageUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsCharacteristic(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIsClinical(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsExecutive(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIsMedical(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIsRegister(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIsSurgery(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIsTreatMent(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setIsVisit(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIsWard(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPrompt(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // Sort comes back as exactly the text that was stored, with no conversion to a number.
        entity.setSort(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setHisDeptNamePinyin(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setHisDeptNamePinyinAbb(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setGroupNamePinyin(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setGroupNamePinyinAbb(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
     }

    /**
     * Discards the rowid from the insert and returns null; in particular, it does not copy the
     * rowid into Id.
     */
    @Override
    protected final Void updateKeyAfterInsert(DtoGroupedDepartment entity, long rowId) {
        return null;
    }
    
    /**
     * Returns null for every entity even though it has an Id field, because Id is not declared as
     * the key.
     */
    @Override
    public Void getKey(DtoGroupedDepartment entity) {
        return null;
    }

    /**
     * Returns false for every entity, so no group is seen as already holding a stored identity.
     */
    @Override
    public boolean hasKey(DtoGroupedDepartment entity) {
        return false;
    }

    /**
     * Returns a constant true, independent of any entity.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
