/*
 * Maps District objects to the DISTRICT table through greenDAO. bindValues copies the four fields
 * into statement slots 1 to 4, and readEntity reads them back from cursor columns offset+0 to
 * offset+3. Both follow the ordinals in Properties and the column order in createTable. The key
 * type is Void and no column is a primary key. For that reason readKey, getKey and
 * updateKeyAfterInsert return null and hasKey returns false. Rows can be inserted and queried by
 * property but have no key to load, update or delete one row by.
 */
package com.belvalin.android.mobilerenji.data.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class DistrictDao extends AbstractDao<District, Void> {

    public static final String TABLENAME = "DISTRICT";

    /**
     * Each Property's ordinal is the column position readEntity adds to the cursor offset, and its
     * last argument is the column name used in createTable; changing one requires changing the
     * other.
     */
    public static class Properties {
        public final static Property Code = new Property(0, String.class, "Code", false, "CODE");
        public final static Property Name = new Property(1, String.class, "Name", false, "NAME");
        public final static Property ParentCode = new Property(2, String.class, "ParentCode", false, "PARENT_CODE");
        public final static Property Level = new Property(3, int.class, "Level", false, "LEVEL");
    }


    public DistrictDao(DaoConfig config) {
        super(config);
    }

    public DistrictDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is a no-op when the table already exists; with false
        // it fails in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // LEVEL is NOT NULL because it comes from an int, while the three TEXT columns accept NULL
        // for null fields.
        db.execSQL("CREATE TABLE " + constraint + "\"DISTRICT\" (" +
                "\"CODE\" TEXT," + // 0: Code
                "\"NAME\" TEXT," + // 1: Name
                "\"PARENT_CODE\" TEXT," + // 2: ParentCode
                "\"LEVEL\" INTEGER NOT NULL );"); // 3: Level
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISTRICT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, District entity) {
        // Clearing first matters because null fields are skipped below: without it a reused
        // statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();

        String Code = entity.getCode();
        if (Code != null) {
            stmt.bindString(1, Code);
        }

        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }

        String ParentCode = entity.getParentCode();
        if (ParentCode != null) {
            stmt.bindString(3, ParentCode);
        }
        // Level is always bound, since an int has no null case.
        stmt.bindLong(4, entity.getLevel());

    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, District entity) {
        // Same binding as the DatabaseStatement overload; the two must stay identical or rows
        // written through either path will differ.
        stmt.clearBindings();

        String Code = entity.getCode();
        if (Code != null) {
            stmt.bindString(1, Code);
        }

        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }

        String ParentCode = entity.getParentCode();
        if (ParentCode != null) {
            stmt.bindString(3, ParentCode);
        }
        stmt.bindLong(4, entity.getLevel());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so every row's key is null.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public District readEntity(Cursor cursor, int offset) {
        // Text columns are checked with isNull so an empty database value becomes a Java null;
        // Level is read directly, relying on its NOT NULL constraint.
        District entity = new District( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Code
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ParentCode
                cursor.getInt(offset + 3) // Level
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, District entity, int offset) {
        // Fills an existing District instead of allocating one, in the same column order as the
        // constructor-based overload.
        entity.setCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLevel(cursor.getInt(offset + 3));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Void updateKeyAfterInsert(District entity, long rowId) {
        // The row id is ignored because District has no key property to receive it.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(District entity) {
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(District entity) {
        // Always false, so greenDAO never treats a District as already keyed.
        return false;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports the entity as updatable even though there is no key to locate a row by.
        return true;
    }

}
