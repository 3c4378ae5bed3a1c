/*
 * Maps DoctorItem objects to rows of the DOCTOR_ITEM SQLite table through greenDAO's AbstractDao.
 * AbstractDao calls the hooks here to create and drop the table, to bind an entity's fields into a
 * prepared statement, and to rebuild entities from cursor rows. Three layouts must stay in step:
 * the Property ordinals, the column order in createTable, and the cursor offsets in both
 * readEntity methods, all running 0 to 26. Statement bind indices run 1 to 27, one higher, because
 * SQLite parameters are 1-based. The table has no primary key, so the key type is Void and each of
 * the four key hooks returns null or false.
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
 * The second type argument, Void, is the key type; it pairs with the key hooks below, which supply
 * no key value for any entity.
 */
public class DoctorItemDao extends AbstractDao<DoctorItem, Void> {

    /**
     * The same name is written out literally, in quotes, in createTable and dropTable, so a rename
     * must change all three places together.
     */
    public static final String TABLENAME = "DOCTOR_ITEM";

    /**
     * Properties of entity DoctorItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its ordinal, which is both the column's position
         * in createTable and the cursor offset read in readEntity. The false argument marks it as
         * not a primary key, and the last argument is the SQL column name used by query builders.
         * For example, DoctorLevelName is ordinal 0, is bound at parameter index 1 and is read
         * from offset + 0.
         */
        public final static Property DoctorLevelName = new Property(0, String.class, "DoctorLevelName", false,
                "DOCTOR_LEVEL_NAME");
        public final static Property DoctorId = new Property(1, String.class, "DoctorId", false, "DOCTOR_ID");
        public final static Property AppId = new Property(2, String.class, "AppId", false, "APP_ID");
        public final static Property WorkNum = new Property(3, String.class, "WorkNum", false, "WORK_NUM");
        public final static Property DoctorName = new Property(4, String.class, "DoctorName", false, "DOCTOR_NAME");
        public final static Property Title = new Property(5, String.class, "Title", false, "TITLE");
        public final static Property InputCode = new Property(6, String.class, "InputCode", false, "INPUT_CODE");
        public final static Property DoctorLevel = new Property(7, String.class, "DoctorLevel", false, "DOCTOR_LEVEL");
        public final static Property Profession = new Property(8, String.class, "Profession", false, "PROFESSION");
        public final static Property DeptId = new Property(9, String.class, "DeptId", false, "DEPT_ID");
        public final static Property CampusIds = new Property(10, String.class, "CampusIds", false, "CAMPUS_IDS");
        public final static Property ImageUrl = new Property(11, String.class, "ImageUrl", false, "IMAGE_URL");
        public final static Property Description = new Property(12, String.class, "Description", false, "DESCRIPTION");
        /**
         * Ordinals 13 to 18 are int fields stored in INTEGER NOT NULL columns, so they are bound
         * on every write and read with getInt without a null check.
         */
        public final static Property Status = new Property(13, int.class, "Status", false, "STATUS");
        public final static Property Sort = new Property(14, int.class, "Sort", false, "SORT");
        public final static Property IsExpertIntroduce = new Property(15, int.class, "IsExpertIntroduce", false,
                "IS_EXPERT_INTRODUCE");
        public final static Property IsConsult = new Property(16, int.class, "IsConsult", false, "IS_CONSULT");
        public final static Property IsLeaveMsg = new Property(17, int.class, "IsLeaveMsg", false, "IS_LEAVE_MSG");
        /**
         * Despite its name, Id is declared with primaryKey false, and its ID column has no PRIMARY
         * KEY clause, so it is an ordinary integer column that plays no part in the Void key
         * handling.
         */
        public final static Property Id = new Property(18, int.class, "Id", false, "ID");
        public final static Property CreateTime = new Property(19, String.class, "CreateTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(20, String.class, "UpdateTime", false, "UPDATE_TIME");

        /**
         * From ordinal 21 on, the property names start with a lower-case letter, unlike the
         * earlier ones, while the column names keep the same upper-case pattern; the names stand
         * as given.
         */
        public final static Property DoctorNamePinyin = new Property(21, String.class, "doctorNamePinyin", false,
                "DOCTOR_NAME_PINYIN");
        public final static Property DoctorNamePinyinAbb = new Property(22, String.class, "doctorNamePinyinAbb", false,
                "DOCTOR_NAME_PINYIN_ABB");
        public final static Property DeptNamePinyin = new Property(23, String.class, "deptNamePinyin", false,
                "DEPT_NAME_PINYIN");
        public final static Property DeptNamePinyinAbb = new Property(24, String.class, "deptNamePinyinAbb", false,
                "DEPT_NAME_PINYIN_ABB");
        public final static Property ProfessionPinyin = new Property(25, String.class, "professionPinyin", false,
                "PROFESSION_PINYIN");
        public final static Property ProfessionPinyinAbb = new Property(26, String.class, "professionPinyinAbb", false,
                "PROFESSION_PINYIN_ABB");
    }


