package com.belvalin.android.mobilerenji.data.entity;

import java.util.Map;

import org.a.a.c.d_2;
import org.a.a.c_2;
import org.a.a.d.a_2;

/**
 * Holds one DAO per entity type, all built against the same db handle given to the constructor.
 * The fields are final and set once, so every getter returns the same instance for the life of the
 * session.
 */
public class DaoSession extends c_2 {

    private final a_2 deptItemDaoConfig;
    private final a_2 districtDaoConfig;
    private final a_2 doctorDaoConfig;
    private final a_2 doctorItemDaoConfig;
    private final a_2 dtoGroupedDepartmentDaoConfig;
    private final a_2 dtoHisdeptDaoConfig;
    private final a_2 dtoLisReportDaoConfig;
    private final a_2 dtoRisReportDaoConfig;
    private final a_2 entityDockHisdoctorDaoConfig;
    private final a_2 entityPortalDepartmentDaoConfig;
    private final a_2 groupDeptDaoConfig;
    private final a_2 queueDeptEntityDaoConfig;
    private final a_2 queueExpertEntityDaoConfig;
    private final a_2 voDeptGroupDaoConfig;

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
     * get() return null, and the chained a() call then throws NullPointerException before any DAO
     * exists.
     */
    public DaoSession(org.a.a.b.a_2 db, d_2 type, Map<Class<? extends org.a.a.a_2<?, ?>>, a_2> daoConfigMap) {
        // The superclass must receive db before registerDao is called further down.
        super(db);

        // The result of a() is what gets stored and handed to the DAO, not the map entry itself.
        // The same type argument is then passed to every config, so all fourteen share one
        // setting.
        deptItemDaoConfig = daoConfigMap.get(DeptItemDao.class).a();
        deptItemDaoConfig.a(type);

        districtDaoConfig = daoConfigMap.get(DistrictDao.class).a();
        districtDaoConfig.a(type);

        doctorDaoConfig = daoConfigMap.get(DoctorDao.class).a();
        doctorDaoConfig.a(type);

        doctorItemDaoConfig = daoConfigMap.get(DoctorItemDao.class).a();
        doctorItemDaoConfig.a(type);

        dtoGroupedDepartmentDaoConfig = daoConfigMap.get(DtoGroupedDepartmentDao.class).a();
        dtoGroupedDepartmentDaoConfig.a(type);

        dtoHisdeptDaoConfig = daoConfigMap.get(DtoHisdeptDao.class).a();
        dtoHisdeptDaoConfig.a(type);

        dtoLisReportDaoConfig = daoConfigMap.get(DtoLisReportDao.class).a();
        dtoLisReportDaoConfig.a(type);

        dtoRisReportDaoConfig = daoConfigMap.get(DtoRisReportDao.class).a();
        dtoRisReportDaoConfig.a(type);

        entityDockHisdoctorDaoConfig = daoConfigMap.get(EntityDockHisdoctorDao.class).a();
        entityDockHisdoctorDaoConfig.a(type);

        entityPortalDepartmentDaoConfig = daoConfigMap.get(EntityPortalDepartmentDao.class).a();
        entityPortalDepartmentDaoConfig.a(type);

        groupDeptDaoConfig = daoConfigMap.get(GroupDeptDao.class).a();
        groupDeptDaoConfig.a(type);

        queueDeptEntityDaoConfig = daoConfigMap.get(QueueDeptEntityDao.class).a();
        queueDeptEntityDaoConfig.a(type);

        queueExpertEntityDaoConfig = daoConfigMap.get(QueueExpertEntityDao.class).a();
        queueExpertEntityDaoConfig.a(type);

        voDeptGroupDaoConfig = daoConfigMap.get(VoDeptGroupDao.class).a();
        voDeptGroupDaoConfig.a(type);

        // Every config must be assigned before this block runs. Each DAO also receives this
        // session, so a DAO must not rely on session state set after its own construction line.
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

        // Each entity class maps to exactly one DAO here. Adding a new DAO means a config line, a
        // construction line and a registration line, or the session stays partly wired.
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
     * Calls c() on every config field. A config added to the constructor but left out of this list
     * is skipped by clear().
     */
    public void clear() {
        deptItemDaoConfig.c();
        districtDaoConfig.c();
        doctorDaoConfig.c();
        doctorItemDaoConfig.c();
        dtoGroupedDepartmentDaoConfig.c();
        dtoHisdeptDaoConfig.c();
        dtoLisReportDaoConfig.c();
        dtoRisReportDaoConfig.c();
        entityDockHisdoctorDaoConfig.c();
        entityPortalDepartmentDaoConfig.c();
        groupDeptDaoConfig.c();
        queueDeptEntityDaoConfig.c();
        queueExpertEntityDaoConfig.c();
        voDeptGroupDaoConfig.c();
    }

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

    public VoDeptGroupDao getVoDeptGroupDao() {
        return voDeptGroupDao;
    }

}
