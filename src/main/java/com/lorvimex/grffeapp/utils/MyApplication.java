/*
 * Keeps the process-wide Application in a static field and opens the greenDAO session over
 * icon-packs.db at startup; getInstance and getDaoSession return null before onCreate has run.
 */
package com.lorvimex.grffeapp.utils;

import android.app.Application;

import com.lorvimex.grffeapp.dao.DaoSession;

import org.greenrobot.greendao.database.StandardDatabase;

public class MyApplication extends Application {
    private static MyApplication instance;
    private DaoSession daoSession;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        daoSession = new DaoSession(new StandardDatabase(openOrCreateDatabase("icon-packs.db", MODE_PRIVATE, null)));
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