    /**
     * Config-only form; the DAO is built from the DaoConfig without a DaoSession.
     */
    public DoctorItemDao(DaoConfig config) {
        super(config);
    }

    /**
     * Session-bound form; both the config and the session are handed on to AbstractDao.
     */
    public DoctorItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement reads CREATE TABLE IF NOT EXISTS "DOCTOR_ITEM"
        // (...), which leaves an existing table in place instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must match the Property ordinals. A new column has to go in at the
        // same position in Properties, in both bindValues methods and in both readEntity methods,
        // or values land in the wrong columns.
        db.execSQL("CREATE TABLE " + constraint + "\"DOCTOR_ITEM\" (" +
                "\"DOCTOR_LEVEL_NAME\" TEXT," + // 0: DoctorLevelName
                "\"DOCTOR_ID\" TEXT," + // 1: DoctorId
                "\"APP_ID\" TEXT," + // 2: AppId
                "\"WORK_NUM\" TEXT," + // 3: WorkNum
                "\"DOCTOR_NAME\" TEXT," + // 4: DoctorName
                "\"TITLE\" TEXT," + // 5: Title
                "\"INPUT_CODE\" TEXT," + // 6: InputCode
                "\"DOCTOR_LEVEL\" TEXT," + // 7: DoctorLevel
                "\"PROFESSION\" TEXT," + // 8: Profession
                "\"DEPT_ID\" TEXT," + // 9: DeptId
                "\"CAMPUS_IDS\" TEXT," + // 10: CampusIds
                "\"IMAGE_URL\" TEXT," + // 11: ImageUrl
                "\"DESCRIPTION\" TEXT," + // 12: Description
                "\"STATUS\" INTEGER NOT NULL ," + // 13: Status
                "\"SORT\" INTEGER NOT NULL ," + // 14: Sort
                "\"IS_EXPERT_INTRODUCE\" INTEGER NOT NULL ," + // 15: IsExpertIntroduce
                "\"IS_CONSULT\" INTEGER NOT NULL ," + // 16: IsConsult
                "\"IS_LEAVE_MSG\" INTEGER NOT NULL ," + // 17: IsLeaveMsg
                "\"ID\" INTEGER NOT NULL ," + // 18: Id
                "\"CREATE_TIME\" TEXT," + // 19: CreateTime
                "\"UPDATE_TIME\" TEXT," + // 20: UpdateTime
                "\"DOCTOR_NAME_PINYIN\" TEXT," + // 21: doctorNamePinyin
                "\"DOCTOR_NAME_PINYIN_ABB\" TEXT," + // 22: doctorNamePinyinAbb
                "\"DEPT_NAME_PINYIN\" TEXT," + // 23: deptNamePinyin
                "\"DEPT_NAME_PINYIN_ABB\" TEXT," + // 24: deptNamePinyinAbb
                "\"PROFESSION_PINYIN\" TEXT," + // 25: professionPinyin
                "\"PROFESSION_PINYIN_ABB\" TEXT" + // 26: professionPinyinAbb
                ");");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, the SQL reads DROP TABLE IF EXISTS "DOCTOR_ITEM", so a missing table
        // is not an error. With it false, dropping a table that does not exist makes execSQL
        // throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOCTOR_ITEM\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DoctorItem entity) {
        // A prepared statement keeps its earlier bindings, so clearing first resets every
        // parameter to NULL. The null checks below rely on this to store NULL for missing strings;
        // without it, a reused statement could write the previous entity's text into this row.
        stmt.clearBindings();

        // Each string field is bound only when it is non-null, at its ordinal plus one; a null
        // getter result leaves that parameter at NULL. For example, a null Title leaves index 6
        // unbound, so the TITLE column receives NULL.
        String DoctorLevelName = entity.getDoctorLevelName();
        if (DoctorLevelName != null) {
            stmt.bindString(1, DoctorLevelName);
        }

        String DoctorId = entity.getDoctorId();
        if (DoctorId != null) {
            stmt.bindString(2, DoctorId);
        }

        String AppId = entity.getAppId();
        if (AppId != null) {
            stmt.bindString(3, AppId);
        }

        String WorkNum = entity.getWorkNum();
        if (WorkNum != null) {
            stmt.bindString(4, WorkNum);
        }

