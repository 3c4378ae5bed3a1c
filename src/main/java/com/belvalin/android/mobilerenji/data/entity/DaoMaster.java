package com.belvalin.android.mobilerenji.data.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry point for the greenDAO schema. It lists every DAO, creates and drops their tables, and
 * opens sessions. createAllTables, dropAllTables and the constructor must all name the same DAO
 * classes.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The Constant SCHEMA_VERSION.
     */
    public static final int SCHEMA_VERSION = 9;

    /**
     * Creates the all tables.
     *
     * @param db          the db
     * @param ifNotExists the if not exists
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Adding an entity means adding its DAO here, in dropAllTables and in the constructor
        // registrations. A DAO missing from this list has no table when it is first used.
        DeptItemDao.createTable(db, ifNotExists);
        DistrictDao.createTable(db, ifNotExists);
        DoctorDao.createTable(db, ifNotExists);
        DoctorItemDao.createTable(db, ifNotExists);
        DtoGroupedDepartmentDao.createTable(db, ifNotExists);
        DtoHisdeptDao.createTable(db, ifNotExists);
        DtoLisReportDao.createTable(db, ifNotExists);
        DtoRisReportDao.createTable(db, ifNotExists);
        EntityDockHisdoctorDao.createTable(db, ifNotExists);
        EntityPortalDepartmentDao.createTable(db, ifNotExists);
        GroupDeptDao.createTable(db, ifNotExists);
        QueueDeptEntityDao.createTable(db, ifNotExists);
        QueueExpertEntityDao.createTable(db, ifNotExists);
        VoDeptGroupDao.createTable(db, ifNotExists);
    }


    /**
     * Drop all tables.
     *
     * @param db       the db
     * @param ifExists the if exists
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        DeptItemDao.dropTable(db, ifExists);
        DistrictDao.dropTable(db, ifExists);
        DoctorDao.dropTable(db, ifExists);
        DoctorItemDao.dropTable(db, ifExists);
        DtoGroupedDepartmentDao.dropTable(db, ifExists);
        DtoHisdeptDao.dropTable(db, ifExists);
        DtoLisReportDao.dropTable(db, ifExists);
        DtoRisReportDao.dropTable(db, ifExists);
        EntityDockHisdoctorDao.dropTable(db, ifExists);
        EntityPortalDepartmentDao.dropTable(db, ifExists);
        GroupDeptDao.dropTable(db, ifExists);
        QueueDeptEntityDao.dropTable(db, ifExists);
        QueueExpertEntityDao.dropTable(db, ifExists);
        VoDeptGroupDao.dropTable(db, ifExists);
    }

    /**
     * The Class DevOpenHelper.
     */
    public static class DevOpenHelper extends OpenHelper {

        /**
         * Instantiates a new dev open helper.
         *
         * @param context the context
         * @param name    the name
         */
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        /**
         * Instantiates a new dev open helper.
         *
         * @param context the context
         * @param name    the name
         * @param factory the factory
         */
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * On upgrade.
         *
         * @param db         the db
         * @param oldVersion the old version
         * @param newVersion the new version
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every schema version bump discards all rows in these tables, and onCreate then
            // rebuilds them empty. Nothing is migrated, so these tables must hold only data that
            // can be fetched again.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // true adds IF EXISTS, so a table absent from the old schema does not abort the drop.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * The Class OpenHelper.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        /**
         * Instantiates a new open helper.
         *
         * @param context the context
         * @param name    the name
         */
        public OpenHelper(Context context, String name) {
            // Android compares SCHEMA_VERSION with the version stored in the database file. A
            // higher value here triggers onUpgrade on the next open.
            super(context, name, SCHEMA_VERSION);
        }

        /**
         * Instantiates a new open helper.
         *
         * @param context the context
         * @param name    the name
         * @param factory the factory
         */
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * On create.
         *
         * @param db the db
         */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false omits IF NOT EXISTS. This relies on every table being absent, which holds for
            // a fresh file and right after dropAllTables.
            createAllTables(db, false);
        }
    }

    /**
     * New dev session.
     *
     * @param context the context
     * @param name    the name
     * @return the dao session
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opens the database for writing through DevOpenHelper, so an older schema is wiped by
        // onUpgrade before the session is returned.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    /**
     * Instantiates a new dao master.
     *
     * @param db the db
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Instantiates a new dao master.
     *
     * @param db the db
     */
    public DaoMaster(Database db) {
        // The registrations build daoConfigMap, which both newSession overloads hand to each new
        // session.
        super(db, SCHEMA_VERSION);
        registerDaoClass(DeptItemDao.class);
        registerDaoClass(DistrictDao.class);
        registerDaoClass(DoctorDao.class);
        registerDaoClass(DoctorItemDao.class);
        registerDaoClass(DtoGroupedDepartmentDao.class);
        registerDaoClass(DtoHisdeptDao.class);
        registerDaoClass(DtoLisReportDao.class);
        registerDaoClass(DtoRisReportDao.class);
        registerDaoClass(EntityDockHisdoctorDao.class);
        registerDaoClass(EntityPortalDepartmentDao.class);
        registerDaoClass(GroupDeptDao.class);
        registerDaoClass(QueueDeptEntityDao.class);
        registerDaoClass(QueueExpertEntityDao.class);
        registerDaoClass(VoDeptGroupDao.class);
    }

    /* (non-Javadoc)
     * @see org.greenrobot.greendao.AbstractDaoMaster#newSession()
     */
    @Override
    public DaoSession newSession() {
        // Session scope caches entities by key, so loading the same row twice in one session
        // returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /* (non-Javadoc)
     * @see org.greenrobot.greendao.AbstractDaoMaster#newSession(org.greenrobot.greendao.identityscope.IdentityScopeType)
     */
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
