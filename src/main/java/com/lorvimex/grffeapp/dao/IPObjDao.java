/*
 * Maps IPObj entities to rows of the IPOBJ table for greenDAO, with three columns, _id,
 * PACKAGE_NAME and LABEL, read and bound by position. The Properties ordinals, the cursor offsets
 * in readEntity and the bind indexes in bindValues must stay in step, so a column change touches
 * all three.
 */
package com.lorvimex.grffeapp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.IPObj;

/**
 * greenDAO's DAO for IPObj, in the table IPOBJ.
 */
public class IPObjDao extends AbstractDao<IPObj, Long> {
    public static final String TABLENAME = "IPOBJ";

    public static class Properties {
        /**
         * Ordinal 0 is the primary key; an entity with a null id gets its key from SQLite on
         * insert through AUTOINCREMENT.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property PackageName = new Property(1, String.class, "packageName", false, "PACKAGE_NAME");
        public static final Property Label = new Property(2, String.class, "label", false, "LABEL");
    }

    public IPObjDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"IPOBJ\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"PACKAGE_NAME\" TEXT,\"LABEL\" TEXT);");
    }

    @Override
    protected IPObj readEntity(Cursor cursor, int offset) {
        // Columns are read at offset, offset+1 and offset+2, so offset is where this entity's
        // columns begin in a cursor row that may hold more.
        return new IPObj(cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.getString(offset + 1), cursor.getString(offset + 2));
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, IPObj entity, int offset) {
        entity.id = readKey(cursor, offset);
        entity.packageName = cursor.getString(offset + 1);
        entity.label = cursor.getString(offset + 2);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, IPObj entity) {
        // Statements are reused, so clearing matters: without it, a previous entity's id would
        // stay bound when this one has none; a null id binds nothing and SQLite picks the key.
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        stmt.bindString(2, entity.packageName);
        stmt.bindString(3, entity.label);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, IPObj entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long updateKeyAfterInsert(IPObj entity, long rowId) {
        // The row id SQLite assigned is written back into the entity, so after an insert each
        // IPObj carries its key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(IPObj entity) {
        return entity == null ? null : entity.id;
    }

    @Override
    protected boolean hasKey(IPObj entity) {
        return entity.id != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