        String DoctorName = entity.getDoctorName();
        if (DoctorName != null) {
            stmt.bindString(5, DoctorName);
        }

        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(6, Title);
        }

        String InputCode = entity.getInputCode();
        if (InputCode != null) {
            stmt.bindString(7, InputCode);
        }

        String DoctorLevel = entity.getDoctorLevel();
        if (DoctorLevel != null) {
            stmt.bindString(8, DoctorLevel);
        }

        String Profession = entity.getProfession();
        if (Profession != null) {
            stmt.bindString(9, Profession);
        }

        String DeptId = entity.getDeptId();
        if (DeptId != null) {
            stmt.bindString(10, DeptId);
        }

        String CampusIds = entity.getCampusIds();
        if (CampusIds != null) {
            stmt.bindString(11, CampusIds);
        }

        String ImageUrl = entity.getImageUrl();
        if (ImageUrl != null) {
            stmt.bindString(12, ImageUrl);
        }

        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(13, Description);
        }
        // The int fields are bound without a check through bindLong, which widens int to long. A
        // primitive cannot be null, which fits their NOT NULL columns.
        stmt.bindLong(14, entity.getStatus());
        stmt.bindLong(15, entity.getSort());
        stmt.bindLong(16, entity.getIsExpertIntroduce());
        stmt.bindLong(17, entity.getIsConsult());
        stmt.bindLong(18, entity.getIsLeaveMsg());
        // Id goes into parameter 19 as ordinary column data; no generated row id is read back into
        // the entity anywhere in this class.
        stmt.bindLong(19, entity.getId());

        // String handling resumes at ordinal 19 with the same skip-on-null rule, so the bind
        // indices continue at 20 through 27.
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(20, CreateTime);
        }

        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(21, UpdateTime);
        }

        String doctorNamePinyin = entity.getDoctorNamePinyin();
        if (doctorNamePinyin != null) {
            stmt.bindString(22, doctorNamePinyin);
        }

        String doctorNamePinyinAbb = entity.getDoctorNamePinyinAbb();
        if (doctorNamePinyinAbb != null) {
            stmt.bindString(23, doctorNamePinyinAbb);
        }

        String deptNamePinyin = entity.getDeptNamePinyin();
        if (deptNamePinyin != null) {
            stmt.bindString(24, deptNamePinyin);
        }

        String deptNamePinyinAbb = entity.getDeptNamePinyinAbb();
        if (deptNamePinyinAbb != null) {
            stmt.bindString(25, deptNamePinyinAbb);
        }

        String professionPinyin = entity.getProfessionPinyin();
        if (professionPinyin != null) {
            stmt.bindString(26, professionPinyin);
        }

        String professionPinyinAbb = entity.getProfessionPinyinAbb();
        if (professionPinyinAbb != null) {
            stmt.bindString(27, professionPinyinAbb);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DoctorItem entity) {
        // These are the same bindings as in the SQLiteStatement overload, written through
        // greenDAO's DatabaseStatement wrapper. The two methods must be edited together, or rows
        // written along one path differ from rows written along the other.
        stmt.clearBindings();

        String DoctorLevelName = entity.getDoctorLevelName();
        if (DoctorLevelName != null) {
            stmt.bindString(1, DoctorLevelName);
        }

        String DoctorId = entity.getDoctorId();
        if (DoctorId != null) {
            stmt.bindString(2, DoctorId);
        }

        String AppId = entity.getAppId();
        if (AppId != null) {
            stmt.bindString(3, AppId);
        }

        String WorkNum = entity.getWorkNum();
        if (WorkNum != null) {
            stmt.bindString(4, WorkNum);
        }

        String DoctorName = entity.getDoctorName();
        if (DoctorName != null) {
            stmt.bindString(5, DoctorName);
        }

        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(6, Title);
        }

        String InputCode = entity.getInputCode();
        if (InputCode != null) {
            stmt.bindString(7, InputCode);
        }

        String DoctorLevel = entity.getDoctorLevel();
        if (DoctorLevel != null) {
            stmt.bindString(8, DoctorLevel);
        }

        String Profession = entity.getProfession();
        if (Profession != null) {
            stmt.bindString(9, Profession);
        }

        String DeptId = entity.getDeptId();
        if (DeptId != null) {
            stmt.bindString(10, DeptId);
        }

        String CampusIds = entity.getCampusIds();
        if (CampusIds != null) {
            stmt.bindString(11, CampusIds);
        }

        String ImageUrl = entity.getImageUrl();
        if (ImageUrl != null) {
            stmt.bindString(12, ImageUrl);
        }

        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(13, Description);
        }
        stmt.bindLong(14, entity.getStatus());
        stmt.bindLong(15, entity.getSort());
        stmt.bindLong(16, entity.getIsExpertIntroduce());
        stmt.bindLong(17, entity.getIsConsult());
        stmt.bindLong(18, entity.getIsLeaveMsg());
        stmt.bindLong(19, entity.getId());

        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(20, CreateTime);
        }

        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(21, UpdateTime);
        }

        String doctorNamePinyin = entity.getDoctorNamePinyin();
        if (doctorNamePinyin != null) {
            stmt.bindString(22, doctorNamePinyin);
        }

        String doctorNamePinyinAbb = entity.getDoctorNamePinyinAbb();
        if (doctorNamePinyinAbb != null) {
            stmt.bindString(23, doctorNamePinyinAbb);
        }

        String deptNamePinyin = entity.getDeptNamePinyin();
        if (deptNamePinyin != null) {
            stmt.bindString(24, deptNamePinyin);
        }

        String deptNamePinyinAbb = entity.getDeptNamePinyinAbb();
        if (deptNamePinyinAbb != null) {
            stmt.bindString(25, deptNamePinyinAbb);
        }

        String professionPinyin = entity.getProfessionPinyin();
        if (professionPinyin != null) {
            stmt.bindString(26, professionPinyin);
        }

        String professionPinyinAbb = entity.getProfessionPinyinAbb();
        if (professionPinyinAbb != null) {
            stmt.bindString(27, professionPinyinAbb);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Rows carry no key, so nothing is read from the cursor, and the result is null for any
        // offset.
        return null;
    }
    
    /**
     * @inheritdoc
     */
    @Override
    public DoctorItem readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the cursor's current row, starting at offset, the column where
        // this table's columns begin. String columns map SQL NULL to Java null, and int columns go
        // through getInt. The argument order must match the DoctorItem constructor's parameter
        // order exactly; most arguments are Strings, so swapping two of them would still compile
        // and would silently mix up fields.
        DoctorItem entity = new DoctorItem( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // DoctorLevelName
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // DoctorId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // AppId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // WorkNum
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // DoctorName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Title
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // InputCode
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // DoctorLevel
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Profession
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // DeptId
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // CampusIds
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ImageUrl
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Description
                cursor.getInt(offset + 13), // Status
                cursor.getInt(offset + 14), // Sort
                cursor.getInt(offset + 15), // IsExpertIntroduce
                cursor.getInt(offset + 16), // IsConsult
                cursor.getInt(offset + 17), // IsLeaveMsg
                cursor.getInt(offset + 18), // Id
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // CreateTime
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // UpdateTime
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // doctorNamePinyin
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // doctorNamePinyinAbb
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // deptNamePinyin
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // deptNamePinyinAbb
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // professionPinyin
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // professionPinyinAbb
        );
        // The entity returned here has no key attached, since readKey and getKey yield null.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, DoctorItem entity, int offset) {
        // Overwrites every field of an existing entity from the row instead of allocating a new
        // one. It uses the same offsets as the constructor-based readEntity, and the two must
        // change together.
        entity.setDoctorLevelName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDoctorId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAppId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWorkNum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDoctorName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInputCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDoctorLevel(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProfession(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDeptId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCampusIds(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setImageUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDescription(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // These getInt reads have no null check. The NOT NULL columns from createTable keep NULL
        // out of these positions for rows in that table.
        entity.setStatus(cursor.getInt(offset + 13));
        entity.setSort(cursor.getInt(offset + 14));
        entity.setIsExpertIntroduce(cursor.getInt(offset + 15));
        entity.setIsConsult(cursor.getInt(offset + 16));
        entity.setIsLeaveMsg(cursor.getInt(offset + 17));
        entity.setId(cursor.getInt(offset + 18));
        // String reads resume at offset 19 and run to 26, each mapping SQL NULL back to a null
        // field.
        entity.setCreateTime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setUpdateTime(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));

        entity.setDoctorNamePinyin(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDoctorNamePinyinAbb(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setDeptNamePinyin(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDeptNamePinyinAbb(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setProfessionPinyin(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setProfessionPinyinAbb(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
    }
    
    /**
     * @inheritdoc
     */
    @Override
    protected final Void updateKeyAfterInsert(DoctorItem entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(DoctorItem entity) {
        // Returns null for any entity, in line with the Void key type.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(DoctorItem entity) {
        // Reports that no entity holds a key, whatever value its Id field contains.
        return false;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks DoctorItem entities as updateable for AbstractDao's update
        // operations.
        return true;
    }

}
