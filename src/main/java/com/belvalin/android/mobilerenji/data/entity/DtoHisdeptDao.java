/*
 * Maps DtoHisdept objects to rows of a table without a primary key through greenDAO's AbstractDao.
 * Each column's position is fixed in four places that must agree: the Properties ordinal, the
 * CREATE TABLE column order, the 1-based bind index (ordinal + 1) and the cursor offset in
 * readEntity. For example, HisDeptCode is ordinal 3, column HIS_DEPT_CODE, bind index 4 and cursor
 * offset + 3. The key type is Void, and each key method returns null or false, so no entity is
 * identified by a key.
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
 * DAO for table "DTO_HISDEPT".
*/
public class DtoHisdeptDao extends AbstractDao<DtoHisdept, Void> {

    /**
     * createTable and dropTable spell this name as a literal rather than using the constant, so a
     * rename has to touch all three.
     */
    public static final String TABLENAME = "DTO_HISDEPT";

    /**
     * Properties of entity DtoHisdept.<br/>
     * Column index, property name and column name of each field.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which matches the readEntity offset. The
         * fourth argument, false on every property, marks that none is a primary key.
         */
        public final static Property AppId = new Property(0, String.class, "AppId", false, "APP_ID");
        public final static Property ParentCode = new Property(1, String.class, "ParentCode", false, "PARENT_CODE");
        public final static Property ParentName = new Property(2, String.class, "ParentName", false, "PARENT_NAME");
        public final static Property HisDeptCode = new Property(3, String.class, "HisDeptCode", false, "HIS_DEPT_CODE");
        public final static Property HisDeptName = new Property(4, String.class, "HisDeptName", false, "HIS_DEPT_NAME");
        public final static Property DisplayName = new Property(5, String.class, "DisplayName", false, "DISPLAY_NAME");
        public final static Property HisDeptGroupType = new Property(6, String.class, "HisDeptGroupType", false, "HIS_DEPT_GROUP_TYPE");
        public final static Property Description = new Property(7, String.class, "Description", false, "DESCRIPTION");
        public final static Property RegisterType = new Property(8, String.class, "RegisterType", false, "REGISTER_TYPE");
        public final static Property AppointmentType = new Property(9, String.class, "AppointmentType", false, "APPOINTMENT_TYPE");
        /**
         * Status and HasSchedule are primitives, so their columns are declared NOT NULL and are
         * never skipped when binding.
         */
        public final static Property Status = new Property(10, int.class, "Status", false, "STATUS");
        public final static Property ImageUrl = new Property(11, String.class, "ImageUrl", false, "IMAGE_URL");
        /**
         * A boolean property backed by an INTEGER column, written as 1 or 0 and read back as
         * nonzero means true.
         */
        public final static Property HasSchedule = new Property(12, boolean.class, "HasSchedule", false, "HAS_SCHEDULE");
        public final static Property TypeIds = new Property(13, String.class, "typeIds", false, "TYPE_IDS");
        public final static Property DeptNamePinyin = new Property(14, String.class, "deptNamePinyin", false, "DEPT_NAME_PINYIN");
        public final static Property DeptNamePinyinAbb = new Property(15, String.class, "deptNamePinyinAbb", false, "DEPT_NAME_PINYIN_ABB");
    }


    public DtoHisdeptDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes the owning DaoSession as well as the config and passes both to AbstractDao.
     */
    public DtoHisdeptDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared PRIMARY KEY. Only STATUS and HAS_SCHEDULE carry NOT NULL, matching
        // the two primitive fields that are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"DTO_HISDEPT\" (" +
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
                "\"TYPE_IDS\" TEXT," + // 13: typeIds
                "\"DEPT_NAME_PINYIN\" TEXT," + // 14: deptNamePinyin
                "\"DEPT_NAME_PINYIN_ABB\" TEXT);"); // 15: deptNamePinyinAbb
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the IF EXISTS guard is added, so dropping a table that is absent
        // raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DTO_HISDEPT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DtoHisdept entity) {
        // The statement is reused across entities, so it is cleared first. Without this, a null
        // field would keep the value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();
 
        String AppId = entity.getAppId();
        // Null strings are skipped, which leaves the parameter NULL after clearBindings; the same
        // pattern repeats for every text column below.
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
        // Always bound, since an int cannot be null; index 11 matches ordinal 10.
        stmt.bindLong(11, entity.getStatus());
 
        String ImageUrl = entity.getImageUrl();
        if (ImageUrl != null) {
            stmt.bindString(12, ImageUrl);
        }
        // Converts the boolean to 1L or 0L for the INTEGER column at index 13.
        stmt.bindLong(13, entity.getHasSchedule() ? 1L: 0L);
 
        String typeIds = entity.getTypeIds();
        if (typeIds != null) {
            stmt.bindString(14, typeIds);
        }
 
        String deptNamePinyin = entity.getDeptNamePinyin();
        if (deptNamePinyin != null) {
            stmt.bindString(15, deptNamePinyin);
        }
 
        String deptNamePinyinAbb = entity.getDeptNamePinyinAbb();
        if (deptNamePinyinAbb != null) {
            stmt.bindString(16, deptNamePinyinAbb);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but on a raw SQLiteStatement. The two bodies
     * are identical, so a column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DtoHisdept entity) {
        stmt.clearBindings();
 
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
        stmt.bindLong(13, entity.getHasSchedule() ? 1L: 0L);
 
        String typeIds = entity.getTypeIds();
        if (typeIds != null) {
            stmt.bindString(14, typeIds);
        }
 
        String deptNamePinyin = entity.getDeptNamePinyin();
        if (deptNamePinyin != null) {
            stmt.bindString(15, deptNamePinyin);
        }
 
        String deptNamePinyinAbb = entity.getDeptNamePinyinAbb();
        if (deptNamePinyinAbb != null) {
            stmt.bindString(16, deptNamePinyinAbb);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the Void key is always null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DtoHisdept readEntity(Cursor cursor, int offset) {
        // Builds the entity through the full constructor, passing columns in table order starting
        // at offset, so the row can begin at any column of a wider cursor. Text columns check
        // isNull before getString, keeping SQL NULL as Java null. Status uses getInt directly, and
        // HasSchedule uses getShort != 0, so any nonzero stored value reads as true.
        DtoHisdept entity = new DtoHisdept(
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
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // typeIds
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // deptNamePinyin
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // deptNamePinyinAbb
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DtoHisdept entity, int offset) {
        // Refills an existing entity in place through its setters, using the same offsets and null
        // handling as the constructor-based readEntity.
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
        // No isNull check for Status or HasSchedule, because both columns are NOT NULL.
        entity.setStatus(cursor.getInt(offset + 10));
        entity.setImageUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHasSchedule(cursor.getShort(offset + 12) != 0);
        entity.setTypeIds(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDeptNamePinyin(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDeptNamePinyinAbb(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(DtoHisdept entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DtoHisdept entity) {
      
        // No primary key exists, so every entity reports a null key.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DtoHisdept entity) {
        // Consistent with getKey returning null: no entity is ever considered to have a key.
        return false;
    }
    
}
