/*
 * Maps DtoRisReport objects to rows of a 37-column SQLite table and back through greenDAO's
 * AbstractDao hooks. The Properties ordinals, the column order in createTable, the 1-based bind
 * positions in both bindValues overloads and the 0-based cursor indexes in both readEntity
 * overloads all describe one sequence: a column at ordinal n has bind position n+1 and cursor
 * index offset+n. String columns may be NULL, while the three int columns and the boolean are NOT
 * NULL and always bound. The table has no key, and every key hook here returns null or false.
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
 * DAO for table "DTO_RIS_REPORT".
 * Imaging report list kept for keyword search. The key type is Void.
 */
public class DtoRisReportDao extends AbstractDao<DtoRisReport, Void> {

    /**
     * Same name as the literal in createTable and dropTable; those build their SQL from the
     * literal, not from this constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "DTO_RIS_REPORT";

    /**
     * Properties of entity DtoRisReport.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property is (ordinal, Java type, property name, primary-key flag, column name); the
         * ordinal is the column's 0-based position and must equal the cursor index used in
         * readEntity. Every primary-key flag in this class is false.
         */
        public final static Property Age = new Property(0, String.class, "Age", false, "AGE");
        public final static Property AppId = new Property(1, String.class, "AppId", false, "APP_ID");
        public final static Property ApplyDeptName = new Property(2, String.class, "ApplyDeptName", false, "APPLY_DEPT_NAME");
        public final static Property ApplyPersonName = new Property(3, String.class, "ApplyPersonName", false, "APPLY_PERSON_NAME");
        public final static Property AuditedPersonName = new Property(4, String.class, "AuditedPersonName", false, "AUDITED_PERSON_NAME");
        public final static Property BedNum = new Property(5, String.class, "BedNum", false, "BED_NUM");
        public final static Property CardNum = new Property(6, String.class, "CardNum", false, "CARD_NUM");
        public final static Property CardType = new Property(7, String.class, "CardType", false, "CARD_TYPE");
        public final static Property Ciphertext = new Property(8, String.class, "Ciphertext", false, "CIPHERTEXT");
        public final static Property ClinicalDiagnosis = new Property(9, String.class, "ClinicalDiagnosis", false, "CLINICAL_DIAGNOSIS");
        public final static Property DiagnosticTips = new Property(10, String.class, "DiagnosticTips", false, "DIAGNOSTIC_TIPS");
        public final static Property ExaminationTime = new Property(11, String.class, "ExaminationTime", false, "EXAMINATION_TIME");
        public final static Property ExamName = new Property(12, String.class, "ExamName", false, "EXAM_NAME");
        public final static Property ExamPart = new Property(13, String.class, "ExamPart", false, "EXAM_PART");
        public final static Property ExamType = new Property(14, String.class, "ExamType", false, "EXAM_TYPE");
        public final static Property FileUrl = new Property(15, String.class, "FileUrl", false, "FILE_URL");
        /**
         * Gender is a primitive int, so its column is NOT NULL and its read has no isNull guard;
         * an entity can hold a number such as 0 here but never a missing value.
         */
        public final static Property Gender = new Property(16, int.class, "Gender", false, "GENDER");
        /**
         * HasImage is stored as INTEGER, written as 1 or 0 and read back as true for any nonzero
         * value.
         */
        public final static Property HasImage = new Property(17, boolean.class, "HasImage", false, "HAS_IMAGE");
        public final static Property HospitalName = new Property(18, String.class, "HospitalName", false, "HOSPITAL_NAME");
        public final static Property ImageShow = new Property(19, String.class, "ImageShow", false, "IMAGE_SHOW");
        public final static Property InHospitalNum = new Property(20, String.class, "InHospitalNum", false, "IN_HOSPITAL_NUM");
        public final static Property MessageId = new Property(21, String.class, "MessageId", false, "MESSAGE_ID");
        /**
         * NegativePositive is the second primitive int column, also NOT NULL and bound without a
         * null check.
         */
        public final static Property NegativePositive = new Property(22, int.class, "NegativePositive", false, "NEGATIVE_POSITIVE");
        public final static Property PatientId = new Property(23, String.class, "PatientId", false, "PATIENT_ID");
        public final static Property PatientName = new Property(24, String.class, "PatientName", false, "PATIENT_NAME");
        public final static Property PrintDate = new Property(25, String.class, "PrintDate", false, "PRINT_DATE");
        public final static Property RegisterId = new Property(26, String.class, "RegisterId", false, "REGISTER_ID");
        public final static Property ReportDate = new Property(27, String.class, "ReportDate", false, "REPORT_DATE");
        public final static Property ReportPersonName = new Property(28, String.class, "ReportPersonName", false, "REPORT_PERSON_NAME");
        public final static Property ReportTime = new Property(29, String.class, "ReportTime", false, "REPORT_TIME");
        public final static Property StudyUid = new Property(30, String.class, "StudyUid", false, "STUDY_UID");
        public final static Property Suggestion = new Property(31, String.class, "Suggestion", false, "SUGGESTION");
        /**
         * SystemId is the third and last primitive int column.
         */
        public final static Property SystemId = new Property(32, int.class, "SystemId", false, "SYSTEM_ID");
        public final static Property UserId = new Property(33, String.class, "UserId", false, "USER_ID");
        public final static Property Ward = new Property(34, String.class, "Ward", false, "WARD");
        /**
         * The two pinyin columns come last, at ordinals 35 and 36, so a column added after them
         * would take ordinal 37, bind position 38 and cursor index offset+37.
         */
        public final static Property ExamNamePinYin = new Property(35, String.class, "ExamNamePinYin", false, "EXAM_NAME_PIN_YIN");
        public final static Property ExamNamePinYinAbb = new Property(36, String.class, "ExamNamePinYinAbb", false, "EXAM_NAME_PIN_YIN_ABB");
    }


    /**
     * Creates the DAO from a DaoConfig alone, with no session.
     */
    public DtoRisReportDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to the base class together with the config.
     */
    public DtoRisReportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there; with false, SQLite raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared PRIMARY KEY or UNIQUE, so SQLite's hidden rowid is the only row
        // identity and identical reports can be inserted more than once. The column order here
        // must match the Properties ordinals, and the four NOT NULL columns are exactly the
        // primitive ones.
        db.execSQL("CREATE TABLE " + constraint + "\"DTO_RIS_REPORT\" (" + //
                "\"AGE\" TEXT,"  + // 0: Age
                "\"APP_ID\" TEXT,"  + // 1: AppId
                "\"APPLY_DEPT_NAME\" TEXT,"  + // 2: ApplyDeptName
                "\"APPLY_PERSON_NAME\" TEXT,"  + // 3: ApplyPersonName
                "\"AUDITED_PERSON_NAME\" TEXT,"  + // 4: AuditedPersonName
                "\"BED_NUM\" TEXT,"  + // 5: BedNum
                "\"CARD_NUM\" TEXT,"  + // 6: CardNum
                "\"CARD_TYPE\" TEXT,"  + // 7: CardType
                "\"CIPHERTEXT\" TEXT,"  + // 8: Ciphertext
                "\"CLINICAL_DIAGNOSIS\" TEXT,"  + // 9: ClinicalDiagnosis
                "\"DIAGNOSTIC_TIPS\" TEXT,"  + // 10: DiagnosticTips
                "\"EXAMINATION_TIME\" TEXT,"  + // 11: ExaminationTime
                "\"EXAM_NAME\" TEXT,"  + // 12: ExamName
                "\"EXAM_PART\" TEXT,"  + // 13: ExamPart
                "\"EXAM_TYPE\" TEXT,"  + // 14: ExamType
                "\"FILE_URL\" TEXT,"  + // 15: FileUrl
                "\"GENDER\" INTEGER NOT NULL,"  + // 16: Gender
                "\"HAS_IMAGE\" INTEGER NOT NULL,"  + // 17: HasImage
                "\"HOSPITAL_NAME\" TEXT,"  + // 18: HospitalName
                "\"IMAGE_SHOW\" TEXT,"  + // 19: ImageShow
                "\"IN_HOSPITAL_NUM\" TEXT,"  + // 20: InHospitalNum
                "\"MESSAGE_ID\" TEXT,"  + // 21: MessageId
                "\"NEGATIVE_POSITIVE\" INTEGER NOT NULL,"  + // 22: NegativePositive
                "\"PATIENT_ID\" TEXT,"  + // 23: PatientId
                "\"PATIENT_NAME\" TEXT,"  + // 24: PatientName
                "\"PRINT_DATE\" TEXT,"  + // 25: PrintDate
                "\"REGISTER_ID\" TEXT,"  + // 26: RegisterId
                "\"REPORT_DATE\" TEXT,"  + // 27: ReportDate
                "\"REPORT_PERSON_NAME\" TEXT,"  + // 28: ReportPersonName
                "\"REPORT_TIME\" TEXT,"  + // 29: ReportTime
                "\"STUDY_UID\" TEXT,"  + // 30: StudyUid
                "\"SUGGESTION\" TEXT,"  + // 31: Suggestion
                "\"SYSTEM_ID\" INTEGER NOT NULL,"  + // 32: SystemId
                "\"USER_ID\" TEXT,"  + // 33: UserId
                "\"WARD\" TEXT,"  + // 34: Ward
                "\"EXAM_NAME_PIN_YIN\" TEXT,"  + // 35: ExamNamePinYin
                "\"EXAM_NAME_PIN_YIN_ABB\" TEXT );"); // 36: ExamNamePinYinAbb
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite raise an error;
        // with true it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DTO_RIS_REPORT\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement through greenDAO's DatabaseStatement wrapper; the SQLiteStatement
     * overload below binds the same values and the two must be changed together. Bind positions
     * are 1-based, so ordinal n goes to position n+1: Age (ordinal 0) binds at 1 and
     * ExamNamePinYinAbb (ordinal 36) at 37.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DtoRisReport entity) {
        // Clearing comes first because the statement may be reused: a null String is handled by
        // skipping its bind, and without this call the previous entity's value at that position
        // would be written instead of NULL.
        stmt.clearBindings();
 
        // Each String field is bound only when non-null; a skipped position stays cleared and is
        // stored as NULL.
        String Age = entity.getAge();
        if (Age != null) {
            stmt.bindString(1, Age);
        }
 
        String AppId = entity.getAppId();
        if (AppId != null) {
            stmt.bindString(2, AppId);
        }
 
        String ApplyDeptName = entity.getApplyDeptName();
        if (ApplyDeptName != null) {
            stmt.bindString(3, ApplyDeptName);
        }
 
        String ApplyPersonName = entity.getApplyPersonName();
        if (ApplyPersonName != null) {
            stmt.bindString(4, ApplyPersonName);
        }
 
        String AuditedPersonName = entity.getAuditedPersonName();
        if (AuditedPersonName != null) {
            stmt.bindString(5, AuditedPersonName);
        }
 
        String BedNum = entity.getBedNum();
        if (BedNum != null) {
            stmt.bindString(6, BedNum);
        }
 
        String CardNum = entity.getCardNum();
        if (CardNum != null) {
            stmt.bindString(7, CardNum);
        }
 
        String CardType = entity.getCardType();
        if (CardType != null) {
            stmt.bindString(8, CardType);
        }
 
        String Ciphertext = entity.getCiphertext();
        if (Ciphertext != null) {
            stmt.bindString(9, Ciphertext);
        }
 
        String ClinicalDiagnosis = entity.getClinicalDiagnosis();
        if (ClinicalDiagnosis != null) {
            stmt.bindString(10, ClinicalDiagnosis);
        }
 
        String DiagnosticTips = entity.getDiagnosticTips();
        if (DiagnosticTips != null) {
            stmt.bindString(11, DiagnosticTips);
        }
 
        String ExaminationTime = entity.getExaminationTime();
        if (ExaminationTime != null) {
            stmt.bindString(12, ExaminationTime);
        }
 
        // ExamName has ordinal 12, so it binds at 13; its pinyin forms bind separately at 36 and
        // 37.
        String ExamName = entity.getExamName();
        if (ExamName != null) {
            stmt.bindString(13, ExamName);
        }
 
        String ExamPart = entity.getExamPart();
        if (ExamPart != null) {
            stmt.bindString(14, ExamPart);
        }
 
        String ExamType = entity.getExamType();
        if (ExamType != null) {
            stmt.bindString(15, ExamType);
        }
 
        String FileUrl = entity.getFileUrl();
        if (FileUrl != null) {
            stmt.bindString(16, FileUrl);
        }
        // Gender is a primitive and is always bound; position 17 is ordinal 16 plus one.
        stmt.bindLong(17, entity.getGender());
        // true becomes 1 and false becomes 0, matching the INTEGER NOT NULL column.
        stmt.bindLong(18, entity.getHasImage() ? 1L: 0L);
 
        String HospitalName = entity.getHospitalName();
        if (HospitalName != null) {
            stmt.bindString(19, HospitalName);
        }
 
        String ImageShow = entity.getImageShow();
        if (ImageShow != null) {
            stmt.bindString(20, ImageShow);
        }
 
        String InHospitalNum = entity.getInHospitalNum();
        if (InHospitalNum != null) {
            stmt.bindString(21, InHospitalNum);
        }
 
        String MessageId = entity.getMessageId();
        if (MessageId != null) {
            stmt.bindString(22, MessageId);
        }
        // NegativePositive has ordinal 22 and so position 23, and is always bound because it
        // cannot be null.
        stmt.bindLong(23, entity.getNegativePositive());
 
        String PatientId = entity.getPatientId();
        if (PatientId != null) {
            stmt.bindString(24, PatientId);
        }
 
        String PatientName = entity.getPatientName();
        if (PatientName != null) {
            stmt.bindString(25, PatientName);
        }
 
        String PrintDate = entity.getPrintDate();
        if (PrintDate != null) {
            stmt.bindString(26, PrintDate);
        }
 
        String RegisterId = entity.getRegisterId();
        if (RegisterId != null) {
            stmt.bindString(27, RegisterId);
        }
 
        String ReportDate = entity.getReportDate();
        if (ReportDate != null) {
            stmt.bindString(28, ReportDate);
        }
 
        String ReportPersonName = entity.getReportPersonName();
        if (ReportPersonName != null) {
            stmt.bindString(29, ReportPersonName);
        }
 
        String ReportTime = entity.getReportTime();
        if (ReportTime != null) {
            stmt.bindString(30, ReportTime);
        }
 
        String StudyUid = entity.getStudyUid();
        if (StudyUid != null) {
            stmt.bindString(31, StudyUid);
        }
 
        String Suggestion = entity.getSuggestion();
        if (Suggestion != null) {
            stmt.bindString(32, Suggestion);
        }
        // SystemId has ordinal 32 and position 33, always bound.
        stmt.bindLong(33, entity.getSystemId());
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(34, UserId);
        }
 
        String Ward = entity.getWard();
        if (Ward != null) {
            stmt.bindString(35, Ward);
        }
 
        String ExamNamePinYin = entity.getExamNamePinYin();
        if (ExamNamePinYin != null) {
            stmt.bindString(36, ExamNamePinYin);
        }
 
        // Position 37 is the last parameter, matching the 37 columns createTable declares; a new
        // column needs a bind here and in the other overload.
        String ExamNamePinYinAbb = entity.getExamNamePinYinAbb();
        if (ExamNamePinYinAbb != null) {
            stmt.bindString(37, ExamNamePinYinAbb);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload above, for Android's SQLiteStatement;
     * positions and null handling must stay identical in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DtoRisReport entity) {
        // Cleared for the same reason as in the other overload: a skipped null field must bind as
        // NULL, not as a value left over from an earlier use.
        stmt.clearBindings();
 
        String Age = entity.getAge();
        if (Age != null) {
            stmt.bindString(1, Age);
        }
 
        String AppId = entity.getAppId();
        if (AppId != null) {
            stmt.bindString(2, AppId);
        }
 
        String ApplyDeptName = entity.getApplyDeptName();
        if (ApplyDeptName != null) {
            stmt.bindString(3, ApplyDeptName);
        }
 
        String ApplyPersonName = entity.getApplyPersonName();
        if (ApplyPersonName != null) {
            stmt.bindString(4, ApplyPersonName);
        }
 
        String AuditedPersonName = entity.getAuditedPersonName();
        if (AuditedPersonName != null) {
            stmt.bindString(5, AuditedPersonName);
        }
 
        String BedNum = entity.getBedNum();
        if (BedNum != null) {
            stmt.bindString(6, BedNum);
        }
 
        String CardNum = entity.getCardNum();
        if (CardNum != null) {
            stmt.bindString(7, CardNum);
        }
 
        String CardType = entity.getCardType();
        if (CardType != null) {
            stmt.bindString(8, CardType);
        }
 
        String Ciphertext = entity.getCiphertext();
        if (Ciphertext != null) {
            stmt.bindString(9, Ciphertext);
        }
 
        String ClinicalDiagnosis = entity.getClinicalDiagnosis();
        if (ClinicalDiagnosis != null) {
            stmt.bindString(10, ClinicalDiagnosis);
        }
 
        String DiagnosticTips = entity.getDiagnosticTips();
        if (DiagnosticTips != null) {
            stmt.bindString(11, DiagnosticTips);
        }
 
        String ExaminationTime = entity.getExaminationTime();
        if (ExaminationTime != null) {
            stmt.bindString(12, ExaminationTime);
        }
 
        String ExamName = entity.getExamName();
        if (ExamName != null) {
            stmt.bindString(13, ExamName);
        }
 
        String ExamPart = entity.getExamPart();
        if (ExamPart != null) {
            stmt.bindString(14, ExamPart);
        }
 
        String ExamType = entity.getExamType();
        if (ExamType != null) {
            stmt.bindString(15, ExamType);
        }
 
        String FileUrl = entity.getFileUrl();
        if (FileUrl != null) {
            stmt.bindString(16, FileUrl);
        }
        // Same fixed positions as the other overload: 17 for Gender and 18 for HasImage.
        stmt.bindLong(17, entity.getGender());
        stmt.bindLong(18, entity.getHasImage() ? 1L: 0L);
 
        String HospitalName = entity.getHospitalName();
        if (HospitalName != null) {
            stmt.bindString(19, HospitalName);
        }
 
        String ImageShow = entity.getImageShow();
        if (ImageShow != null) {
            stmt.bindString(20, ImageShow);
        }
 
        String InHospitalNum = entity.getInHospitalNum();
        if (InHospitalNum != null) {
            stmt.bindString(21, InHospitalNum);
        }
 
        String MessageId = entity.getMessageId();
        if (MessageId != null) {
            stmt.bindString(22, MessageId);
        }
        // Ordinal 22 plus one gives position 23, as in the other overload.
        stmt.bindLong(23, entity.getNegativePositive());
 
        String PatientId = entity.getPatientId();
        if (PatientId != null) {
            stmt.bindString(24, PatientId);
        }
 
        String PatientName = entity.getPatientName();
        if (PatientName != null) {
            stmt.bindString(25, PatientName);
        }
 
        String PrintDate = entity.getPrintDate();
        if (PrintDate != null) {
            stmt.bindString(26, PrintDate);
        }
 
        String RegisterId = entity.getRegisterId();
        if (RegisterId != null) {
            stmt.bindString(27, RegisterId);
        }
 
        String ReportDate = entity.getReportDate();
        if (ReportDate != null) {
            stmt.bindString(28, ReportDate);
        }
 
        String ReportPersonName = entity.getReportPersonName();
        if (ReportPersonName != null) {
            stmt.bindString(29, ReportPersonName);
        }
 
        String ReportTime = entity.getReportTime();
        if (ReportTime != null) {
            stmt.bindString(30, ReportTime);
        }
 
        String StudyUid = entity.getStudyUid();
        if (StudyUid != null) {
            stmt.bindString(31, StudyUid);
        }
 
        String Suggestion = entity.getSuggestion();
        if (Suggestion != null) {
            stmt.bindString(32, Suggestion);
        }
        // Ordinal 32 plus one gives position 33, as in the other overload.
        stmt.bindLong(33, entity.getSystemId());
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(34, UserId);
        }
 
        String Ward = entity.getWard();
        if (Ward != null) {
            stmt.bindString(35, Ward);
        }
 
        String ExamNamePinYin = entity.getExamNamePinYin();
        if (ExamNamePinYin != null) {
            stmt.bindString(36, ExamNamePinYin);
        }
 
        // Last bind, at 37, the same position as in the DatabaseStatement overload.
        String ExamNamePinYinAbb = entity.getExamNamePinYinAbb();
        if (ExamNamePinYinAbb != null) {
            stmt.bindString(37, ExamNamePinYinAbb);
        }
    }

    /**
     * The table has no key column, so there is nothing to read and null is returned whatever the
     * cursor holds.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from the 37 columns starting at offset, so the caller can place this
     * entity's columns anywhere in a wider row: with offset 5, Age is read from column 5 and
     * ExamNamePinYinAbb from column 41.
     */
    @Override
    public DtoRisReport readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinal order exactly; a SQL NULL String column becomes
        // null, the int columns are read directly, and HasImage is true for any nonzero value,
        // such as a stored 1.
        DtoRisReport entity = new DtoRisReport( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Age
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // AppId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ApplyDeptName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ApplyPersonName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // AuditedPersonName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // BedNum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CardNum
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CardType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Ciphertext
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ClinicalDiagnosis
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // DiagnosticTips
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ExaminationTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ExamName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ExamPart
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ExamType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // FileUrl
            cursor.getInt(offset + 16), // Gender
            cursor.getShort(offset + 17) != 0, // HasImage
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // HospitalName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // ImageShow
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // InHospitalNum
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // MessageId
            cursor.getInt(offset + 22), // NegativePositive
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // PatientId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // PatientName
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // PrintDate
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // RegisterId
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // ReportDate
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // ReportPersonName
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // ReportTime
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // StudyUid
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // Suggestion
            cursor.getInt(offset + 32), // SystemId
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // UserId
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // Ward
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // ExamNamePinYin
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36) // ExamNamePinYinAbb
        );
        return entity;
    }

    /**
     * Refreshes an existing entity in place from the same columns and overwrites every field,
     * setting a String to null where its column is NULL; it must read the same offsets as the
     * overload above.
     */
    @Override
    public void readEntity(Cursor cursor, DtoRisReport entity, int offset) {
        // Age is read from offset + 0, so with offset 0 it is column 0 of the row.
        entity.setAge(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAppId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setApplyDeptName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setApplyPersonName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAuditedPersonName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBedNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCardNum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCardType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCiphertext(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setClinicalDiagnosis(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDiagnosticTips(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExaminationTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setExamName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setExamPart(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExamType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFileUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Primitive columns are read without an isNull check because the schema declares them NOT
        // NULL.
        entity.setGender(cursor.getInt(offset + 16));
        // getShort followed by != 0 turns the stored 1 or 0 back into true or false.
        entity.setHasImage(cursor.getShort(offset + 17) != 0);
        entity.setHospitalName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setImageShow(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setInHospitalNum(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setMessageId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setNegativePositive(cursor.getInt(offset + 22));
        entity.setPatientId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPatientName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setPrintDate(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setRegisterId(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setReportDate(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setReportPersonName(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setReportTime(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setStudyUid(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSuggestion(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // SystemId comes from offset + 32, matching its ordinal and its bind position 33.
        entity.setSystemId(cursor.getInt(offset + 32));
        entity.setUserId(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setWard(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setExamNamePinYin(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        // The last read, at offset + 36, covers the final of the 37 columns.
        entity.setExamNamePinYinAbb(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
     }

    /**
     * Called after an insert with the new rowid; with no key property the rowid is discarded and
     * the entity is left unchanged.
     */
    @Override
    protected final Void updateKeyAfterInsert(DtoRisReport entity, long rowId) {
        return null;
    }
    
    /**
     * Always returns null, since no entity of this type carries a key.
     */
    @Override
    public Void getKey(DtoRisReport entity) {
        return null;
    }

    /**
     * Always returns false, whatever fields the entity holds, for the same reason.
     */
    @Override
    public boolean hasKey(DtoRisReport entity) {
        return false;
    }

    /**
     * Reports to AbstractDao that DtoRisReport instances are updateable; the answer is the fixed
     * value true for every entity.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
