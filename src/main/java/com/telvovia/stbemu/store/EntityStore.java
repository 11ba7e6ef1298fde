/*
 * Wraps one greenDAO DaoSession opened on stbemu.db and exposes typed save, update, load and query
 * calls. Every entity class passed in must be one that the session's DaoMaster knows.
 */
package com.telvovia.stbemu.store;

import android.content.Context;

import com.telvovia.stbemu.database.DaoMaster;
import com.telvovia.stbemu.database.DaoSession;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * The app's one store of entities, over greenDAO and the app's SQLite database.
 */
public class EntityStore {
    public static final String DATABASE_NAME = "stbemu.db";

    private final DaoSession session;

    public EntityStore(Context context) {
        // Opens or creates the database in writable mode during construction, so the constructor
        // does disk work.
        session = new DaoMaster(new DaoMaster.OpenHelper(context, DATABASE_NAME).getWritableDb()).newSession();
    }

    /** Inserts the entity, or replaces the row with its id. */
    public final <T> void save(T entity) {
        session.insertOrReplace(entity);
    }

    public final <T> void update(T entity) {
        session.update(entity);
    }

    public final <T> List<T> findAll(Class<T> type) {
        return session.loadAll(type);
    }

    /** Returns null when there is no such row. */
    public final <T> T findById(Class<T> type, long id) {
        return session.load(type, id);
    }

    /** Rows matching all the conditions. */
    public final <T> List<T> query(Class<T> type, WhereCondition condition, WhereCondition... more) {
        // greenDAO joins condition and more with AND, so at least one condition is always
        // required.
        return session.queryBuilder(type).where(condition, more).list();
    }
}
