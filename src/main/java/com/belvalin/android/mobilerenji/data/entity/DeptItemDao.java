/*
 * Maps DeptItem objects to rows of the DEPT_ITEM SQLite table for greenDAO and back again. One
 * column order is shared by four places: the Properties ordinals, the column list in createTable,
 * the 1-based parameter indices in both bindValues methods, and the offset-relative cursor
 * positions in both readEntity methods. Editing a column in one place needs the same edit in all
 * four. The table has no key column, so the key type is Void, getKey and readKey return null, and
 * hasKey reports false for every entity. createTable must have run on a database before any row is
 * bound or read.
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
 * DAO for table "DEPT_ITEM".
*/
public class DeptItemDao extends AbstractDao<DeptItem, Void> {

    /**
     * Name of the table; createTable and dropTable repeat it as a quoted literal, so a rename has
     * to change those strings too.
     */
    public static final String TABLENAME = "DEPT_ITEM";

    /**
     * Properties of entity DeptItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument of each Property is its 0-based column ordinal, which equals the
         * cursor position relative to offset and is one less than the bind index. The false flag
         * marks the column as not a primary key; the last argument is the SQL column name. Id is
         * stored with the other columns and is not used as a key.
         */
        public final static Property Id = new Property(0, int.class, "Id", false, "ID");
        public final static Property AppId = new Property(1, String.class, "AppId", false, "APP_ID");
        public final static Property HisDeptCode = new Property(2, String.class, "HisDeptCode", false, "HIS_DEPT_CODE");
        public final static Property ParentCode = new Property(3, String.class, "ParentCode", false, "PARENT_CODE");
        public final static Property HisDeptName = new Property(4, String.class, "HisDeptName", false, "HIS_DEPT_NAME");
        public final static Property DisPlayName = new Property(5, String.class, "DisPlayName", false, "DIS_PLAY_NAME");
        public final static Property DeptGroupType = new Property(6, String.class, "DeptGroupType", false, "DEPT_GROUP_TYPE");
        public final static Property Description = new Property(7, String.class, "Description", false, "DESCRIPTION");
        public final static Property Prompt = new Property(8, String.class, "Prompt", false, "PROMPT");
        public final static Property IsClinical = new Property(9, String.class, "IsClinical", false, "IS_CLINICAL");
        public final static Property IsVisit = new Property(10, String.class, "IsVisit", false, "IS_VISIT");
        public final static Property IsCharacteristic = new Property(11, String.class, "IsCharacteristic", false, "IS_CHARACTERISTIC");
        public final static Property ImageUrl = new Property(12, String.class, "ImageUrl", false, "IMAGE_URL");
        public final static Property IsRegister = new Property(13, String.class, "IsRegister", false, "IS_REGISTER");
        public final static Property IsMedical = new Property(14, String.class, "IsMedical", false, "IS_MEDICAL");
        public final static Property IsWard = new Property(15, String.class, "IsWard", false, "IS_WARD");
        public final static Property IsSurgery = new Property(16, String.class, "IsSurgery", false, "IS_SURGERY");
        public final static Property IsTreatMent = new Property(17, String.class, "IsTreatMent", false, "IS_TREAT_MENT");
        public final static Property IsExecutive = new Property(18, String.class, "IsExecutive", false, "IS_EXECUTIVE");
        public final static Property Sort = new Property(19, int.class, "Sort", false, "SORT");
        public final static Property Status = new Property(20, int.class, "Status", false, "STATUS");
        /**
         * The third argument is the entity property name exactly as written, so these four start
         * lowercase while the others start uppercase; the column names follow the same uppercase
         * underscore pattern either way.
         */
        public final static Property DeptNamePinyin = new Property(21, String.class, "deptNamePinyin", false, "DEPT_NAME_PINYIN");
        public final static Property DeptNamePinyinAbb = new Property(22, String.class, "deptNamePinyinAbb", false, "DEPT_NAME_PINYIN_ABB");
        public final static Property DeptGroupTypePinyin = new Property(23, String.class, "deptGroupTypePinyin", false, "DEPT_GROUP_TYPE_PINYIN");
        public final static Property DeptGroupTypePinyinAbb = new Property(24, String.class, "deptGroupTypePinyinAbb", false, "DEPT_GROUP_TYPE_PINYIN_ABB");
    }


    /**
     * Builds the DAO from its configuration alone, without a session.
     */
    public DeptItemDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the first constructor but also passes the owning DaoSession to the base class.
     */
    public DeptItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the keywords apart; with ifNotExists true the SQL begins CREATE
        // TABLE IF NOT EXISTS "DEPT_ITEM" (, and with false it begins CREATE TABLE "DEPT_ITEM" (
        // and fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID, SORT and STATUS are NOT NULL, matching the three primitive int fields; every
        // other column is nullable TEXT. There is no PRIMARY KEY or UNIQUE clause, so SQLite keeps
        // its own implicit rowid and two rows may hold the same ID.
        db.execSQL("CREATE TABLE " + constraint + "\"DEPT_ITEM\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: Id
                "\"APP_ID\" TEXT," + // 1: AppId
                "\"HIS_DEPT_CODE\" TEXT," + // 2: HisDeptCode
                "\"PARENT_CODE\" TEXT," + // 3: ParentCode
                "\"HIS_DEPT_NAME\" TEXT," + // 4: HisDeptName
                "\"DIS_PLAY_NAME\" TEXT," + // 5: DisPlayName
                "\"DEPT_GROUP_TYPE\" TEXT," + // 6: DeptGroupType
                "\"DESCRIPTION\" TEXT," + // 7: Description
                "\"PROMPT\" TEXT," + // 8: Prompt
                "\"IS_CLINICAL\" TEXT," + // 9: IsClinical
                "\"IS_VISIT\" TEXT," + // 10: IsVisit
                "\"IS_CHARACTERISTIC\" TEXT," + // 11: IsCharacteristic
                "\"IMAGE_URL\" TEXT," + // 12: ImageUrl
                "\"IS_REGISTER\" TEXT," + // 13: IsRegister
                "\"IS_MEDICAL\" TEXT," + // 14: IsMedical
                "\"IS_WARD\" TEXT," + // 15: IsWard
                "\"IS_SURGERY\" TEXT," + // 16: IsSurgery
                "\"IS_TREAT_MENT\" TEXT," + // 17: IsTreatMent
                "\"IS_EXECUTIVE\" TEXT," + // 18: IsExecutive
                "\"SORT\" INTEGER NOT NULL ," + // 19: Sort
                "\"STATUS\" INTEGER NOT NULL ," + // 20: Status
                "\"DEPT_NAME_PINYIN\" TEXT," + // 21: deptNamePinyin
                "\"DEPT_NAME_PINYIN_ABB\" TEXT," + // 22: deptNamePinyinAbb
                "\"DEPT_GROUP_TYPE_PINYIN\" TEXT," + // 23: deptGroupTypePinyin
                "\"DEPT_GROUP_TYPE_PINYIN_ABB\" TEXT);"); // 24: deptGroupTypePinyinAbb
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "DEPT_ITEM", which does nothing when
        // the table is absent; with false a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEPT_ITEM\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from one entity through greenDAO's Database wrapper; it
     * must stay identical to the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DeptItem entity) {
        // A null string field is skipped rather than bound. Clearing first makes each skipped
        // parameter NULL instead of a value left over from an earlier binding of the same
        // statement.
        stmt.clearBindings();
        // Parameter 1 is column ordinal 0; the int id is widened to long, and being primitive it
        // always satisfies the NOT NULL column.
        stmt.bindLong(1, entity.getId());
 
        String AppId = entity.getAppId();
        // When AppId is null, parameter 2 stays unbound after the clear above, so the row stores
        // SQL NULL. Every string field below follows the same rule at its own index.
        if (AppId != null) {
            stmt.bindString(2, AppId);
        }
 
        String HisDeptCode = entity.getHisDeptCode();
        if (HisDeptCode != null) {
            stmt.bindString(3, HisDeptCode);
        }
 
        String ParentCode = entity.getParentCode();
        if (ParentCode != null) {
            stmt.bindString(4, ParentCode);
        }
 
        String HisDeptName = entity.getHisDeptName();
        if (HisDeptName != null) {
            stmt.bindString(5, HisDeptName);
        }
 
        String DisPlayName = entity.getDisPlayName();
        if (DisPlayName != null) {
            stmt.bindString(6, DisPlayName);
        }
 
        String DeptGroupType = entity.getDeptGroupType();
        if (DeptGroupType != null) {
            stmt.bindString(7, DeptGroupType);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(8, Description);
        }
 
        String Prompt = entity.getPrompt();
        if (Prompt != null) {
            stmt.bindString(9, Prompt);
        }
 
        String IsClinical = entity.getIsClinical();
        if (IsClinical != null) {
            stmt.bindString(10, IsClinical);
        }
 
        String IsVisit = entity.getIsVisit();
        if (IsVisit != null) {
            stmt.bindString(11, IsVisit);
        }
 
        String IsCharacteristic = entity.getIsCharacteristic();
        if (IsCharacteristic != null) {
            stmt.bindString(12, IsCharacteristic);
        }
 
        String ImageUrl = entity.getImageUrl();
        if (ImageUrl != null) {
            stmt.bindString(13, ImageUrl);
        }
 
        String IsRegister = entity.getIsRegister();
        if (IsRegister != null) {
            stmt.bindString(14, IsRegister);
        }
 
        String IsMedical = entity.getIsMedical();
        if (IsMedical != null) {
            stmt.bindString(15, IsMedical);
        }
 
        String IsWard = entity.getIsWard();
        if (IsWard != null) {
            stmt.bindString(16, IsWard);
        }
 
        String IsSurgery = entity.getIsSurgery();
        if (IsSurgery != null) {
            stmt.bindString(17, IsSurgery);
        }
 
        String IsTreatMent = entity.getIsTreatMent();
        if (IsTreatMent != null) {
            stmt.bindString(18, IsTreatMent);
        }
 
        String IsExecutive = entity.getIsExecutive();
        if (IsExecutive != null) {
            stmt.bindString(19, IsExecutive);
        }
        // Sort and Status are primitive ints, so they are bound on every call with no null check
        // and always satisfy their NOT NULL columns. Parameters 20 and 21 are ordinals 19 and 20.
        stmt.bindLong(20, entity.getSort());
        stmt.bindLong(21, entity.getStatus());
 
        // The four trailing string fields take parameters 22 to 25, which are Properties ordinals
        // 21 to 24; a new column must continue this numbering in both bindValues overloads.
        String deptNamePinyin = entity.getDeptNamePinyin();
        if (deptNamePinyin != null) {
            stmt.bindString(22, deptNamePinyin);
        }
 
        String deptNamePinyinAbb = entity.getDeptNamePinyinAbb();
        if (deptNamePinyinAbb != null) {
            stmt.bindString(23, deptNamePinyinAbb);
        }
 
        String deptGroupTypePinyin = entity.getDeptGroupTypePinyin();
        if (deptGroupTypePinyin != null) {
            stmt.bindString(24, deptGroupTypePinyin);
        }
 
        String deptGroupTypePinyinAbb = entity.getDeptGroupTypePinyinAbb();
        if (deptGroupTypePinyinAbb != null) {
            stmt.bindString(25, deptGroupTypePinyinAbb);
        }
    }

    /**
     * Same binding as the overload above, for a raw Android SQLiteStatement. Every index and null
     * check must match it, or rows written through one statement type will differ from those
     * written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeptItem entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String AppId = entity.getAppId();
        if (AppId != null) {
            stmt.bindString(2, AppId);
        }
 
        String HisDeptCode = entity.getHisDeptCode();
        if (HisDeptCode != null) {
            stmt.bindString(3, HisDeptCode);
        }
 
        String ParentCode = entity.getParentCode();
        if (ParentCode != null) {
            stmt.bindString(4, ParentCode);
        }
 
        String HisDeptName = entity.getHisDeptName();
        if (HisDeptName != null) {
            stmt.bindString(5, HisDeptName);
        }
 
        String DisPlayName = entity.getDisPlayName();
        if (DisPlayName != null) {
            stmt.bindString(6, DisPlayName);
        }
 
        String DeptGroupType = entity.getDeptGroupType();
        if (DeptGroupType != null) {
            stmt.bindString(7, DeptGroupType);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(8, Description);
        }
 
        String Prompt = entity.getPrompt();
        if (Prompt != null) {
            stmt.bindString(9, Prompt);
        }
 
        String IsClinical = entity.getIsClinical();
        if (IsClinical != null) {
            stmt.bindString(10, IsClinical);
        }
 
        String IsVisit = entity.getIsVisit();
        if (IsVisit != null) {
            stmt.bindString(11, IsVisit);
        }
 
        String IsCharacteristic = entity.getIsCharacteristic();
        if (IsCharacteristic != null) {
            stmt.bindString(12, IsCharacteristic);
        }
 
        String ImageUrl = entity.getImageUrl();
        if (ImageUrl != null) {
            stmt.bindString(13, ImageUrl);
        }
 
        String IsRegister = entity.getIsRegister();
        if (IsRegister != null) {
            stmt.bindString(14, IsRegister);
        }
 
        String IsMedical = entity.getIsMedical();
        if (IsMedical != null) {
            stmt.bindString(15, IsMedical);
        }
 
        String IsWard = entity.getIsWard();
        if (IsWard != null) {
            stmt.bindString(16, IsWard);
        }
 
        String IsSurgery = entity.getIsSurgery();
        if (IsSurgery != null) {
            stmt.bindString(17, IsSurgery);
        }
 
        String IsTreatMent = entity.getIsTreatMent();
        if (IsTreatMent != null) {
            stmt.bindString(18, IsTreatMent);
        }
 
        String IsExecutive = entity.getIsExecutive();
        if (IsExecutive != null) {
            stmt.bindString(19, IsExecutive);
        }
        stmt.bindLong(20, entity.getSort());
        stmt.bindLong(21, entity.getStatus());
 
        String deptNamePinyin = entity.getDeptNamePinyin();
        if (deptNamePinyin != null) {
            stmt.bindString(22, deptNamePinyin);
        }
 
        String deptNamePinyinAbb = entity.getDeptNamePinyinAbb();
        if (deptNamePinyinAbb != null) {
            stmt.bindString(23, deptNamePinyinAbb);
        }
 
        String deptGroupTypePinyin = entity.getDeptGroupTypePinyin();
        if (deptGroupTypePinyin != null) {
            stmt.bindString(24, deptGroupTypePinyin);
        }
 
        String deptGroupTypePinyinAbb = entity.getDeptGroupTypePinyinAbb();
        if (deptGroupTypePinyinAbb != null) {
            stmt.bindString(25, deptGroupTypePinyinAbb);
        }
    }

    /**
     * The table has no key column, so there is nothing to read and null is returned for any cursor
     * and offset.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from the current cursor row, reading 25 columns that start at offset. A
     * nonzero offset lets these columns sit after other columns in a wider result.
     */
    @Override
    public DeptItem readEntity(Cursor cursor, int offset) {
        // Constructor arguments are positional and follow the column order. For example, with
        // offset 3 AppId is read from cursor column 4. Each string column is checked with isNull
        // so SQL NULL becomes a Java null rather than whatever getString would return.
        DeptItem entity = new DeptItem( //
            cursor.getInt(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // AppId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // HisDeptCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ParentCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // HisDeptName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // DisPlayName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // DeptGroupType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Description
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Prompt
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // IsClinical
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // IsVisit
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // IsCharacteristic
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ImageUrl
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // IsRegister
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // IsMedical
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // IsWard
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // IsSurgery
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // IsTreatMent
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // IsExecutive
            cursor.getInt(offset + 19), // Sort
            cursor.getInt(offset + 20), // Status
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // deptNamePinyin
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // deptNamePinyinAbb
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // deptGroupTypePinyin
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // deptGroupTypePinyinAbb
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor row, using the same offsets as
     * the constructor-based readEntity, so an object can be refreshed in place without allocating.
     */
    @Override
    public void readEntity(Cursor cursor, DeptItem entity, int offset) {
        // Id, and Sort and Status below, are read with getInt without an isNull check; the NOT
        // NULL schema keeps these columns from being NULL.
        entity.setId(cursor.getInt(offset + 0));
        entity.setAppId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHisDeptCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHisDeptName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDisPlayName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeptGroupType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDescription(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPrompt(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsClinical(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsVisit(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsCharacteristic(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setImageUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsRegister(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsMedical(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsWard(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsSurgery(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsTreatMent(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsExecutive(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSort(cursor.getInt(offset + 19));
        entity.setStatus(cursor.getInt(offset + 20));
        entity.setDeptNamePinyin(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDeptNamePinyinAbb(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setDeptGroupTypePinyin(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDeptGroupTypePinyinAbb(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    /**
     * With no key property there is nothing to copy back after an insert, so the rowId SQLite
     * assigned is ignored and null is returned.
     */
    @Override
    protected final Void updateKeyAfterInsert(DeptItem entity, long rowId) {
        return null;
    }
    
    /**
     * Every entity yields a null key, since the table defines none.
     */
    @Override
    public Void getKey(DeptItem entity) {
        return null;
    }

    /**
     * Always false, because the entity has no key; greenDAO is told no DeptItem can be identified
     * by key.
     */
    @Override
    public boolean hasKey(DeptItem entity) {
        return false;
    }

    /**
     * Returning true lets greenDAO run update statements for this entity type rather than treating
     * it as read-only.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
