/*
 * Keeps the rows of the settings, update, update-news, profile and schedule tables by moving them
 * through temporary copies around a drop-and-create. upgrade hands each TemporaryDataUnwrapper
 * singleton, in the order listed, to a DownloadCompletionHandler built with the database and the
 * old version. The static read, drop, create and write-back helpers each return a short text that
 * runStep logs. Their order must hold: read, drop, create, write back. A table dropped before it
 * is read loses its rows, and a write-back before the tables exist fails.
 */
package com.telvovia.stbemu.update;

import android.database.Cursor;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.telvovia.stbemu.database.AppSettings2Dao;
import com.telvovia.stbemu.database.DBUpdateDao;
import com.telvovia.stbemu.database.DBUpdateNewsDao;
import com.telvovia.stbemu.database.DaoMaster;
import com.telvovia.stbemu.database.ProfileEntityDao;
import com.telvovia.stbemu.database.UpdateScheduleDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import timber.log.Timber;

/**
 * Keeps the store's rows over a schema upgrade: each table's rows are read into a temporary table,
 * the tables are made anew, and the rows are written back into the columns both forms have.
 */
public final class StoreUpgrade {

    /** Runs the steps in order (unwrappers R to AC) on the store at schema version oldVersion. */
    public final void upgrade(Database db, int oldVersion) {
        Stream.of(TemporaryDataUnwrapperR.getInstance(), TemporaryDataUnwrapperS.getInstance(),
                TemporaryDataUnwrapperT.getInstance(), TemporaryDataUnwrapperU.getInstance(),
                TemporaryDataUnwrapperV.getInstance(), TemporaryDataUnwrapperW.getInstance(),
                TemporaryDataUnwrapperX.getInstance(), TemporaryDataUnwrapperY.getInstance(),
                TemporaryDataUnwrapperZ.getInstance(), TemporaryDataUnwrapperAA.getInstance(),
                TemporaryDataUnwrapperAB.getInstance(), TemporaryDataUnwrapperAC.getInstance())
                .forEach(new DownloadCompletionHandler(this, db, oldVersion));
    }

    /**
     * Applies one step to db and logs the step's returned text with the old version, for example
     * "Store upgrade from version 3: tables dropped".
     */
    static void runStep(Database db, int oldVersion, Function step) {
        Timber.d("Store upgrade from version %d: %s", oldVersion, step.apply(db));
    }

    static Object readSettings(Database db) {
        return readIntoTemporary(db, AppSettings2Dao.TABLENAME);
    }

    static Object readUpdates(Database db) {
        return readIntoTemporary(db, DBUpdateDao.TABLENAME);
    }

    static Object readUpdateNews(Database db) {
        return readIntoTemporary(db, DBUpdateNewsDao.TABLENAME);
    }

    static Object readProfiles(Database db) {
        return readIntoTemporary(db, ProfileEntityDao.TABLENAME);
    }

    static Object readUpdateSchedule(Database db) {
        return readIntoTemporary(db, UpdateScheduleDao.TABLENAME);
    }

    /**
     * false means no IF EXISTS, so the drop fails when a table is already missing.
     */
    static Object dropTables(Database db) {
        AppSettings2Dao.dropTable(db, false);
        DBUpdateDao.dropTable(db, false);
        DBUpdateNewsDao.dropTable(db, false);
        ProfileEntityDao.dropTable(db, false);
        UpdateScheduleDao.dropTable(db, false);
        return "tables dropped";
    }

    static Object createTables(Database db) {
        // false means no IF NOT EXISTS, so this step has to follow dropTables.
        DaoMaster.createAllTables(db, false);
        return "tables created";
    }

    static Object writeBackSettings(Database db) {
        return writeBack(db, AppSettings2Dao.TABLENAME);
    }

    static Object writeBackUpdates(Database db) {
        return writeBack(db, DBUpdateDao.TABLENAME);
    }

    static Object writeBackUpdateNews(Database db) {
        return writeBack(db, DBUpdateNewsDao.TABLENAME);
    }

    static Object writeBackProfiles(Database db) {
        return writeBack(db, ProfileEntityDao.TABLENAME);
    }

    static Object writeBackUpdateSchedule(Database db) {
        return writeBack(db, UpdateScheduleDao.TABLENAME);
    }

    private static String readIntoTemporary(Database db, String table) {
        // The copy is named after the table with _TEMP added. The statement fails if that temp
        // table already exists, so each table can be read only once before its write-back. SQLite
        // keeps TEMP tables only for the current connection.
        db.execSQL("CREATE TEMP TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
        return table + " read";
    }

    /** Copies the rows of the temporary table back into the columns the new table shares with it. */
    private static String writeBack(Database db, String table) {
        // Only columns present in both the new table and the copy are moved. Example: old columns
        // A, B, C and new columns A, B, D. A and B are copied, D takes its column default, and C's
        // data is lost.
        List<String> columns = columns(db, table);
        columns.retainAll(columns(db, table + "_TEMP"));
        // Quotes each name: [_id, NAME] becomes "_id","NAME".
        String names = "\"" + TextUtils.join("\",\"", columns) + "\"";
        db.execSQL("INSERT INTO \"" + table + "\" (" + names + ") SELECT " + names
                + " FROM \"" + table + "_TEMP\"");
        // Dropping the copy afterwards lets a later upgrade create the _TEMP table again.
        db.execSQL("DROP TABLE \"" + table + "_TEMP\"");
        return table + " written back";
    }

    private static List<String> columns(Database database, String table) {
        // LIMIT 0 returns no rows, but the cursor still carries the column names.
        Cursor cursor = database.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        // Copied into an ArrayList because Arrays.asList is fixed-size, and retainAll in writeBack
        // removes from the list.
        List<String> columns = new ArrayList<String>(Arrays.asList(cursor.getColumnNames()));
        cursor.close();
        return columns;
    }
}
