/*
 * Maps EntityDockHisdoctor objects to rows of the ENTITY_DOCK_HISDOCTOR table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, the two bindValues overloads copy an
 * entity's twenty fields into statement parameters for inserts and updates, and the two readEntity
 * methods build or refill an entity from a cursor row. All of these depend on one shared column
 * order, the Property ordinals 0 to 19, with bind indexes one higher because SQL parameters start
 * at 1. The table has no primary key, so every key method returns null or false. Text columns may
 * hold NULL, while Id, Sort and Status are NOT NULL integers.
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
 * DAO for table "ENTITY_DOCK_HISDOCTOR".
 * Doctors of a department group, kept for keyword search by name and pinyin. The key type is
 * Void.
 */
public class EntityDockHisdoctorDao extends AbstractDao<EntityDockHisdoctor, Void> {

    /**
     * The same name is written out again inside the createTable and dropTable SQL rather than
     * taken from this constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "ENTITY_DOCK_HISDOCTOR";

    /**
     * Properties of entity EntityDockHisdoctor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; the
         * ordinal must equal the column's position in createTable and the cursor offset used in
         * readEntity, and the false flag on all twenty entries is why the DAO has no key.
         */
        public final static Property AppId = new Property(0, String.class, "AppId", false, "APP_ID");
        public final static Property CreateTime = new Property(1, String.class, "CreateTime", false, "CREATE_TIME");
        public final static Property DeptCode = new Property(2, String.class, "DeptCode", false, "DEPT_CODE");
        public final static Property Description = new Property(3, String.class, "Description", false, "DESCRIPTION");
        public final static Property DoctorLevel = new Property(4, String.class, "DoctorLevel", false, "DOCTOR_LEVEL");
        public final static Property DoctorName = new Property(5, String.class, "DoctorName", false, "DOCTOR_NAME");
        public final static Property DoctorWorkNum = new Property(6, String.class, "DoctorWorkNum", false, "DOCTOR_WORK_NUM");
        /**
         * Id is a primitive int with primaryKey false, so it is stored as an ordinary NOT NULL
         * column, and nothing in the schema stops two rows from sharing the same ID.
         */
        public final static Property Id = new Property(7, int.class, "Id", false, "ID");
        public final static Property ImageUrl = new Property(8, String.class, "ImageUrl", false, "IMAGE_URL");
        public final static Property Profession = new Property(9, String.class, "Profession", false, "PROFESSION");
        public final static Property Sort = new Property(10, int.class, "Sort", false, "SORT");
        public final static Property Status = new Property(11, int.class, "Status", false, "STATUS");
        public final static Property Title = new Property(12, String.class, "Title", false, "TITLE");
        public final static Property UpdateTime = new Property(13, String.class, "UpdateTime", false, "UPDATE_TIME");
        /**
         * Ordinals 14 to 19 hold the pinyin and pinyin-abbreviation strings; their property names
         * start in lower case, unlike the ones above, and the setters in readEntity match that
         * spelling.
         */
        public final static Property DoctorNamePinyin = new Property(14, String.class, "doctorNamePinyin", false, "DOCTOR_NAME_PINYIN");
        public final static Property DoctorNamePinyinAbb = new Property(15, String.class, "doctorNamePinyinAbb", false, "DOCTOR_NAME_PINYIN_ABB");
        public final static Property DeptNamePinyin = new Property(16, String.class, "deptNamePinyin", false, "DEPT_NAME_PINYIN");
        public final static Property DeptNamePinyinAbb = new Property(17, String.class, "deptNamePinyinAbb", false, "DEPT_NAME_PINYIN_ABB");
        public final static Property ProfessionPinyin = new Property(18, String.class, "professionPinyin", false, "PROFESSION_PINYIN");
        public final static Property ProfessionPinyinAbb = new Property(19, String.class, "professionPinyinAbb", false, "PROFESSION_PINYIN_ABB");
    }


    /**
     * The DaoConfig supplies the database and table details the AbstractDao superclass works with.
     */
    public EntityDockHisdoctorDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The second form also links the DAO to the DaoSession it belongs to.
     */
    public EntityDockHisdoctorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each column comment gives the Property ordinal it must match; only the three int fields
        // are declared NOT NULL, so inserting an entity always supplies a value for them, even
        // when that value is 0.
        db.execSQL("CREATE TABLE " + constraint + "\"ENTITY_DOCK_HISDOCTOR\" (" + //
                "\"APP_ID\" TEXT,"  + // 0: AppId
                "\"CREATE_TIME\" TEXT,"  + // 1: CreateTime
                "\"DEPT_CODE\" TEXT,"  + // 2: DeptCode
                "\"DESCRIPTION\" TEXT,"  + // 3: Description
                "\"DOCTOR_LEVEL\" TEXT,"  + // 4: DoctorLevel
                "\"DOCTOR_NAME\" TEXT,"  + // 5: DoctorName
                "\"DOCTOR_WORK_NUM\" TEXT,"  + // 6: DoctorWorkNum
                "\"ID\" INTEGER NOT NULL,"  + // 7: Id
                "\"IMAGE_URL\" TEXT,"  + // 8: ImageUrl
                "\"PROFESSION\" TEXT,"  + // 9: Profession
                "\"SORT\" INTEGER NOT NULL,"  + // 10: Sort
                "\"STATUS\" INTEGER NOT NULL,"  + // 11: Status
                "\"TITLE\" TEXT,"  + // 12: Title
                "\"UPDATE_TIME\" TEXT,"  + // 13: UpdateTime
                "\"DOCTOR_NAME_PINYIN\" TEXT,"  + // 14: doctorNamePinyin
                "\"DOCTOR_NAME_PINYIN_ABB\" TEXT,"  + // 15: doctorNamePinyinAbb
                "\"DEPT_NAME_PINYIN\" TEXT,"  + // 16: deptNamePinyin
                "\"DEPT_NAME_PINYIN_ABB\" TEXT,"  + // 17: deptNamePinyinAbb
                "\"PROFESSION_PINYIN\" TEXT,"  + // 18: professionPinyin
                "\"PROFESSION_PINYIN_ABB\" TEXT );"); // 19: professionPinyinAbb
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is missing throws an SQL error from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENTITY_DOCK_HISDOCTOR\"";
        db.execSQL(sql);
    }

    /**
     * Used for greenDAO's own DatabaseStatement wrapper; the SQLiteStatement overload below must
     * bind the same fields to the same indexes, or the two paths would write different columns.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, EntityDockHisdoctor entity) {
        // Statements can be run again for the next entity, so old bindings are cleared first. A
        // null field is then skipped and its parameter stays unbound, which SQLite treats as NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String AppId = entity.getAppId();
        // The null check and bind pattern repeats for every String field; the bind index is always
        // the Property ordinal plus one.
        if (AppId != null) {
            stmt.bindString(1, AppId);
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(2, CreateTime);
        }
 
        String DeptCode = entity.getDeptCode();
        if (DeptCode != null) {
            stmt.bindString(3, DeptCode);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(4, Description);
        }
 
        String DoctorLevel = entity.getDoctorLevel();
        if (DoctorLevel != null) {
            stmt.bindString(5, DoctorLevel);
        }
 
        String DoctorName = entity.getDoctorName();
        if (DoctorName != null) {
            stmt.bindString(6, DoctorName);
        }
 
        String DoctorWorkNum = entity.getDoctorWorkNum();
        if (DoctorWorkNum != null) {
            stmt.bindString(7, DoctorWorkNum);
        }
        // Id has ordinal 7 and therefore bind index 8. It is bound with no null check because the
        // getter returns a primitive int, which bindLong widens to long.
        stmt.bindLong(8, entity.getId());
 
        String ImageUrl = entity.getImageUrl();
        if (ImageUrl != null) {
            stmt.bindString(9, ImageUrl);
        }
 
        String Profession = entity.getProfession();
        if (Profession != null) {
            stmt.bindString(10, Profession);
        }
        // Sort and Status are ordinals 10 and 11, bound to indexes 11 and 12 in the same way as
        // Id.
        stmt.bindLong(11, entity.getSort());
        stmt.bindLong(12, entity.getStatus());
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(13, Title);
        }
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(14, UpdateTime);
        }
 
        String doctorNamePinyin = entity.getDoctorNamePinyin();
        if (doctorNamePinyin != null) {
            stmt.bindString(15, doctorNamePinyin);
        }
 
        String doctorNamePinyinAbb = entity.getDoctorNamePinyinAbb();
        if (doctorNamePinyinAbb != null) {
            stmt.bindString(16, doctorNamePinyinAbb);
        }
 
        String deptNamePinyin = entity.getDeptNamePinyin();
        if (deptNamePinyin != null) {
            stmt.bindString(17, deptNamePinyin);
        }
 
        String deptNamePinyinAbb = entity.getDeptNamePinyinAbb();
        if (deptNamePinyinAbb != null) {
            stmt.bindString(18, deptNamePinyinAbb);
        }
 
        String professionPinyin = entity.getProfessionPinyin();
        if (professionPinyin != null) {
            stmt.bindString(19, professionPinyin);
        }
 
        String professionPinyinAbb = entity.getProfessionPinyinAbb();
        if (professionPinyinAbb != null) {
            stmt.bindString(20, professionPinyinAbb);
        }
    }

    /**
     * Same binding as the overload above, but on Android's SQLiteStatement; any change to the
     * column list has to be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EntityDockHisdoctor entity) {
        // Clearing first has the same reason as in the other overload: skipped null fields must
        // end up as NULL.
        stmt.clearBindings();
 
        String AppId = entity.getAppId();
        if (AppId != null) {
            stmt.bindString(1, AppId);
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(2, CreateTime);
        }
 
        String DeptCode = entity.getDeptCode();
        if (DeptCode != null) {
            stmt.bindString(3, DeptCode);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(4, Description);
        }
 
        String DoctorLevel = entity.getDoctorLevel();
        if (DoctorLevel != null) {
            stmt.bindString(5, DoctorLevel);
        }
 
        String DoctorName = entity.getDoctorName();
        if (DoctorName != null) {
            stmt.bindString(6, DoctorName);
        }
 
        String DoctorWorkNum = entity.getDoctorWorkNum();
        if (DoctorWorkNum != null) {
            stmt.bindString(7, DoctorWorkNum);
        }
        stmt.bindLong(8, entity.getId());
 
        String ImageUrl = entity.getImageUrl();
        if (ImageUrl != null) {
            stmt.bindString(9, ImageUrl);
        }
 
        String Profession = entity.getProfession();
        if (Profession != null) {
            stmt.bindString(10, Profession);
        }
        stmt.bindLong(11, entity.getSort());
        stmt.bindLong(12, entity.getStatus());
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(13, Title);
        }
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(14, UpdateTime);
        }
 
        String doctorNamePinyin = entity.getDoctorNamePinyin();
        if (doctorNamePinyin != null) {
            stmt.bindString(15, doctorNamePinyin);
        }
 
        String doctorNamePinyinAbb = entity.getDoctorNamePinyinAbb();
        if (doctorNamePinyinAbb != null) {
            stmt.bindString(16, doctorNamePinyinAbb);
        }
 
        String deptNamePinyin = entity.getDeptNamePinyin();
        if (deptNamePinyin != null) {
            stmt.bindString(17, deptNamePinyin);
        }
 
        String deptNamePinyinAbb = entity.getDeptNamePinyinAbb();
        if (deptNamePinyinAbb != null) {
            stmt.bindString(18, deptNamePinyinAbb);
        }
 
        String professionPinyin = entity.getProfessionPinyin();
        if (professionPinyin != null) {
            stmt.bindString(19, professionPinyin);
        }
 
        String professionPinyinAbb = entity.getProfessionPinyinAbb();
        if (professionPinyinAbb != null) {
            stmt.bindString(20, professionPinyinAbb);
        }
    }

    /**
     * With no key column there is nothing to read, so null is returned whatever the cursor holds.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * The offset is where this entity's twenty columns begin in the cursor row, which lets a row
     * carry other columns first; values are read from offset plus the ordinal.
     */
    @Override
    public EntityDockHisdoctor readEntity(Cursor cursor, int offset) {
        // Nullable text columns go through an isNull check so an SQL NULL becomes a Java null. The
        // int columns are read with getInt directly, since the schema declares them NOT NULL.
        EntityDockHisdoctor entity = new EntityDockHisdoctor( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // AppId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CreateTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // DeptCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Description
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // DoctorLevel
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // DoctorName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // DoctorWorkNum
            cursor.getInt(offset + 7), // Id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ImageUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Profession
            cursor.getInt(offset + 10), // Sort
            cursor.getInt(offset + 11), // Status
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Title
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // UpdateTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // doctorNamePinyin
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // doctorNamePinyinAbb
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // deptNamePinyin
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // deptNamePinyinAbb
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // professionPinyin
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // professionPinyinAbb
        );
        return entity;
    }

    /**
     * Fills an existing object in place from the same columns and offsets as the constructor form;
     * both reads must change together with the column order.
     */
    @Override
    public void readEntity(Cursor cursor, EntityDockHisdoctor entity, int offset) {
        entity.setAppId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreateTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeptCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDoctorLevel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDoctorName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDoctorWorkNum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Offset plus 7 matches the Id ordinal, the same column bound at index 8.
        entity.setId(cursor.getInt(offset + 7));
        entity.setImageUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProfession(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSort(cursor.getInt(offset + 10));
        entity.setStatus(cursor.getInt(offset + 11));
        entity.setTitle(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUpdateTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDoctorNamePinyin(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDoctorNamePinyinAbb(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDeptNamePinyin(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDeptNamePinyinAbb(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setProfessionPinyin(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setProfessionPinyinAbb(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }

    /**
     * The SQLite rowid of the new row is thrown away and nothing on the entity is changed, because
     * there is no key field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(EntityDockHisdoctor entity, long rowId) {
        return null;
    }
    
    /**
     * A null key means this entity cannot be found or deleted by key through the DAO's key-based
     * calls.
     */
    @Override
    public Void getKey(EntityDockHisdoctor entity) {
        return null;
    }

    /**
     * Always false, so greenDAO's save() takes its insert branch every time and never updates an
     * existing row.
     */
    @Override
    public boolean hasKey(EntityDockHisdoctor entity) {
        return false;
    }

    /**
     * True reports that the entity has setters, which the three-argument readEntity relies on to
     * refill an existing object.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
