/*
 * Maps Doctor objects to rows of the DOCTOR table and back, as the table-specific part of
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. The two bindValues
 * overloads copy an entity's 37 fields into statement parameters 1 to 37, and the two readEntity
 * methods copy cursor columns offset+0 to offset+36 back into an entity. The Properties ordinals,
 * the column order in CREATE TABLE, the bind indices and the cursor offsets all follow one
 * sequence, so a column added or moved must be changed in every one of them together. Each key
 * hook returns null or false, so no Doctor carries a key that AbstractDao can track.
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
 * DAO for table "DOCTOR".
 * The key type is Void: rows are replaced as a whole and found by their columns.
 */
public class DoctorDao extends AbstractDao<Doctor, Void> {

    /**
     * createTable and dropTable write the table name as a literal in their SQL, so changing this
     * constant alone leaves the table they create and drop unchanged.
     */
    public static final String TABLENAME = "DOCTOR";

    /**
     * Properties of entity Doctor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are the ordinal, the Java type, the entity field name, whether the column
         * is the primary key (false for every property here) and the column name. The ordinal is
         * the cursor offset readEntity uses and is one less than the parameter number in
         * bindValues: DoctorId has ordinal 0, is read at offset+0 and is bound as parameter 1.
         */
        public final static Property DoctorId = new Property(0, String.class, "DoctorId", false, "DOCTOR_ID");
        public final static Property AppId = new Property(1, String.class, "AppId", false, "APP_ID");
        public final static Property WorkNum = new Property(2, String.class, "WorkNum", false, "WORK_NUM");
        public final static Property DoctorName = new Property(3, String.class, "DoctorName", false, "DOCTOR_NAME");
        public final static Property Title = new Property(4, String.class, "Title", false, "TITLE");
        public final static Property InputCode = new Property(5, String.class, "InputCode", false, "INPUT_CODE");
        public final static Property DoctorLevel = new Property(6, String.class, "DoctorLevel", false, "DOCTOR_LEVEL");
        public final static Property Profession = new Property(7, String.class, "Profession", false, "PROFESSION");
        public final static Property DeptId = new Property(8, String.class, "DeptId", false, "DEPT_ID");
        public final static Property ImageUrl = new Property(9, String.class, "ImageUrl", false, "IMAGE_URL");
        public final static Property Description = new Property(10, String.class, "Description", false, "DESCRIPTION");
        /**
         * Status is the first int property, and its column is NOT NULL, so bindValues binds it
         * with no null check. Ordinal 11 means it is read at offset+11 and bound as parameter 12.
         */
        public final static Property Status = new Property(11, int.class, "Status", false, "STATUS");
        public final static Property Sort = new Property(12, int.class, "Sort", false, "SORT");
        public final static Property ParentDeptId = new Property(13, String.class, "ParentDeptId", false, "PARENT_DEPT_ID");
        public final static Property DeptName = new Property(14, String.class, "DeptName", false, "DEPT_NAME");
        public final static Property DataType = new Property(15, String.class, "DataType", false, "DATA_TYPE");
        public final static Property ItemCode = new Property(16, String.class, "ItemCode", false, "ITEM_CODE");
        public final static Property ItemName = new Property(17, String.class, "ItemName", false, "ITEM_NAME");
        public final static Property DicInputCode = new Property(18, String.class, "DicInputCode", false, "DIC_INPUT_CODE");
        /**
         * Week is an int with ordinal 19, placed between text columns, so it is read at offset+19
         * and bound as parameter 20.
         */
        public final static Property Week = new Property(19, int.class, "Week", false, "WEEK");
        /**
         * StartTime and EndTime are Strings stored as TEXT, so any query condition or ordering on
         * them compares text: a value beginning "9" sorts after one beginning "10".
         */
        public final static Property StartTime = new Property(20, String.class, "StartTime", false, "START_TIME");
        public final static Property EndTime = new Property(21, String.class, "EndTime", false, "END_TIME");
        /**
         * IsClinical through IsExecutive (ordinals 22 to 29) are ints, each in a NOT NULL INTEGER
         * column, and are bound as parameters 23 to 30 in this same order.
         */
        public final static Property IsClinical = new Property(22, int.class, "IsClinical", false, "IS_CLINICAL");
        public final static Property IsCharacteristic = new Property(23, int.class, "IsCharacteristic", false, "IS_CHARACTERISTIC");
        public final static Property IsRegister = new Property(24, int.class, "IsRegister", false, "IS_REGISTER");
        public final static Property IsMedical = new Property(25, int.class, "IsMedical", false, "IS_MEDICAL");
        public final static Property IsWard = new Property(26, int.class, "IsWard", false, "IS_WARD");
        public final static Property IsSurgery = new Property(27, int.class, "IsSurgery", false, "IS_SURGERY");
        public final static Property IsTreatMent = new Property(28, int.class, "IsTreatMent", false, "IS_TREAT_MENT");
        public final static Property IsExecutive = new Property(29, int.class, "IsExecutive", false, "IS_EXECUTIVE");
        public final static Property UpdateTime = new Property(30, String.class, "UpdateTime", false, "UPDATE_TIME");
        /**
         * From here on, the field name passed as the third argument starts in lower case, unlike
         * the constant names and the earlier properties. These six pinyin properties hold the last
         * ordinals, 31 to 36, and so the last columns of the table.
         */
        public final static Property DoctorNamePinyin = new Property(31, String.class, "doctorNamePinyin", false, "DOCTOR_NAME_PINYIN");
        public final static Property DoctorNamePinyinAbb = new Property(32, String.class, "doctorNamePinyinAbb", false, "DOCTOR_NAME_PINYIN_ABB");
        public final static Property DeptNamePinyin = new Property(33, String.class, "deptNamePinyin", false, "DEPT_NAME_PINYIN");
        public final static Property DeptNamePinyinAbb = new Property(34, String.class, "deptNamePinyinAbb", false, "DEPT_NAME_PINYIN_ABB");
        public final static Property ProfessionPinyin = new Property(35, String.class, "professionPinyin", false, "PROFESSION_PINYIN");
        /**
         * The last ordinal is 36, giving 37 properties to match the 37 columns in createTable and
         * the 37 parameters bound in bindValues.
         */
        public final static Property ProfessionPinyinAbb = new Property(36, String.class, "professionPinyinAbb", false, "PROFESSION_PINYIN_ABB");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession attached.
     */
    public DoctorDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form also links the DAO to a DaoSession. Both constructors only hand their arguments to
     * AbstractDao.
     */
    public DoctorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " keeps it apart from the quoted table name. With
        // ifNotExists false the statement fails if DOCTOR already exists. With true it leaves an
        // existing table untouched, whatever columns that table has.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here is the ordinal order of Properties. Int fields become INTEGER NOT
        // NULL and String fields become nullable TEXT. There is no PRIMARY KEY or UNIQUE clause,
        // so SQLite keeps only its implicit rowid and the same DOCTOR_ID can appear in several
        // rows.
        db.execSQL("CREATE TABLE " + constraint + "\"DOCTOR\" (" + //
                "\"DOCTOR_ID\" TEXT,"  + // 0: DoctorId
                "\"APP_ID\" TEXT,"  + // 1: AppId
                "\"WORK_NUM\" TEXT,"  + // 2: WorkNum
                "\"DOCTOR_NAME\" TEXT,"  + // 3: DoctorName
                "\"TITLE\" TEXT,"  + // 4: Title
                "\"INPUT_CODE\" TEXT,"  + // 5: InputCode
                "\"DOCTOR_LEVEL\" TEXT,"  + // 6: DoctorLevel
                "\"PROFESSION\" TEXT,"  + // 7: Profession
                "\"DEPT_ID\" TEXT,"  + // 8: DeptId
                "\"IMAGE_URL\" TEXT,"  + // 9: ImageUrl
                "\"DESCRIPTION\" TEXT,"  + // 10: Description
                "\"STATUS\" INTEGER NOT NULL,"  + // 11: Status
                "\"SORT\" INTEGER NOT NULL,"  + // 12: Sort
                "\"PARENT_DEPT_ID\" TEXT,"  + // 13: ParentDeptId
                "\"DEPT_NAME\" TEXT,"  + // 14: DeptName
                "\"DATA_TYPE\" TEXT,"  + // 15: DataType
                "\"ITEM_CODE\" TEXT,"  + // 16: ItemCode
                "\"ITEM_NAME\" TEXT,"  + // 17: ItemName
                "\"DIC_INPUT_CODE\" TEXT,"  + // 18: DicInputCode
                "\"WEEK\" INTEGER NOT NULL,"  + // 19: Week
                "\"START_TIME\" TEXT,"  + // 20: StartTime
                "\"END_TIME\" TEXT,"  + // 21: EndTime
                "\"IS_CLINICAL\" INTEGER NOT NULL,"  + // 22: IsClinical
                "\"IS_CHARACTERISTIC\" INTEGER NOT NULL,"  + // 23: IsCharacteristic
                "\"IS_REGISTER\" INTEGER NOT NULL,"  + // 24: IsRegister
                "\"IS_MEDICAL\" INTEGER NOT NULL,"  + // 25: IsMedical
                "\"IS_WARD\" INTEGER NOT NULL,"  + // 26: IsWard
                "\"IS_SURGERY\" INTEGER NOT NULL,"  + // 27: IsSurgery
                "\"IS_TREAT_MENT\" INTEGER NOT NULL,"  + // 28: IsTreatMent
                "\"IS_EXECUTIVE\" INTEGER NOT NULL,"  + // 29: IsExecutive
                "\"UPDATE_TIME\" TEXT,"  + // 30: UpdateTime
                "\"DOCTOR_NAME_PINYIN\" TEXT,"  + // 31: doctorNamePinyin
                "\"DOCTOR_NAME_PINYIN_ABB\" TEXT,"  + // 32: doctorNamePinyinAbb
                "\"DEPT_NAME_PINYIN\" TEXT,"  + // 33: deptNamePinyin
                "\"DEPT_NAME_PINYIN_ABB\" TEXT,"  + // 34: deptNamePinyinAbb
                "\"PROFESSION_PINYIN\" TEXT,"  + // 35: professionPinyin
                "\"PROFESSION_PINYIN_ABB\" TEXT );"); // 36: professionPinyinAbb
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table turns the DROP into a no-op; with false, the DROP
        // fails when DOCTOR is absent. Dropping the table deletes every stored doctor row with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOCTOR\"";
        db.execSQL(sql);
    }

    /**
     * Writes one Doctor into a prepared statement through greenDAO's DatabaseStatement wrapper,
     * with parameter n holding the column at ordinal n-1. String fields are bound only when
     * non-null. Int fields are always bound, since their columns reject NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Doctor entity) {
        // A prepared statement keeps its bindings between executions. Clearing them first means
        // each null String skipped below goes in as SQL NULL, instead of the value left by the
        // previous entity.
        stmt.clearBindings();
 
        // Skipping bindString for a null value is how NULL gets stored, because SQLite treats an
        // unbound parameter as NULL. For example, a Doctor with a null DoctorId leaves parameter 1
        // empty, and readEntity later turns that NULL back into null.
        String DoctorId = entity.getDoctorId();
        if (DoctorId != null) {
            stmt.bindString(1, DoctorId);
        }
 
        String AppId = entity.getAppId();
        if (AppId != null) {
            stmt.bindString(2, AppId);
        }
 
        String WorkNum = entity.getWorkNum();
        if (WorkNum != null) {
            stmt.bindString(3, WorkNum);
        }
 
        String DoctorName = entity.getDoctorName();
        if (DoctorName != null) {
            stmt.bindString(4, DoctorName);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(5, Title);
        }
 
        String InputCode = entity.getInputCode();
        if (InputCode != null) {
            stmt.bindString(6, InputCode);
        }
 
        String DoctorLevel = entity.getDoctorLevel();
        if (DoctorLevel != null) {
            stmt.bindString(7, DoctorLevel);
        }
 
        String Profession = entity.getProfession();
        if (Profession != null) {
            stmt.bindString(8, Profession);
        }
 
        String DeptId = entity.getDeptId();
        if (DeptId != null) {
            stmt.bindString(9, DeptId);
        }
 
        String ImageUrl = entity.getImageUrl();
        if (ImageUrl != null) {
            stmt.bindString(10, ImageUrl);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(11, Description);
        }
        // Status and Sort are bound with no null check. bindLong widens each int to long, so any
        // int value fits.
        stmt.bindLong(12, entity.getStatus());
        stmt.bindLong(13, entity.getSort());
 
        String ParentDeptId = entity.getParentDeptId();
        if (ParentDeptId != null) {
            stmt.bindString(14, ParentDeptId);
        }
 
        String DeptName = entity.getDeptName();
        if (DeptName != null) {
            stmt.bindString(15, DeptName);
        }
 
        String DataType = entity.getDataType();
        if (DataType != null) {
            stmt.bindString(16, DataType);
        }
 
        String ItemCode = entity.getItemCode();
        if (ItemCode != null) {
            stmt.bindString(17, ItemCode);
        }
 
        String ItemName = entity.getItemName();
        if (ItemName != null) {
            stmt.bindString(18, ItemName);
        }
 
        String DicInputCode = entity.getDicInputCode();
        if (DicInputCode != null) {
            stmt.bindString(19, DicInputCode);
        }
        // Week goes to parameter 20 (ordinal 19), between the DicInputCode and StartTime text
        // parameters.
        stmt.bindLong(20, entity.getWeek());
 
        String StartTime = entity.getStartTime();
        if (StartTime != null) {
            stmt.bindString(21, StartTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(22, EndTime);
        }
        // The eight flag fields take parameters 23 to 30 in ordinal order. Reordering these calls
        // without reordering the columns would store each value under the wrong flag.
        stmt.bindLong(23, entity.getIsClinical());
        stmt.bindLong(24, entity.getIsCharacteristic());
        stmt.bindLong(25, entity.getIsRegister());
        stmt.bindLong(26, entity.getIsMedical());
        stmt.bindLong(27, entity.getIsWard());
        stmt.bindLong(28, entity.getIsSurgery());
        stmt.bindLong(29, entity.getIsTreatMent());
        stmt.bindLong(30, entity.getIsExecutive());
 
        // UpdateTime is bound as plain text, so the database does no date checking or conversion
        // on it.
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(31, UpdateTime);
        }
 
        // The six pinyin fields fill parameters 32 to 37. Parameter 37 is the last placeholder,
        // matching the 37th column.
        String doctorNamePinyin = entity.getDoctorNamePinyin();
        if (doctorNamePinyin != null) {
            stmt.bindString(32, doctorNamePinyin);
        }
 
        String doctorNamePinyinAbb = entity.getDoctorNamePinyinAbb();
        if (doctorNamePinyinAbb != null) {
            stmt.bindString(33, doctorNamePinyinAbb);
        }
 
        String deptNamePinyin = entity.getDeptNamePinyin();
        if (deptNamePinyin != null) {
            stmt.bindString(34, deptNamePinyin);
        }
 
        String deptNamePinyinAbb = entity.getDeptNamePinyinAbb();
        if (deptNamePinyinAbb != null) {
            stmt.bindString(35, deptNamePinyinAbb);
        }
 
        String professionPinyin = entity.getProfessionPinyin();
        if (professionPinyin != null) {
            stmt.bindString(36, professionPinyin);
        }
 
        String professionPinyinAbb = entity.getProfessionPinyinAbb();
        if (professionPinyinAbb != null) {
            stmt.bindString(37, professionPinyinAbb);
        }
    }

    /**
     * Applies the same mapping as the DatabaseStatement overload, but to a raw Android
     * SQLiteStatement. greenDAO calls one or the other depending on the statement type it holds,
     * so both overloads must bind the same fields at the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Doctor entity) {
        stmt.clearBindings();
 
        String DoctorId = entity.getDoctorId();
        if (DoctorId != null) {
            stmt.bindString(1, DoctorId);
        }
 
        String AppId = entity.getAppId();
        if (AppId != null) {
            stmt.bindString(2, AppId);
        }
 
        String WorkNum = entity.getWorkNum();
        if (WorkNum != null) {
            stmt.bindString(3, WorkNum);
        }
 
        String DoctorName = entity.getDoctorName();
        if (DoctorName != null) {
            stmt.bindString(4, DoctorName);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(5, Title);
        }
 
        String InputCode = entity.getInputCode();
        if (InputCode != null) {
            stmt.bindString(6, InputCode);
        }
 
        String DoctorLevel = entity.getDoctorLevel();
        if (DoctorLevel != null) {
            stmt.bindString(7, DoctorLevel);
        }
 
        String Profession = entity.getProfession();
        if (Profession != null) {
            stmt.bindString(8, Profession);
        }
 
        String DeptId = entity.getDeptId();
        if (DeptId != null) {
            stmt.bindString(9, DeptId);
        }
 
        String ImageUrl = entity.getImageUrl();
        if (ImageUrl != null) {
            stmt.bindString(10, ImageUrl);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(11, Description);
        }
        // Example: a Doctor with Status 1 and Sort 5 binds 1 to parameter 12 and 5 to parameter
        // 13, the STATUS and SORT columns.
        stmt.bindLong(12, entity.getStatus());
        stmt.bindLong(13, entity.getSort());
 
        String ParentDeptId = entity.getParentDeptId();
        if (ParentDeptId != null) {
            stmt.bindString(14, ParentDeptId);
        }
 
        String DeptName = entity.getDeptName();
        if (DeptName != null) {
            stmt.bindString(15, DeptName);
        }
 
        String DataType = entity.getDataType();
        if (DataType != null) {
            stmt.bindString(16, DataType);
        }
 
        String ItemCode = entity.getItemCode();
        if (ItemCode != null) {
            stmt.bindString(17, ItemCode);
        }
 
        String ItemName = entity.getItemName();
        if (ItemName != null) {
            stmt.bindString(18, ItemName);
        }
 
        String DicInputCode = entity.getDicInputCode();
        if (DicInputCode != null) {
            stmt.bindString(19, DicInputCode);
        }
        stmt.bindLong(20, entity.getWeek());
 
        String StartTime = entity.getStartTime();
        if (StartTime != null) {
            stmt.bindString(21, StartTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(22, EndTime);
        }
        // A flag held as 0 is bound as 0 rather than left unbound, so these columns always receive
        // a value and the NOT NULL constraint holds.
        stmt.bindLong(23, entity.getIsClinical());
        stmt.bindLong(24, entity.getIsCharacteristic());
        stmt.bindLong(25, entity.getIsRegister());
        stmt.bindLong(26, entity.getIsMedical());
        stmt.bindLong(27, entity.getIsWard());
        stmt.bindLong(28, entity.getIsSurgery());
        stmt.bindLong(29, entity.getIsTreatMent());
        stmt.bindLong(30, entity.getIsExecutive());
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(31, UpdateTime);
        }
 
        String doctorNamePinyin = entity.getDoctorNamePinyin();
        if (doctorNamePinyin != null) {
            stmt.bindString(32, doctorNamePinyin);
        }
 
        String doctorNamePinyinAbb = entity.getDoctorNamePinyinAbb();
        if (doctorNamePinyinAbb != null) {
            stmt.bindString(33, doctorNamePinyinAbb);
        }
 
        String deptNamePinyin = entity.getDeptNamePinyin();
        if (deptNamePinyin != null) {
            stmt.bindString(34, deptNamePinyin);
        }
 
        String deptNamePinyinAbb = entity.getDeptNamePinyinAbb();
        if (deptNamePinyinAbb != null) {
            stmt.bindString(35, deptNamePinyinAbb);
        }
 
        String professionPinyin = entity.getProfessionPinyin();
        if (professionPinyin != null) {
            stmt.bindString(36, professionPinyin);
        }
 
        String professionPinyinAbb = entity.getProfessionPinyinAbb();
        if (professionPinyinAbb != null) {
            stmt.bindString(37, professionPinyinAbb);
        }
    }

    /**
     * Returns null whatever the cursor holds, because with a Void key type there is no key column
     * to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new Doctor from the row whose first column sits at offset; callers that put other
     * columns first pass a larger offset. Example: with offset 0, DoctorId comes from column 0 and
     * Status from column 11; with offset 4, they come from columns 4 and 15. Text columns are
     * checked with isNull so that SQL NULL becomes null. Int columns are read directly, relying on
     * their NOT NULL constraint.
     */
    @Override
    public Doctor readEntity(Cursor cursor, int offset) {
        // The arguments go to the constructor in ordinal order, so the Doctor constructor's
        // parameter list must stay in the same order as the columns.
        Doctor entity = new Doctor( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // DoctorId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // AppId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // WorkNum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // DoctorName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // InputCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // DoctorLevel
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Profession
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // DeptId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ImageUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Description
            cursor.getInt(offset + 11), // Status
            cursor.getInt(offset + 12), // Sort
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ParentDeptId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // DeptName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // DataType
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // ItemCode
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ItemName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // DicInputCode
            cursor.getInt(offset + 19), // Week
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // StartTime
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // EndTime
            cursor.getInt(offset + 22), // IsClinical
            cursor.getInt(offset + 23), // IsCharacteristic
            cursor.getInt(offset + 24), // IsRegister
            cursor.getInt(offset + 25), // IsMedical
            cursor.getInt(offset + 26), // IsWard
            cursor.getInt(offset + 27), // IsSurgery
            cursor.getInt(offset + 28), // IsTreatMent
            cursor.getInt(offset + 29), // IsExecutive
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // UpdateTime
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // doctorNamePinyin
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // doctorNamePinyinAbb
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // deptNamePinyin
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // deptNamePinyinAbb
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // professionPinyin
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36) // professionPinyinAbb
        );
        return entity;
    }

    /**
     * Refills an existing Doctor in place from the row at offset, using the same column positions
     * as the other readEntity. Every field is set, so a column stored as NULL makes that field
     * null on the object even if it held a value before.
     */
    @Override
    public void readEntity(Cursor cursor, Doctor entity, int offset) {
        entity.setDoctorId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAppId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWorkNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDoctorName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInputCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDoctorLevel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProfession(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDeptId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setImageUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDescription(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStatus(cursor.getInt(offset + 11));
        entity.setSort(cursor.getInt(offset + 12));
        entity.setParentDeptId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDeptName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDataType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setItemCode(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setItemName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDicInputCode(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // Week is read from offset+19, the column that bindValues parameter 20 writes.
        entity.setWeek(cursor.getInt(offset + 19));
        entity.setStartTime(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setEndTime(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIsClinical(cursor.getInt(offset + 22));
        entity.setIsCharacteristic(cursor.getInt(offset + 23));
        entity.setIsRegister(cursor.getInt(offset + 24));
        entity.setIsMedical(cursor.getInt(offset + 25));
        entity.setIsWard(cursor.getInt(offset + 26));
        entity.setIsSurgery(cursor.getInt(offset + 27));
        entity.setIsTreatMent(cursor.getInt(offset + 28));
        entity.setIsExecutive(cursor.getInt(offset + 29));
        entity.setUpdateTime(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setDoctorNamePinyin(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setDoctorNamePinyinAbb(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setDeptNamePinyin(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setDeptNamePinyinAbb(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setProfessionPinyin(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setProfessionPinyinAbb(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
     }

    /**
     * Ignores the rowid SQLite assigns on insert and returns null, so the inserted Doctor gets no
     * key and none of its fields change.
     */
    @Override
    protected final Void updateKeyAfterInsert(Doctor entity, long rowId) {
        return null;
    }
    
    /**
     * Returns null for every Doctor, since no field of Doctor serves as the key.
     */
    @Override
    public Void getKey(Doctor entity) {
        return null;
    }

    /**
     * Returns false for every entity, even one just inserted or loaded, so a check on whether a
     * Doctor already has a stored identity always answers no.
     */
    @Override
    public boolean hasKey(Doctor entity) {
        return false;
    }

    /**
     * Returns a fixed true, which, unlike the key hooks above, does not depend on the entity.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
