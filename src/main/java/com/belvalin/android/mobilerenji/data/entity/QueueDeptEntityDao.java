/*
 * Maps QueueDeptEntity objects to and from rows of the QUEUE_DEPT_ENTITY SQLite table through
 * greenDAO's AbstractDao, which calls these methods when writing and reading. Properties fixes
 * each field's ordinal and column name, and createTable lays the columns out in that same order.
 * The two bindValues methods put an entity into statement parameters at index ordinal + 1, and the
 * readEntity methods read cursor column offset + ordinal back. The entity has no key: the key type
 * is Void and the key methods return null or false, so no row id is kept on the entity. A column
 * that is added or moved must be changed in all of these places together.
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
 * DAO for table "QUEUE_DEPT_ENTITY".
*/
public class QueueDeptEntityDao extends AbstractDao<QueueDeptEntity, Void> {

    /**
     * Table name; createTable and dropTable repeat the same name literally inside their SQL
     * strings, so a rename has to be made in all three places.
     */
    public static final String TABLENAME = "QUEUE_DEPT_ENTITY";

    /**
     * Properties of entity QueueDeptEntity.
    */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, a primary-key flag (false for
         * every entry here) and its column name. The ordinal is the position used everywhere else:
         * bind index is ordinal + 1 and cursor column is offset + ordinal. For example, Status has
         * ordinal 10, binds at 11 and reads from offset + 10.
         */
        public final static Property AppId = new Property(0, java.lang.String.class, "AppId", false, "APP_ID");
        public final static Property ParentCode = new Property(1, java.lang.String.class, "ParentCode", false, "PARENT_CODE");
        public final static Property ParentName = new Property(2, java.lang.String.class, "ParentName", false, "PARENT_NAME");
        public final static Property HisDeptCode = new Property(3, java.lang.String.class, "HisDeptCode", false, "HIS_DEPT_CODE");
        public final static Property HisDeptName = new Property(4, java.lang.String.class, "HisDeptName", false, "HIS_DEPT_NAME");
        public final static Property DisplayName = new Property(5, java.lang.String.class, "DisplayName", false, "DISPLAY_NAME");
        public final static Property HisDeptGroupType = new Property(6, java.lang.String.class, "HisDeptGroupType", false, "HIS_DEPT_GROUP_TYPE");
        public final static Property Description = new Property(7, java.lang.String.class, "Description", false, "DESCRIPTION");
        public final static Property RegisterType = new Property(8, java.lang.String.class, "RegisterType", false, "REGISTER_TYPE");
        public final static Property AppointmentType = new Property(9, java.lang.String.class, "AppointmentType", false, "APPOINTMENT_TYPE");
        /**
         * Status, HasSchedule (ordinal 12) and Sort (ordinal 23) are Java primitives, matching the
         * three INTEGER NOT NULL columns; every other property is a nullable String in a TEXT
         * column.
         */
        public final static Property Status = new Property(10, int.class, "Status", false, "STATUS");
        public final static Property ImageUrl = new Property(11, java.lang.String.class, "ImageUrl", false, "IMAGE_URL");
        /**
         * HasSchedule is a boolean kept in an integer column: it is written as 1 or 0 and read
         * back as true for any nonzero value.
         */
        public final static Property HasSchedule = new Property(12, boolean.class, "HasSchedule", false, "HAS_SCHEDULE");
        public final static Property Prompt = new Property(13, java.lang.String.class, "Prompt", false, "PROMPT");
        public final static Property IsClinical = new Property(14, java.lang.String.class, "IsClinical", false, "IS_CLINICAL");
        public final static Property IsVisit = new Property(15, java.lang.String.class, "IsVisit", false, "IS_VISIT");
        public final static Property IsCharacteristic = new Property(16, java.lang.String.class, "IsCharacteristic", false, "IS_CHARACTERISTIC");
        public final static Property IsRegister = new Property(17, java.lang.String.class, "IsRegister", false, "IS_REGISTER");
        public final static Property IsMedical = new Property(18, java.lang.String.class, "IsMedical", false, "IS_MEDICAL");
        public final static Property IsWard = new Property(19, java.lang.String.class, "IsWard", false, "IS_WARD");
        public final static Property IsSurgery = new Property(20, java.lang.String.class, "IsSurgery", false, "IS_SURGERY");
        public final static Property IsTreatMent = new Property(21, java.lang.String.class, "IsTreatMent", false, "IS_TREAT_MENT");
        public final static Property IsExecutive = new Property(22, java.lang.String.class, "IsExecutive", false, "IS_EXECUTIVE");
        public final static Property Sort = new Property(23, int.class, "Sort", false, "SORT");
        public final static Property HisDeptNamePinyin = new Property(24, java.lang.String.class, "HisDeptNamePinyin", false, "HIS_DEPT_NAME_PINYIN");
        public final static Property HisDeptNamePinyinAbb = new Property(25, java.lang.String.class, "HisDeptNamePinyinAbb", false, "HIS_DEPT_NAME_PINYIN_ABB");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession handed to AbstractDao.
     */
    public QueueDeptEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes both the config and the given DaoSession to AbstractDao.
     */
    public QueueDeptEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the prefix lets the statement run against a database that already
        // has the table without raising an error; without it, a second call fails because the
        // table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order, and only the three primitive fields are NOT NULL.
        // No column is a primary key and there is no unique constraint, so identical rows can be
        // stored more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"QUEUE_DEPT_ENTITY\" (" +
                "\"APP_ID\" TEXT," + // 0: AppId
                "\"PARENT_CODE\" TEXT," + // 1: ParentCode
                "\"PARENT_NAME\" TEXT," + // 2: ParentName
                "\"HIS_DEPT_CODE\" TEXT," + // 3: HisDeptCode
                "\"HIS_DEPT_NAME\" TEXT," + // 4: HisDeptName
                "\"DISPLAY_NAME\" TEXT," + // 5: DisplayName
                "\"HIS_DEPT_GROUP_TYPE\" TEXT," + // 6: HisDeptGroupType
                "\"DESCRIPTION\" TEXT," + // 7: Description
                "\"REGISTER_TYPE\" TEXT," + // 8: RegisterType
                "\"APPOINTMENT_TYPE\" TEXT," + // 9: AppointmentType
                "\"STATUS\" INTEGER NOT NULL ," + // 10: Status
                "\"IMAGE_URL\" TEXT," + // 11: ImageUrl
                "\"HAS_SCHEDULE\" INTEGER NOT NULL ," + // 12: HasSchedule
                "\"PROMPT\" TEXT," + // 13: Prompt
                "\"IS_CLINICAL\" TEXT," + // 14: IsClinical
                "\"IS_VISIT\" TEXT," + // 15: IsVisit
                "\"IS_CHARACTERISTIC\" TEXT," + // 16: IsCharacteristic
                "\"IS_REGISTER\" TEXT," + // 17: IsRegister
                "\"IS_MEDICAL\" TEXT," + // 18: IsMedical
                "\"IS_WARD\" TEXT," + // 19: IsWard
                "\"IS_SURGERY\" TEXT," + // 20: IsSurgery
                "\"IS_TREAT_MENT\" TEXT," + // 21: IsTreatMent
                "\"IS_EXECUTIVE\" TEXT," + // 22: IsExecutive
                "\"SORT\" INTEGER NOT NULL ," + // 23: Sort
                "\"HIS_DEPT_NAME_PINYIN\" TEXT," + // 24: HisDeptNamePinyin
                "\"HIS_DEPT_NAME_PINYIN_ABB\" TEXT);"); // 25: HisDeptNamePinyinAbb
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is not there does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUEUE_DEPT_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Copies the entity into the parameters of a greenDAO DatabaseStatement; the SQLiteStatement
     * overload below does the same for Android's own statement type, so the two must stay
     * identical. Parameter indexes are 1-based, one past the Property ordinal.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QueueDeptEntity entity) {
        // Clearing first matters because a statement can be reused: a null String field skips its
        // bind, and without the clear that parameter would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // Nullable String fields are bound only when non-null; a parameter left unbound after the
        // clear is NULL, which the TEXT columns accept.
        String AppId = entity.getAppId();
        if (AppId != null) {
            stmt.bindString(1, AppId);
        }
 
        String ParentCode = entity.getParentCode();
        if (ParentCode != null) {
            stmt.bindString(2, ParentCode);
        }
 
        String ParentName = entity.getParentName();
        if (ParentName != null) {
            stmt.bindString(3, ParentName);
        }
 
        String HisDeptCode = entity.getHisDeptCode();
        if (HisDeptCode != null) {
            stmt.bindString(4, HisDeptCode);
        }
 
        String HisDeptName = entity.getHisDeptName();
        if (HisDeptName != null) {
            stmt.bindString(5, HisDeptName);
        }
 
        String DisplayName = entity.getDisplayName();
        if (DisplayName != null) {
            stmt.bindString(6, DisplayName);
        }
 
        String HisDeptGroupType = entity.getHisDeptGroupType();
        if (HisDeptGroupType != null) {
            stmt.bindString(7, HisDeptGroupType);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(8, Description);
        }
 
        String RegisterType = entity.getRegisterType();
        if (RegisterType != null) {
            stmt.bindString(9, RegisterType);
        }
 
        String AppointmentType = entity.getAppointmentType();
        if (AppointmentType != null) {
            stmt.bindString(10, AppointmentType);
        }
        // Status is an int and is always bound, which satisfies its NOT NULL column; index 11 is
        // ordinal 10 + 1.
        stmt.bindLong(11, entity.getStatus());
 
        String ImageUrl = entity.getImageUrl();
        if (ImageUrl != null) {
            stmt.bindString(12, ImageUrl);
        }
        // true is stored as 1 and false as 0.
        stmt.bindLong(13, entity.getHasSchedule() ? 1L: 0L);
 
        String Prompt = entity.getPrompt();
        if (Prompt != null) {
            stmt.bindString(14, Prompt);
        }
 
        String IsClinical = entity.getIsClinical();
        if (IsClinical != null) {
            stmt.bindString(15, IsClinical);
        }
 
        String IsVisit = entity.getIsVisit();
        if (IsVisit != null) {
            stmt.bindString(16, IsVisit);
        }
 
        String IsCharacteristic = entity.getIsCharacteristic();
        if (IsCharacteristic != null) {
            stmt.bindString(17, IsCharacteristic);
        }
 
        String IsRegister = entity.getIsRegister();
        if (IsRegister != null) {
            stmt.bindString(18, IsRegister);
        }
 
        String IsMedical = entity.getIsMedical();
        if (IsMedical != null) {
            stmt.bindString(19, IsMedical);
        }
 
        String IsWard = entity.getIsWard();
        if (IsWard != null) {
            stmt.bindString(20, IsWard);
        }
 
        String IsSurgery = entity.getIsSurgery();
        if (IsSurgery != null) {
            stmt.bindString(21, IsSurgery);
        }
 
        String IsTreatMent = entity.getIsTreatMent();
        if (IsTreatMent != null) {
            stmt.bindString(22, IsTreatMent);
        }
 
        String IsExecutive = entity.getIsExecutive();
        if (IsExecutive != null) {
            stmt.bindString(23, IsExecutive);
        }
        // Sort is always bound, at index 24 for ordinal 23.
        stmt.bindLong(24, entity.getSort());
 
        String HisDeptNamePinyin = entity.getHisDeptNamePinyin();
        if (HisDeptNamePinyin != null) {
            stmt.bindString(25, HisDeptNamePinyin);
        }
 
        String HisDeptNamePinyinAbb = entity.getHisDeptNamePinyinAbb();
        if (HisDeptNamePinyinAbb != null) {
            // Index 26 is the last parameter, matching the 26 columns created by createTable.
            stmt.bindString(26, HisDeptNamePinyinAbb);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but against a raw
     * android.database.sqlite.SQLiteStatement; a change to one overload must be copied to the
     * other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QueueDeptEntity entity) {
        // Cleared for the same reason as in the other overload: a skipped null String must end up
        // NULL, not the previous row's value.
        stmt.clearBindings();
 
        // Nullable Strings follow the same skip-when-null rule as above.
        String AppId = entity.getAppId();
        if (AppId != null) {
            stmt.bindString(1, AppId);
        }
 
        String ParentCode = entity.getParentCode();
        if (ParentCode != null) {
            stmt.bindString(2, ParentCode);
        }
 
        String ParentName = entity.getParentName();
        if (ParentName != null) {
            stmt.bindString(3, ParentName);
        }
 
        String HisDeptCode = entity.getHisDeptCode();
        if (HisDeptCode != null) {
            stmt.bindString(4, HisDeptCode);
        }
 
        String HisDeptName = entity.getHisDeptName();
        if (HisDeptName != null) {
            stmt.bindString(5, HisDeptName);
        }
 
        String DisplayName = entity.getDisplayName();
        if (DisplayName != null) {
            stmt.bindString(6, DisplayName);
        }
 
        String HisDeptGroupType = entity.getHisDeptGroupType();
        if (HisDeptGroupType != null) {
            stmt.bindString(7, HisDeptGroupType);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(8, Description);
        }
 
        String RegisterType = entity.getRegisterType();
        if (RegisterType != null) {
            stmt.bindString(9, RegisterType);
        }
 
        String AppointmentType = entity.getAppointmentType();
        if (AppointmentType != null) {
            stmt.bindString(10, AppointmentType);
        }
        stmt.bindLong(11, entity.getStatus());
 
        String ImageUrl = entity.getImageUrl();
        if (ImageUrl != null) {
            stmt.bindString(12, ImageUrl);
        }
        // Same 1/0 encoding of HasSchedule as in the other overload.
        stmt.bindLong(13, entity.getHasSchedule() ? 1L: 0L);
 
        String Prompt = entity.getPrompt();
        if (Prompt != null) {
            stmt.bindString(14, Prompt);
        }
 
        String IsClinical = entity.getIsClinical();
        if (IsClinical != null) {
            stmt.bindString(15, IsClinical);
        }
 
        String IsVisit = entity.getIsVisit();
        if (IsVisit != null) {
            stmt.bindString(16, IsVisit);
        }
 
        String IsCharacteristic = entity.getIsCharacteristic();
        if (IsCharacteristic != null) {
            stmt.bindString(17, IsCharacteristic);
        }
 
        String IsRegister = entity.getIsRegister();
        if (IsRegister != null) {
            stmt.bindString(18, IsRegister);
        }
 
        String IsMedical = entity.getIsMedical();
        if (IsMedical != null) {
            stmt.bindString(19, IsMedical);
        }
 
        String IsWard = entity.getIsWard();
        if (IsWard != null) {
            stmt.bindString(20, IsWard);
        }
 
        String IsSurgery = entity.getIsSurgery();
        if (IsSurgery != null) {
            stmt.bindString(21, IsSurgery);
        }
 
        String IsTreatMent = entity.getIsTreatMent();
        if (IsTreatMent != null) {
            stmt.bindString(22, IsTreatMent);
        }
 
        String IsExecutive = entity.getIsExecutive();
        if (IsExecutive != null) {
            stmt.bindString(23, IsExecutive);
        }
        stmt.bindLong(24, entity.getSort());
 
        String HisDeptNamePinyin = entity.getHisDeptNamePinyin();
        if (HisDeptNamePinyin != null) {
            stmt.bindString(25, HisDeptNamePinyin);
        }
 
        String HisDeptNamePinyinAbb = entity.getHisDeptNamePinyinAbb();
        if (HisDeptNamePinyinAbb != null) {
            stmt.bindString(26, HisDeptNamePinyinAbb);
        }
    }

    /**
     * The table has no key column, so there is nothing to read and null is returned for every row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from the current cursor row. offset is the cursor index of this entity's
     * first column, so field n comes from offset + n. String columns go through isNull so that SQL
     * NULL becomes Java null, while the three primitive columns are read directly because their
     * columns are NOT NULL.
     */
    @Override
    public QueueDeptEntity readEntity(Cursor cursor, int offset) {
        // The 26 arguments are positional and most are Strings, so swapping two of them still
        // compiles but fills the wrong fields; the order must match the constructor's parameter
        // order exactly. HasSchedule is read with getShort and compared to zero, so a stored 1
        // gives true and 0 gives false.
        QueueDeptEntity entity = new QueueDeptEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // AppId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ParentCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ParentName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // HisDeptCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // HisDeptName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // DisplayName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // HisDeptGroupType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Description
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // RegisterType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // AppointmentType
            cursor.getInt(offset + 10), // Status
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ImageUrl
            cursor.getShort(offset + 12) != 0, // HasSchedule
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Prompt
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // IsClinical
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // IsVisit
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // IsCharacteristic
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // IsRegister
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // IsMedical
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // IsWard
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // IsSurgery
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // IsTreatMent
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // IsExecutive
            cursor.getInt(offset + 23), // Sort
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // HisDeptNamePinyin
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // HisDeptNamePinyinAbb
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place from the row at offset, with one setter per column. The
     * column mapping and null handling are the same as in the constructor-based readEntity above.
     */
    @Override
    public void readEntity(Cursor cursor, QueueDeptEntity entity, int offset) {
        entity.setAppId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHisDeptCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHisDeptName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDisplayName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHisDeptGroupType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDescription(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRegisterType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAppointmentType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Status and Sort are read with getInt without an isNull check, relying on their NOT NULL
        // columns.
        entity.setStatus(cursor.getInt(offset + 10));
        entity.setImageUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Nonzero means true, mirroring the 1/0 written by bindValues.
        entity.setHasSchedule(cursor.getShort(offset + 12) != 0);
        entity.setPrompt(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsClinical(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsVisit(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsCharacteristic(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsRegister(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsMedical(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIsWard(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsSurgery(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIsTreatMent(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIsExecutive(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSort(cursor.getInt(offset + 23));
        entity.setHisDeptNamePinyin(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setHisDeptNamePinyinAbb(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
     }
    
    /**
     * There is no key property to receive the insert's rowId, so the value is discarded and null
     * is returned.
     */
    @Override
    protected final Void updateKeyAfterInsert(QueueDeptEntity entity, long rowId) {
        return null;
    }
    
    /**
     * Always null, because entities carry no key.
     */
    @Override
    public Void getKey(QueueDeptEntity entity) {
        return null;
    }

    /**
     * Returns false for every entity, since there is no key field to check.
     */
    @Override
    public boolean hasKey(QueueDeptEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
