/*
 * Builds the schema's only DAO from the master's config map and registers it for AppInfo, so that
 * session-level calls on AppInfo entities reach AppInfoDao.
 */
package com.solvebex.common.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session on the app's database: gives the DAO of each table.
 */
public class DaoSession extends AbstractDaoSession {
    private final AppInfoDao appInfoDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The config is cloned so that this session's identity scope leaves the master's shared
        // config alone. A map without an AppInfoDao entry would throw a NullPointerException here.
        DaoConfig appInfoDaoConfig = daoConfigMap.get(AppInfoDao.class).clone();
        appInfoDaoConfig.initIdentityScope(type);
        appInfoDao = new AppInfoDao(appInfoDaoConfig, this);
        registerDao(AppInfo.class, appInfoDao);
    }

    public AppInfoDao getAppInfoDao() {
        return appInfoDao;
    }
}
