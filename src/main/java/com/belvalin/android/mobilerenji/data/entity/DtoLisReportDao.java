/*
 * Maps DtoLisReport objects to and from rows of the DTO_LIS_REPORT SQLite table through greenDAO's
 * AbstractDao. Properties gives each field an ordinal and a column name. createTable lays out the
 * 38 columns in that same order. The two bindValues methods write a row into statement parameters
 * numbered ordinal plus one, and the two readEntity methods read it back from cursor columns that
 * start at a caller-given offset. The shown methods address columns only by position, so all of
 * these lists must keep one order. The key type is Void and every key method returns null or
 * false, so the DAO works without a primary key.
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
 * DAO for table "DTO_LIS_REPORT".
*/
public class DtoLisReportDao extends AbstractDao<DtoLisReport, Void> {

    /**
     * Holds the table name for callers; createTable and dropTable hard-code the same name in their
     * SQL, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "DTO_LIS_REPORT";

    /**
     * Properties of entity DtoLisReport.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes the ordinal, the Java type, the property name, a primary-key flag
         * and the column name. The flag is false for all 38 entries. The ordinal is both the
         * cursor column relative to the offset in readEntity and one less than the bind index, so
         * Age, ordinal 0, is read at offset + 0 and bound as parameter 1.
         */
        public final static Property Age = new Property(0, String.class, "Age", false, "AGE");
        public final static Property AppId = new Property(1, String.class, "AppId", false, "APP_ID");
        public final static Property ApplyDate = new Property(2, String.class, "ApplyDate", false, "APPLY_DATE");
        public final static Property ApplyDeptName = new Property(3, String.class, "ApplyDeptName", false, "APPLY_DEPT_NAME");
        public final static Property ApplyPersonName = new Property(4, String.class, "ApplyPersonName", false, "APPLY_PERSON_NAME");
        public final static Property AuditedPersonName = new Property(5, String.class, "AuditedPersonName", false, "AUDITED_PERSON_NAME");
        public final static Property AuditedDate = new Property(6, String.class, "AuditedDate", false, "AUDITED_DATE");
        public final static Property BedNum = new Property(7, String.class, "BedNum", false, "BED_NUM");
        public final static Property CardNum = new Property(8, String.class, "CardNum", false, "CARD_NUM");
        public final static Property CardType = new Property(9, String.class, "CardType", false, "CARD_TYPE");
        /**
         * Declared as a plain String; bindValues and readEntity pass the value through unchanged,
         * like every other text column.
         */
        public final static Property Ciphertext = new Property(10, String.class, "Ciphertext", false, "CIPHERTEXT");
        public final static Property CollectionDate = new Property(11, String.class, "CollectionDate", false, "COLLECTION_DATE");
        public final static Property CollectionPersonName = new Property(12, String.class, "CollectionPersonName", false, "COLLECTION_PERSON_NAME");
        public final static Property Description = new Property(13, String.class, "Description", false, "DESCRIPTION");
        public final static Property ExperimentDate = new Property(14, String.class, "ExperimentDate", false, "EXPERIMENT_DATE");
        public final static Property FileUrl = new Property(15, String.class, "FileUrl", false, "FILE_URL");
        /**
         * Gender is one of only two int.class properties. It is a primitive that cannot be null,
         * which matches its INTEGER NOT NULL column and the unconditional bindLong.
         */
        public final static Property Gender = new Property(16, int.class, "Gender", false, "GENDER");
        public final static Property HospitalName = new Property(17, String.class, "HospitalName", false, "HOSPITAL_NAME");
        public final static Property InHospitalNum = new Property(18, String.class, "InHospitalNum", false, "IN_HOSPITAL_NUM");
        public final static Property LisReportNum = new Property(19, String.class, "LisReportNum", false, "LIS_REPORT_NUM");
        public final static Property MessageId = new Property(20, String.class, "MessageId", false, "MESSAGE_ID");
        public final static Property NoResult = new Property(21, String.class, "NoResult", false, "NO_RESULT");
        public final static Property PatientId = new Property(22, String.class, "PatientId", false, "PATIENT_ID");
        public final static Property PatientName = new Property(23, String.class, "PatientName", false, "PATIENT_NAME");
        public final static Property PrintDate = new Property(24, String.class, "PrintDate", false, "PRINT_DATE");
        public final static Property RegisterId = new Property(25, String.class, "RegisterId", false, "REGISTER_ID");
        public final static Property ReportDate = new Property(26, String.class, "ReportDate", false, "REPORT_DATE");
        public final static Property ReportPersonName = new Property(27, String.class, "ReportPersonName", false, "REPORT_PERSON_NAME");
        public final static Property ReportTypeName = new Property(28, String.class, "ReportTypeName", false, "REPORT_TYPE_NAME");
        public final static Property SpecimenName = new Property(29, String.class, "SpecimenName", false, "SPECIMEN_NAME");
        /**
         * SystemId is the second int property. Like Gender, it is always bound and always read
         * with getInt, with no null check.
         */
        public final static Property SystemId = new Property(30, int.class, "SystemId", false, "SYSTEM_ID");
        public final static Property UserId = new Property(31, String.class, "UserId", false, "USER_ID");
        public final static Property Ward = new Property(32, String.class, "Ward", false, "WARD");
        public final static Property BodySite = new Property(33, String.class, "BodySite", false, "BODY_SITE");
        /**
         * Column names are written as they stand, RECIVE included. Queries must use these exact
         * spellings, not corrected ones.
         */
        public final static Property RecivePersonName = new Property(34, String.class, "RecivePersonName", false, "RECIVE_PERSON_NAME");
        public final static Property ReciveDate = new Property(35, String.class, "ReciveDate", false, "RECIVE_DATE");
        public final static Property SpecimenNamePinYin = new Property(36, String.class, "SpecimenNamePinYin", false, "SPECIMEN_NAME_PIN_YIN");
        /**
         * Ordinal 37 is the last, giving 38 columns. A new field would take ordinal 38 and must be
         * appended in the same position in createTable, both bindValues methods and both
         * readEntity methods.
         */
        public final static Property SpecimenNamePinYinAbb = new Property(37, String.class, "SpecimenNamePinYinAbb", false, "SPECIMEN_NAME_PIN_YIN_ABB");
    }


    /**
     * Passes only the table configuration to AbstractDao, with no session attached.
     */
    public DtoLisReportDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the DaoSession to AbstractDao, which ties this DAO to that session.
     */
    public DtoLisReportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table succeeds
        // instead of making SQLite fail with an existing-table error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals, shown in the trailing comments. No
        // column is declared PRIMARY KEY, so the only row identity is SQLite's implicit rowid,
        // which updateKeyAfterInsert discards. The 36 TEXT columns have no constraints and accept
        // NULL. Inserting a NULL into GENDER or SYSTEM_ID makes SQLite reject the row.
        db.execSQL("CREATE TABLE " + constraint + "\"DTO_LIS_REPORT\" (" +
                "\"AGE\" TEXT," + // 0: Age
                "\"APP_ID\" TEXT," + // 1: AppId
                "\"APPLY_DATE\" TEXT," + // 2: ApplyDate
                "\"APPLY_DEPT_NAME\" TEXT," + // 3: ApplyDeptName
                "\"APPLY_PERSON_NAME\" TEXT," + // 4: ApplyPersonName
                "\"AUDITED_PERSON_NAME\" TEXT," + // 5: AuditedPersonName
                "\"AUDITED_DATE\" TEXT," + // 6: AuditedDate
                "\"BED_NUM\" TEXT," + // 7: BedNum
                "\"CARD_NUM\" TEXT," + // 8: CardNum
                "\"CARD_TYPE\" TEXT," + // 9: CardType
                "\"CIPHERTEXT\" TEXT," + // 10: Ciphertext
                "\"COLLECTION_DATE\" TEXT," + // 11: CollectionDate
                "\"COLLECTION_PERSON_NAME\" TEXT," + // 12: CollectionPersonName
                "\"DESCRIPTION\" TEXT," + // 13: Description
                "\"EXPERIMENT_DATE\" TEXT," + // 14: ExperimentDate
                "\"FILE_URL\" TEXT," + // 15: FileUrl
                "\"GENDER\" INTEGER NOT NULL ," + // 16: Gender
                "\"HOSPITAL_NAME\" TEXT," + // 17: HospitalName
                "\"IN_HOSPITAL_NUM\" TEXT," + // 18: InHospitalNum
                "\"LIS_REPORT_NUM\" TEXT," + // 19: LisReportNum
                "\"MESSAGE_ID\" TEXT," + // 20: MessageId
                "\"NO_RESULT\" TEXT," + // 21: NoResult
                "\"PATIENT_ID\" TEXT," + // 22: PatientId
                "\"PATIENT_NAME\" TEXT," + // 23: PatientName
                "\"PRINT_DATE\" TEXT," + // 24: PrintDate
                "\"REGISTER_ID\" TEXT," + // 25: RegisterId
                "\"REPORT_DATE\" TEXT," + // 26: ReportDate
                "\"REPORT_PERSON_NAME\" TEXT," + // 27: ReportPersonName
                "\"REPORT_TYPE_NAME\" TEXT," + // 28: ReportTypeName
                "\"SPECIMEN_NAME\" TEXT," + // 29: SpecimenName
                "\"SYSTEM_ID\" INTEGER NOT NULL ," + // 30: SystemId
                "\"USER_ID\" TEXT," + // 31: UserId
                "\"WARD\" TEXT," + // 32: Ward
                "\"BODY_SITE\" TEXT," + // 33: BodySite
                "\"RECIVE_PERSON_NAME\" TEXT," + // 34: RecivePersonName
                "\"RECIVE_DATE\" TEXT," + // 35: ReciveDate
                "\"SPECIMEN_NAME_PIN_YIN\" TEXT," + // 36: SpecimenNamePinYin
                "\"SPECIMEN_NAME_PIN_YIN_ABB\" TEXT);"); // 37: SpecimenNamePinYinAbb
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error;
        // with true it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DTO_LIS_REPORT\"";
        db.execSQL(sql);
    }

    /**
     * Fills parameters 1 to 38 of the statement from the entity, one per column, in Properties
     * order. For the String fields, null values are left unbound rather than bound. This works
     * only because clearBindings runs first and SQLite treats an unbound parameter as NULL. The
     * two int fields are always bound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DtoLisReport entity) {
        // If the statement was bound for an earlier entity, its values would otherwise survive. A
        // field that is null now would then be stored with the previous entity's value instead of
        // NULL, because the null checks below skip it.
        stmt.clearBindings();
 
        // Worked case: if Age is null, parameter 1 stays cleared and the AGE column is stored as
        // NULL. If it is "45", that text is bound to parameter 1.
        String Age = entity.getAge();
        if (Age != null) {
            stmt.bindString(1, Age);
        }
 
        String AppId = entity.getAppId();
        if (AppId != null) {
            stmt.bindString(2, AppId);
        }
 
        String ApplyDate = entity.getApplyDate();
        if (ApplyDate != null) {
            stmt.bindString(3, ApplyDate);
        }
 
        String ApplyDeptName = entity.getApplyDeptName();
        if (ApplyDeptName != null) {
            stmt.bindString(4, ApplyDeptName);
        }
 
        String ApplyPersonName = entity.getApplyPersonName();
        if (ApplyPersonName != null) {
            stmt.bindString(5, ApplyPersonName);
        }
 
        String AuditedPersonName = entity.getAuditedPersonName();
        if (AuditedPersonName != null) {
            stmt.bindString(6, AuditedPersonName);
        }
 
        String AuditedDate = entity.getAuditedDate();
        if (AuditedDate != null) {
            stmt.bindString(7, AuditedDate);
        }
 
        String BedNum = entity.getBedNum();
        if (BedNum != null) {
            stmt.bindString(8, BedNum);
        }
 
        String CardNum = entity.getCardNum();
        if (CardNum != null) {
            stmt.bindString(9, CardNum);
        }
 
        String CardType = entity.getCardType();
        if (CardType != null) {
            stmt.bindString(10, CardType);
        }
 
        // Bound exactly like the surrounding text fields; this method does no conversion of the
        // value.
        String Ciphertext = entity.getCiphertext();
        if (Ciphertext != null) {
            stmt.bindString(11, Ciphertext);
        }
 
        String CollectionDate = entity.getCollectionDate();
        if (CollectionDate != null) {
            stmt.bindString(12, CollectionDate);
        }
 
        String CollectionPersonName = entity.getCollectionPersonName();
        if (CollectionPersonName != null) {
            stmt.bindString(13, CollectionPersonName);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(14, Description);
        }
 
        String ExperimentDate = entity.getExperimentDate();
        if (ExperimentDate != null) {
            stmt.bindString(15, ExperimentDate);
        }
 
        // FileUrl, ordinal 15, goes to parameter 16. The next line binds Gender to 17, so the
        // index always stays one ahead of the ordinal.
        String FileUrl = entity.getFileUrl();
        if (FileUrl != null) {
            stmt.bindString(16, FileUrl);
        }
        // No null check is needed because getGender yields an int. The int widens to long for
        // bindLong and lands in parameter 17, ordinal 16 plus one.
        stmt.bindLong(17, entity.getGender());
 
        String HospitalName = entity.getHospitalName();
        if (HospitalName != null) {
            stmt.bindString(18, HospitalName);
        }
 
        String InHospitalNum = entity.getInHospitalNum();
        if (InHospitalNum != null) {
            stmt.bindString(19, InHospitalNum);
        }
 
        String LisReportNum = entity.getLisReportNum();
        if (LisReportNum != null) {
            stmt.bindString(20, LisReportNum);
        }
 
        String MessageId = entity.getMessageId();
        if (MessageId != null) {
            stmt.bindString(21, MessageId);
        }
 
        String NoResult = entity.getNoResult();
        if (NoResult != null) {
            stmt.bindString(22, NoResult);
        }
 
        String PatientId = entity.getPatientId();
        if (PatientId != null) {
            stmt.bindString(23, PatientId);
        }
 
        String PatientName = entity.getPatientName();
        if (PatientName != null) {
            stmt.bindString(24, PatientName);
        }
 
        String PrintDate = entity.getPrintDate();
        if (PrintDate != null) {
            stmt.bindString(25, PrintDate);
        }
 
        String RegisterId = entity.getRegisterId();
        if (RegisterId != null) {
            stmt.bindString(26, RegisterId);
        }
 
        String ReportDate = entity.getReportDate();
        if (ReportDate != null) {
            stmt.bindString(27, ReportDate);
        }
 
        String ReportPersonName = entity.getReportPersonName();
        if (ReportPersonName != null) {
            stmt.bindString(28, ReportPersonName);
        }
 
        String ReportTypeName = entity.getReportTypeName();
        if (ReportTypeName != null) {
            stmt.bindString(29, ReportTypeName);
        }
 
        String SpecimenName = entity.getSpecimenName();
        if (SpecimenName != null) {
            stmt.bindString(30, SpecimenName);
        }
        // SystemId, ordinal 30, binds to parameter 31 every time, for the same reason as Gender.
        stmt.bindLong(31, entity.getSystemId());
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(32, UserId);
        }
 
        String Ward = entity.getWard();
        if (Ward != null) {
            stmt.bindString(33, Ward);
        }
 
        String BodySite = entity.getBodySite();
        if (BodySite != null) {
            stmt.bindString(34, BodySite);
        }
 
        String RecivePersonName = entity.getRecivePersonName();
        if (RecivePersonName != null) {
            stmt.bindString(35, RecivePersonName);
        }
 
        String ReciveDate = entity.getReciveDate();
        if (ReciveDate != null) {
            stmt.bindString(36, ReciveDate);
        }
 
        String SpecimenNamePinYin = entity.getSpecimenNamePinYin();
        if (SpecimenNamePinYin != null) {
            stmt.bindString(37, SpecimenNamePinYin);
        }
 
        // Parameter 38 is the last; a statement with fewer placeholders would fail when this index
        // is bound.
        String SpecimenNamePinYinAbb = entity.getSpecimenNamePinYinAbb();
        if (SpecimenNamePinYinAbb != null) {
            stmt.bindString(38, SpecimenNamePinYinAbb);
        }
    }

    /**
     * Performs the same bindings as the DatabaseStatement overload, on Android's SQLiteStatement.
     * Both bodies must change together. Otherwise a row written through one statement type would
     * have different columns set than one written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DtoLisReport entity) {
        // Clears earlier values for the same reason as in the other overload, so skipped null
        // Strings become NULL.
        stmt.clearBindings();
 
        String Age = entity.getAge();
        if (Age != null) {
            stmt.bindString(1, Age);
        }
 
        String AppId = entity.getAppId();
        if (AppId != null) {
            stmt.bindString(2, AppId);
        }
 
        String ApplyDate = entity.getApplyDate();
        if (ApplyDate != null) {
            stmt.bindString(3, ApplyDate);
        }
 
        String ApplyDeptName = entity.getApplyDeptName();
        if (ApplyDeptName != null) {
            stmt.bindString(4, ApplyDeptName);
        }
 
        String ApplyPersonName = entity.getApplyPersonName();
        if (ApplyPersonName != null) {
            stmt.bindString(5, ApplyPersonName);
        }
 
        String AuditedPersonName = entity.getAuditedPersonName();
        if (AuditedPersonName != null) {
            stmt.bindString(6, AuditedPersonName);
        }
 
        String AuditedDate = entity.getAuditedDate();
        if (AuditedDate != null) {
            stmt.bindString(7, AuditedDate);
        }
 
        String BedNum = entity.getBedNum();
        if (BedNum != null) {
            stmt.bindString(8, BedNum);
        }
 
        String CardNum = entity.getCardNum();
        if (CardNum != null) {
            stmt.bindString(9, CardNum);
        }
 
        String CardType = entity.getCardType();
        if (CardType != null) {
            stmt.bindString(10, CardType);
        }
 
        String Ciphertext = entity.getCiphertext();
        if (Ciphertext != null) {
            stmt.bindString(11, Ciphertext);
        }
 
        String CollectionDate = entity.getCollectionDate();
        if (CollectionDate != null) {
            stmt.bindString(12, CollectionDate);
        }
 
        String CollectionPersonName = entity.getCollectionPersonName();
        if (CollectionPersonName != null) {
            stmt.bindString(13, CollectionPersonName);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(14, Description);
        }
 
        String ExperimentDate = entity.getExperimentDate();
        if (ExperimentDate != null) {
            stmt.bindString(15, ExperimentDate);
        }
 
        String FileUrl = entity.getFileUrl();
        if (FileUrl != null) {
            stmt.bindString(16, FileUrl);
        }
        // Gender is bound to parameter 17 here too, with the same widening from int to long.
        stmt.bindLong(17, entity.getGender());
 
        String HospitalName = entity.getHospitalName();
        if (HospitalName != null) {
            stmt.bindString(18, HospitalName);
        }
 
        String InHospitalNum = entity.getInHospitalNum();
        if (InHospitalNum != null) {
            stmt.bindString(19, InHospitalNum);
        }
 
        String LisReportNum = entity.getLisReportNum();
        if (LisReportNum != null) {
            stmt.bindString(20, LisReportNum);
        }
 
        String MessageId = entity.getMessageId();
        if (MessageId != null) {
            stmt.bindString(21, MessageId);
        }
 
        String NoResult = entity.getNoResult();
        if (NoResult != null) {
            stmt.bindString(22, NoResult);
        }
 
        String PatientId = entity.getPatientId();
        if (PatientId != null) {
            stmt.bindString(23, PatientId);
        }
 
        String PatientName = entity.getPatientName();
        if (PatientName != null) {
            stmt.bindString(24, PatientName);
        }
 
        String PrintDate = entity.getPrintDate();
        if (PrintDate != null) {
            stmt.bindString(25, PrintDate);
        }
 
        String RegisterId = entity.getRegisterId();
        if (RegisterId != null) {
            stmt.bindString(26, RegisterId);
        }
 
        String ReportDate = entity.getReportDate();
        if (ReportDate != null) {
            stmt.bindString(27, ReportDate);
        }
 
        String ReportPersonName = entity.getReportPersonName();
        if (ReportPersonName != null) {
            stmt.bindString(28, ReportPersonName);
        }
 
        String ReportTypeName = entity.getReportTypeName();
        if (ReportTypeName != null) {
            stmt.bindString(29, ReportTypeName);
        }
 
        String SpecimenName = entity.getSpecimenName();
        if (SpecimenName != null) {
            stmt.bindString(30, SpecimenName);
        }
        // SystemId goes to parameter 31, matching the other overload.
        stmt.bindLong(31, entity.getSystemId());
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(32, UserId);
        }
 
        String Ward = entity.getWard();
        if (Ward != null) {
            stmt.bindString(33, Ward);
        }
 
        String BodySite = entity.getBodySite();
        if (BodySite != null) {
            stmt.bindString(34, BodySite);
        }
 
        String RecivePersonName = entity.getRecivePersonName();
        if (RecivePersonName != null) {
            stmt.bindString(35, RecivePersonName);
        }
 
        String ReciveDate = entity.getReciveDate();
        if (ReciveDate != null) {
            stmt.bindString(36, ReciveDate);
        }
 
        String SpecimenNamePinYin = entity.getSpecimenNamePinYin();
        if (SpecimenNamePinYin != null) {
            stmt.bindString(37, SpecimenNamePinYin);
        }
 
        // Last text field, bound to parameter 38, the same as in the other overload.
        String SpecimenNamePinYinAbb = entity.getSpecimenNamePinYinAbb();
        if (SpecimenNamePinYinAbb != null) {
            stmt.bindString(38, SpecimenNamePinYinAbb);
        }
    }

    /**
     * The entity has no key column, so nothing is read from the cursor and the key is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from one cursor row. Column offset + i holds the field with ordinal i.
     * With offset 5, Age comes from column 5 and SpecimenNamePinYinAbb from column 42. Text
     * columns that hold SQL NULL become Java null. Gender and SystemId use getInt without an
     * isNull check, since their columns are NOT NULL.
     */
    @Override
    public DtoLisReport readEntity(Cursor cursor, int offset) {
        // The constructor takes its 38 arguments by position in ordinal order. Swapping two String
        // arguments would still compile, but it would silently put each value into the wrong
        // field.
        DtoLisReport entity = new DtoLisReport(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Age
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // AppId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ApplyDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ApplyDeptName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ApplyPersonName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // AuditedPersonName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // AuditedDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // BedNum
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CardNum
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // CardType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Ciphertext
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // CollectionDate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // CollectionPersonName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Description
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ExperimentDate
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // FileUrl
            cursor.getInt(offset + 16), // Gender
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // HospitalName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // InHospitalNum
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // LisReportNum
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // MessageId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // NoResult
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // PatientId
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // PatientName
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // PrintDate
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // RegisterId
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // ReportDate
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // ReportPersonName
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // ReportTypeName
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // SpecimenName
            cursor.getInt(offset + 30), // SystemId
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // UserId
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // Ward
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // BodySite
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // RecivePersonName
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // ReciveDate
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // SpecimenNamePinYin
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37) // SpecimenNamePinYinAbb
        );
        // The entity holds no key, so this returned object carries no rowid or other link back to
        // its row.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the row, with the same offset and null
     * mapping as the constructor-based readEntity. Each of the 38 setters is called, so no value
     * from the instance's earlier state remains.
     */
    @Override
    public void readEntity(Cursor cursor, DtoLisReport entity, int offset) {
        // A NULL column sets the field to null rather than leaving its old value, which keeps the
        // refreshed object equal to the row.
        entity.setAge(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAppId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setApplyDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setApplyDeptName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setApplyPersonName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAuditedPersonName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAuditedDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBedNum(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCardNum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCardType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCiphertext(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCollectionDate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCollectionPersonName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDescription(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExperimentDate(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFileUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Reads Gender directly with getInt, because the column cannot be NULL.
        entity.setGender(cursor.getInt(offset + 16));
        entity.setHospitalName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setInHospitalNum(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLisReportNum(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setMessageId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setNoResult(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPatientId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPatientName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPrintDate(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setRegisterId(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setReportDate(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setReportPersonName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setReportTypeName(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSpecimenName(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        // Reads SystemId with getInt, with no null check, for the same reason as Gender.
        entity.setSystemId(cursor.getInt(offset + 30));
        entity.setUserId(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setWard(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setBodySite(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setRecivePersonName(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setReciveDate(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setSpecimenNamePinYin(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        // Offset + 37 is the last column this entity uses; any further columns in the row are left
        // for the caller.
        entity.setSpecimenNamePinYinAbb(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
     }
    
    /**
     * After an insert, the rowid SQLite assigned is ignored and null is returned, so the entity
     * gets no identity from the insert.
     */
    @Override
    protected final Void updateKeyAfterInsert(DtoLisReport entity, long rowId) {
        return null;
    }
    
    /**
     * Returns null for every entity, since no field is marked as a key.
     */
    @Override
    public Void getKey(DtoLisReport entity) {
        return null;
    }
    
    /**
     * Returning false for every entity tells AbstractDao that no instance carries a key it could
     * use to find its row.
     */
    @Override
    public boolean hasKey(DtoLisReport entity) {
        return false;
    }
    
    /**
     * Returning true declares that existing instances can be refilled in place. The three-argument
     * readEntity above provides this.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
