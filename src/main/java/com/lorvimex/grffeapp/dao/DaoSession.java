/*
 * Opens the greenDAO session over a database, creating the IPOBJ table first when it is absent,
 * and registers the single DAO that serves IPObj entities.
 */
package com.lorvimex.grffeapp.dao;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.IPObj;

public class DaoSession extends AbstractDaoSession {
    public final IPObjDao ipObjDao;

    public DaoSession(Database db) {
        super(db);
        IPObjDao.createTable(db, true);
        ipObjDao = new IPObjDao(new DaoConfig(db, IPObjDao.class), this);
        registerDao(IPObj.class, ipObjDao);
    }
}
