/*
 * Maps QueueExpertEntity objects to rows of the QUEUE_EXPERT_ENTITY SQLite table through
 * greenDAO's AbstractDao. The static createTable and dropTable methods manage the schema, the two
 * bindValues methods write an entity's sixteen fields into statement parameters 1 to 16, and the
 * two readEntity methods read cursor columns offset+0 to offset+15 back into an entity. The
 * Properties ordinals, the column order in the CREATE TABLE text, the bind indexes and the cursor
 * offsets all follow one order, so adding or moving a column means changing all of them together.
 * The table has no primary key, and the key methods return only null or false.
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
 * DAO for table "QUEUE_EXPERT_ENTITY".
*/
public class QueueExpertEntityDao extends AbstractDao<QueueExpertEntity, Void> {

    /**
     * Table name that query builders use; createTable and dropTable spell the same name as a
     * quoted literal, so a rename has to change those strings too.
     */
    public static final String TABLENAME = "QUEUE_EXPERT_ENTITY";

    /**
     * Properties of entity QueueExpertEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its ordinal, which equals the column position in
         * createTable and the cursor offset in readEntity, while the bind index is one higher; for
         * example Sort has ordinal 10, is bound at parameter 11 and is read from offset + 10.
         */
        public final static Property AppId = new Property(0, String.class, "AppId", false, "APP_ID");
        public final static Property DoctorWorkNum = new Property(1, String.class, "DoctorWorkNum", false, "DOCTOR_WORK_NUM");
        public final static Property DeptCode = new Property(2, String.class, "DeptCode", false, "DEPT_CODE");
        public final static Property DeptName = new Property(3, String.class, "DeptName", false, "DEPT_NAME");
        public final static Property DoctorName = new Property(4, String.class, "DoctorName", false, "DOCTOR_NAME");
        public final static Property Title = new Property(5, String.class, "Title", false, "TITLE");
        public final static Property DoctorLevel = new Property(6, String.class, "DoctorLevel", false, "DOCTOR_LEVEL");
        public final static Property Profession = new Property(7, String.class, "Profession", false, "PROFESSION");
        public final static Property ImageUrl = new Property(8, String.class, "ImageUrl", false, "IMAGE_URL");
        public final static Property Description = new Property(9, String.class, "Description", false, "DESCRIPTION");
        /**
         * Sort and Status are primitive int, so they cannot be null; they are the only columns
         * declared NOT NULL, and the read and bind methods skip the null handling that the String
         * columns get.
         */
        public final static Property Sort = new Property(10, int.class, "Sort", false, "SORT");
        public final static Property Status = new Property(11, int.class, "Status", false, "STATUS");
        public final static Property DoctorNamePinyin = new Property(12, String.class, "DoctorNamePinyin", false, "DOCTOR_NAME_PINYIN");
        public final static Property DoctorNamePinyinAbb = new Property(13, String.class, "DoctorNamePinyinAbb", false, "DOCTOR_NAME_PINYIN_ABB");
        public final static Property DeptNamePinyin = new Property(14, String.class, "DeptNamePinyin", false, "DEPT_NAME_PINYIN");
        public final static Property DeptNamePinyinAbb = new Property(15, String.class, "DeptNamePinyinAbb", false, "DEPT_NAME_PINYIN_ABB");
    }


    /**
     * Builds the DAO from its table configuration alone, with no DaoSession attached.
     */
    public QueueExpertEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO attached to a DaoSession, which the base class keeps for session-level
     * operations.
     */
    public QueueExpertEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "QUEUE_EXPERT_ENTITY" (...), so a repeated call on an existing schema succeeds; with
        // false, SQLite raises an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared PRIMARY KEY, so SQLite gives rows only its implicit rowid; the
        // column order here is the order that bindValues and readEntity depend on.
        db.execSQL("CREATE TABLE " + constraint + "\"QUEUE_EXPERT_ENTITY\" (" + //
                "\"APP_ID\" TEXT," + // 0: AppId
                "\"DOCTOR_WORK_NUM\" TEXT," + // 1: DoctorWorkNum
                "\"DEPT_CODE\" TEXT," + // 2: DeptCode
                "\"DEPT_NAME\" TEXT," + // 3: DeptName
                "\"DOCTOR_NAME\" TEXT," + // 4: DoctorName
                "\"TITLE\" TEXT," + // 5: Title
                "\"DOCTOR_LEVEL\" TEXT," + // 6: DoctorLevel
                "\"PROFESSION\" TEXT," + // 7: Profession
                "\"IMAGE_URL\" TEXT," + // 8: ImageUrl
                "\"DESCRIPTION\" TEXT," + // 9: Description
                "\"SORT\" INTEGER NOT NULL ," + // 10: Sort
                "\"STATUS\" INTEGER NOT NULL ," + // 11: Status
                "\"DOCTOR_NAME_PINYIN\" TEXT," + // 12: DoctorNamePinyin
                "\"DOCTOR_NAME_PINYIN_ABB\" TEXT," + // 13: DoctorNamePinyinAbb
                "\"DEPT_NAME_PINYIN\" TEXT," + // 14: DeptNamePinyin
                "\"DEPT_NAME_PINYIN_ABB\" TEXT);"); // 15: DeptNamePinyinAbb
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this builds DROP TABLE "QUEUE_EXPERT_ENTITY", which fails when the
        // table is missing; true makes the drop a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUEUE_EXPERT_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QueueExpertEntity entity) {
        // Clearing first resets every parameter to NULL; null String fields are skipped below
        // rather than bound, so without the reset a reused statement would keep the previous
        // entity's value in that column.
        stmt.clearBindings();
 
        String AppId = entity.getAppId();
        // A null field leaves parameter 1 unbound, which stores NULL in APP_ID; the same pattern
        // repeats for every String column.
        if (AppId != null) {
            stmt.bindString(1, AppId);
        }
 
        String DoctorWorkNum = entity.getDoctorWorkNum();
        if (DoctorWorkNum != null) {
            stmt.bindString(2, DoctorWorkNum);
        }
 
        String DeptCode = entity.getDeptCode();
        if (DeptCode != null) {
            stmt.bindString(3, DeptCode);
        }
 
        String DeptName = entity.getDeptName();
        if (DeptName != null) {
            stmt.bindString(4, DeptName);
        }
 
        String DoctorName = entity.getDoctorName();
        if (DoctorName != null) {
            stmt.bindString(5, DoctorName);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(6, Title);
        }
 
        String DoctorLevel = entity.getDoctorLevel();
        if (DoctorLevel != null) {
            stmt.bindString(7, DoctorLevel);
        }
 
        String Profession = entity.getProfession();
        if (Profession != null) {
            stmt.bindString(8, Profession);
        }
 
        String ImageUrl = entity.getImageUrl();
        if (ImageUrl != null) {
            stmt.bindString(9, ImageUrl);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(10, Description);
        }
        // Sort and Status are bound unconditionally as longs, widening the int values, since a
        // primitive has no null case.
        stmt.bindLong(11, entity.getSort());
        stmt.bindLong(12, entity.getStatus());
 
        String DoctorNamePinyin = entity.getDoctorNamePinyin();
        if (DoctorNamePinyin != null) {
            stmt.bindString(13, DoctorNamePinyin);
        }
 
        String DoctorNamePinyinAbb = entity.getDoctorNamePinyinAbb();
        if (DoctorNamePinyinAbb != null) {
            stmt.bindString(14, DoctorNamePinyinAbb);
        }
 
        String DeptNamePinyin = entity.getDeptNamePinyin();
        if (DeptNamePinyin != null) {
            stmt.bindString(15, DeptNamePinyin);
        }
 
        String DeptNamePinyinAbb = entity.getDeptNamePinyinAbb();
        if (DeptNamePinyinAbb != null) {
            stmt.bindString(16, DeptNamePinyinAbb);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QueueExpertEntity entity) {
        // Same column-to-parameter mapping as the DatabaseStatement overload, here for Android's
        // SQLiteStatement; when a column changes, both overloads must change in step or the two
        // write paths will store different data.
        stmt.clearBindings();
 
        String AppId = entity.getAppId();
        if (AppId != null) {
            stmt.bindString(1, AppId);
        }
 
        String DoctorWorkNum = entity.getDoctorWorkNum();
        if (DoctorWorkNum != null) {
            stmt.bindString(2, DoctorWorkNum);
        }
 
        String DeptCode = entity.getDeptCode();
        if (DeptCode != null) {
            stmt.bindString(3, DeptCode);
        }
 
        String DeptName = entity.getDeptName();
        if (DeptName != null) {
            stmt.bindString(4, DeptName);
        }
 
        String DoctorName = entity.getDoctorName();
        if (DoctorName != null) {
            stmt.bindString(5, DoctorName);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(6, Title);
        }
 
        String DoctorLevel = entity.getDoctorLevel();
        if (DoctorLevel != null) {
            stmt.bindString(7, DoctorLevel);
        }
 
        String Profession = entity.getProfession();
        if (Profession != null) {
            stmt.bindString(8, Profession);
        }
 
        String ImageUrl = entity.getImageUrl();
        if (ImageUrl != null) {
            stmt.bindString(9, ImageUrl);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(10, Description);
        }
        stmt.bindLong(11, entity.getSort());
        stmt.bindLong(12, entity.getStatus());
 
        String DoctorNamePinyin = entity.getDoctorNamePinyin();
        if (DoctorNamePinyin != null) {
            stmt.bindString(13, DoctorNamePinyin);
        }
 
        String DoctorNamePinyinAbb = entity.getDoctorNamePinyinAbb();
        if (DoctorNamePinyinAbb != null) {
            stmt.bindString(14, DoctorNamePinyinAbb);
        }
 
        String DeptNamePinyin = entity.getDeptNamePinyin();
        if (DeptNamePinyin != null) {
            stmt.bindString(15, DeptNamePinyin);
        }
 
        String DeptNamePinyinAbb = entity.getDeptNamePinyinAbb();
        if (DeptNamePinyinAbb != null) {
            stmt.bindString(16, DeptNamePinyinAbb);
        }
    }

    @Override
    public Void getKey(QueueExpertEntity entity) {
        // The entity has no key field, so there is no key to return for any instance.
        return null;
    }

    @Override
    public boolean hasKey(QueueExpertEntity entity) {
        // Reports every entity as having no key, whatever its field values.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations for this entity type.
        return true;
    }
    
    @SuppressWarnings("Duplicates")
    @Override
    public QueueExpertEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity with the sixteen-argument constructor in column order, turning SQL
        // NULL into Java null for Strings; the offset lets this entity's columns start anywhere in
        // the row, so with offset 3 AppId comes from column 3 and Sort from column 13. Sort and
        // Status use getInt with no null check, relying on their NOT NULL columns.
        QueueExpertEntity entity = new QueueExpertEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // AppId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // DoctorWorkNum
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // DeptCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // DeptName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // DoctorName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Title
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // DoctorLevel
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Profession
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ImageUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Description
            cursor.getInt(offset + 10), // Sort
            cursor.getInt(offset + 11), // Status
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // DoctorNamePinyin
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // DoctorNamePinyinAbb
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // DeptNamePinyin
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // DeptNamePinyinAbb
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QueueExpertEntity entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the
        // constructor-based readEntity, so the two must be kept identical.
        entity.setAppId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDoctorWorkNum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeptCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeptName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDoctorName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDoctorLevel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProfession(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImageUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDescription(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Read without an isNull check because the schema forbids NULL here.
        entity.setSort(cursor.getInt(offset + 10));
        entity.setStatus(cursor.getInt(offset + 11));
        entity.setDoctorNamePinyin(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDoctorNamePinyinAbb(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDeptNamePinyin(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDeptNamePinyinAbb(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /**
     * The rowId SQLite assigns on insert is discarded, since the entity has no field to take it.
     */
    @Override
    protected final Void updateKeyAfterInsert(QueueExpertEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @SuppressWarnings("Duplicates")
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No column serves as key, so reading a key from a cursor always yields null.
        return null;
    }    

}
