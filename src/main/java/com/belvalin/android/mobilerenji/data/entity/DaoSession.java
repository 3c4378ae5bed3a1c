/*
 * Builds and holds one greenDAO DAO per entity type over a single Database, and hands each out
 * through its own getter. The constructor runs in three fixed phases: it copies and scopes every
 * DaoConfig, then creates each DAO from its copy and this session, then registers each DAO with
 * the base session under its entity class. The config fields stay shared with clear(), which
 * empties their identity scopes, while the DAO fields are set once and only read afterwards.
 */
package com.belvalin.android.mobilerenji.data.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Each config field holds this session's own copy, scoped in the constructor; the DAO built
     * from that copy and clear() work on the same object, so they see one shared identity scope.
     */
    private final DaoConfig deptItemDaoConfig;
    private final DaoConfig districtDaoConfig;
    private final DaoConfig doctorDaoConfig;
    private final DaoConfig doctorItemDaoConfig;
    private final DaoConfig dtoGroupedDepartmentDaoConfig;
    private final DaoConfig dtoHisdeptDaoConfig;
    private final DaoConfig dtoLisReportDaoConfig;
    private final DaoConfig dtoRisReportDaoConfig;
    private final DaoConfig entityDockHisdoctorDaoConfig;
    private final DaoConfig entityPortalDepartmentDaoConfig;
    private final DaoConfig groupDeptDaoConfig;
    private final DaoConfig queueDeptEntityDaoConfig;
    private final DaoConfig queueExpertEntityDaoConfig;
    private final DaoConfig voDeptGroupDaoConfig;

    /**
     * Final and assigned exactly once in the constructor, so each getter returns the same DAO
     * instance for the whole life of the session.
     */
    private final DeptItemDao deptItemDao;
    private final DistrictDao districtDao;
    private final DoctorDao doctorDao;
    private final DoctorItemDao doctorItemDao;
    private final DtoGroupedDepartmentDao dtoGroupedDepartmentDao;
    private final DtoHisdeptDao dtoHisdeptDao;
    private final DtoLisReportDao dtoLisReportDao;
    private final DtoRisReportDao dtoRisReportDao;
    private final EntityDockHisdoctorDao entityDockHisdoctorDao;
    private final EntityPortalDepartmentDao entityPortalDepartmentDao;
    private final GroupDeptDao groupDeptDao;
    private final QueueDeptEntityDao queueDeptEntityDao;
    private final QueueExpertEntityDao queueExpertEntityDao;
    private final VoDeptGroupDao voDeptGroupDao;

    /**
     * daoConfigMap must contain an entry for every DAO class listed below. A missing key makes
     * get() return null, and the chained clone() call then throws NullPointerException before any DAO
     * exists.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // Hands the database to the base session, which keeps it for session-level work such as
        // transactions; Java requires this call before any field below is assigned.
        super(db);

        // The result of clone() is what gets stored and handed to the DAO, not the map entry itself.
        // The same type argument is then passed to every config, so all fourteen share one
        // setting.
        deptItemDaoConfig = daoConfigMap.get(DeptItemDao.class).clone();
        // The same three steps repeat for each entity: look up the config under its DAO class,
        // clone it, then give the clone an identity scope of the requested type before any DAO can
        // use it.
        deptItemDaoConfig.initIdentityScope(type);

        districtDaoConfig = daoConfigMap.get(DistrictDao.class).clone();
        districtDaoConfig.initIdentityScope(type);

        doctorDaoConfig = daoConfigMap.get(DoctorDao.class).clone();
        doctorDaoConfig.initIdentityScope(type);

        doctorItemDaoConfig = daoConfigMap.get(DoctorItemDao.class).clone();
        doctorItemDaoConfig.initIdentityScope(type);

        dtoGroupedDepartmentDaoConfig = daoConfigMap.get(DtoGroupedDepartmentDao.class).clone();
        dtoGroupedDepartmentDaoConfig.initIdentityScope(type);

        dtoHisdeptDaoConfig = daoConfigMap.get(DtoHisdeptDao.class).clone();
        dtoHisdeptDaoConfig.initIdentityScope(type);

        dtoLisReportDaoConfig = daoConfigMap.get(DtoLisReportDao.class).clone();
        dtoLisReportDaoConfig.initIdentityScope(type);

        dtoRisReportDaoConfig = daoConfigMap.get(DtoRisReportDao.class).clone();
        dtoRisReportDaoConfig.initIdentityScope(type);

        entityDockHisdoctorDaoConfig = daoConfigMap.get(EntityDockHisdoctorDao.class).clone();
        entityDockHisdoctorDaoConfig.initIdentityScope(type);

        entityPortalDepartmentDaoConfig = daoConfigMap.get(EntityPortalDepartmentDao.class).clone();
        entityPortalDepartmentDaoConfig.initIdentityScope(type);

        groupDeptDaoConfig = daoConfigMap.get(GroupDeptDao.class).clone();
        groupDeptDaoConfig.initIdentityScope(type);

        queueDeptEntityDaoConfig = daoConfigMap.get(QueueDeptEntityDao.class).clone();
        queueDeptEntityDaoConfig.initIdentityScope(type);

        queueExpertEntityDaoConfig = daoConfigMap.get(QueueExpertEntityDao.class).clone();
        queueExpertEntityDaoConfig.initIdentityScope(type);

        voDeptGroupDaoConfig = daoConfigMap.get(VoDeptGroupDao.class).clone();
        voDeptGroupDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config has been cloned and scoped, so each one starts
        // with its final identity scope; passing this gives each DAO a reference back to its
        // session.
        deptItemDao = new DeptItemDao(deptItemDaoConfig, this);
        districtDao = new DistrictDao(districtDaoConfig, this);
        doctorDao = new DoctorDao(doctorDaoConfig, this);
        doctorItemDao = new DoctorItemDao(doctorItemDaoConfig, this);
        dtoGroupedDepartmentDao = new DtoGroupedDepartmentDao(dtoGroupedDepartmentDaoConfig, this);
        dtoHisdeptDao = new DtoHisdeptDao(dtoHisdeptDaoConfig, this);
        dtoLisReportDao = new DtoLisReportDao(dtoLisReportDaoConfig, this);
        dtoRisReportDao = new DtoRisReportDao(dtoRisReportDaoConfig, this);
        entityDockHisdoctorDao = new EntityDockHisdoctorDao(entityDockHisdoctorDaoConfig, this);
        entityPortalDepartmentDao = new EntityPortalDepartmentDao(entityPortalDepartmentDaoConfig, this);
        groupDeptDao = new GroupDeptDao(groupDeptDaoConfig, this);
        queueDeptEntityDao = new QueueDeptEntityDao(queueDeptEntityDaoConfig, this);
        queueExpertEntityDao = new QueueExpertEntityDao(queueExpertEntityDaoConfig, this);
        voDeptGroupDao = new VoDeptGroupDao(voDeptGroupDaoConfig, this);

        // registerDao keys each DAO by entity class in the base session, so session calls that
        // take an entity or entity class, such as insert(entity) or load(Class, key), find the
        // right DAO. An entity class left out here is unknown to those calls, even though its
        // getter still returns the DAO.
        registerDao(DeptItem.class, deptItemDao);
        registerDao(District.class, districtDao);
        registerDao(Doctor.class, doctorDao);
        registerDao(DoctorItem.class, doctorItemDao);
        registerDao(DtoGroupedDepartment.class, dtoGroupedDepartmentDao);
        registerDao(DtoHisdept.class, dtoHisdeptDao);
        registerDao(DtoLisReport.class, dtoLisReportDao);
        registerDao(DtoRisReport.class, dtoRisReportDao);
        registerDao(EntityDockHisdoctor.class, entityDockHisdoctorDao);
        registerDao(EntityPortalDepartment.class, entityPortalDepartmentDao);
        registerDao(GroupDept.class, groupDeptDao);
        registerDao(QueueDeptEntity.class, queueDeptEntityDao);
        registerDao(QueueExpertEntity.class, queueExpertEntityDao);
        registerDao(VoDeptGroup.class, voDeptGroupDao);
    }
    
    /**
     * Calls clearIdentityScope() on every config field. A config added to the constructor but left out of this list
     * is skipped by clear().
     */
    public void clear() {
        // Each call affects only its own config, so the order does not matter; any entity objects
        // cached in a scope are dropped, and later loads through that DAO build fresh objects.
        deptItemDaoConfig.clearIdentityScope();
        districtDaoConfig.clearIdentityScope();
        doctorDaoConfig.clearIdentityScope();
        doctorItemDaoConfig.clearIdentityScope();
        dtoGroupedDepartmentDaoConfig.clearIdentityScope();
        dtoHisdeptDaoConfig.clearIdentityScope();
        dtoLisReportDaoConfig.clearIdentityScope();
        dtoRisReportDaoConfig.clearIdentityScope();
        entityDockHisdoctorDaoConfig.clearIdentityScope();
        entityPortalDepartmentDaoConfig.clearIdentityScope();
        groupDeptDaoConfig.clearIdentityScope();
        queueDeptEntityDaoConfig.clearIdentityScope();
        queueExpertEntityDaoConfig.clearIdentityScope();
        voDeptGroupDaoConfig.clearIdentityScope();
    }

    /**
     * Never null once the constructor has returned, because a missing config makes construction
     * fail before any DAO field is assigned.
     */
    public DeptItemDao getDeptItemDao() {
        return deptItemDao;
    }

    public DistrictDao getDistrictDao() {
        return districtDao;
    }

    public DoctorDao getDoctorDao() {
        return doctorDao;
    }

    public DoctorItemDao getDoctorItemDao() {
        return doctorItemDao;
    }

    public DtoGroupedDepartmentDao getDtoGroupedDepartmentDao() {
        return dtoGroupedDepartmentDao;
    }

    public DtoHisdeptDao getDtoHisdeptDao() {
        return dtoHisdeptDao;
    }

    public DtoLisReportDao getDtoLisReportDao() {
        return dtoLisReportDao;
    }

    public DtoRisReportDao getDtoRisReportDao() {
        return dtoRisReportDao;
    }

    public EntityDockHisdoctorDao getEntityDockHisdoctorDao() {
        return entityDockHisdoctorDao;
    }

    public EntityPortalDepartmentDao getEntityPortalDepartmentDao() {
        return entityPortalDepartmentDao;
    }

    public GroupDeptDao getGroupDeptDao() {
        return groupDeptDao;
    }

    public QueueDeptEntityDao getQueueDeptEntityDao() {
        return queueDeptEntityDao;
    }

    public QueueExpertEntityDao getQueueExpertEntityDao() {
        return queueExpertEntityDao;
    }

    /**
     * Like the other getters, this only reads the final field and does no lookup in the registered
     * DAOs.
     */
    public VoDeptGroupDao getVoDeptGroupDao() {
        return voDeptGroupDao;
    }

}
