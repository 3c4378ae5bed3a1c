/*
 * greenDAO access object that stores VoDeptGroup rows in table VO_DEPT_GROUP, which has three
 * columns: name, department code and a selected flag. createTable and dropTable manage the schema.
 * The two bindValues overloads write an entity into a statement, and the two readEntity overloads
 * build or refill an entity from a cursor. The table has no key column, so each key method returns
 * null or false.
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
 * DAO for table "VO_DEPT_GROUP".
 */
public class VoDeptGroupDao extends AbstractDao<VoDeptGroup, Void> {

    public static final String TABLENAME = "VO_DEPT_GROUP";

    /**
     * Properties of entity VoDeptGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 must match the column order in createTable and the cursor offsets used
         * in readEntity.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property DeptCode = new Property(1, String.class, "deptCode", false, "DEPT_CODE");
        public final static Property Selected = new Property(2, boolean.class, "selected", false, "SELECTED");
    }


    public VoDeptGroupDao(DaoConfig config) {
        super(config);
    }
    
    public VoDeptGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SELECTED is NOT NULL and bindValues always binds 1 or 0 to it, while NAME and DEPT_CODE
        // accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VO_DEPT_GROUP\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"DEPT_CODE\" TEXT," + // 1: deptCode
                "\"SELECTED\" INTEGER NOT NULL );"); // 2: selected
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VO_DEPT_GROUP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VoDeptGroup entity) {
        // A null name or code is simply not bound, so without clearing, a reused statement would
        // keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        String deptCode = entity.getDeptCode();
        if (deptCode != null) {
            stmt.bindString(2, deptCode);
        }
        // Statement indices are 1-based, so the third column, selected, goes to index 3, with true
        // as 1 and false as 0.
        stmt.bindLong(3, entity.getSelected() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VoDeptGroup entity) {
        // Same binding as the DatabaseStatement overload, for the Android SQLiteStatement. Keep
        // both in step when columns change.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        String deptCode = entity.getDeptCode();
        if (deptCode != null) {
            stmt.bindString(2, deptCode);
        }
        stmt.bindLong(3, entity.getSelected() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public VoDeptGroup readEntity(Cursor cursor, int offset) {
        // Cursor positions are offset plus the property ordinal, and SELECTED reads as true for
        // any nonzero value.
        VoDeptGroup entity = new VoDeptGroup( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deptCode
            cursor.getShort(offset + 2) != 0 // selected
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VoDeptGroup entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDeptCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSelected(cursor.getShort(offset + 2) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(VoDeptGroup entity, long rowId) {
        // The SQLite rowId is not stored on the entity, as it has no key field.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(VoDeptGroup entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(VoDeptGroup entity) {
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
