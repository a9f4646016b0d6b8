/*
 * Owns the SQLite file that holds the zqlog event table and hands out one shared helper per
 * application context. SQLiteOpenHelper runs onCreate when the file is first opened and onUpgrade
 * when the version rises.
 */
package com.zq.common.count;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 统计日志数据库，表zqlog每行一个事件
 */
public class DbOpenHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "zqcount.db";
    /**
     * Guarded by the synchronized getInstance.
     */
    private static DbOpenHelper instance;

    private final Context context;

    private DbOpenHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    public static synchronized DbOpenHelper getInstance(Context context) {
        // Keying on the application context avoids holding an Activity and lets all callers share
        // one instance; a different application context replaces it.
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new DbOpenHelper(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except the auto-increment _id is TEXT, so times and values are stored as
        // strings.
        db.execSQL("CREATE TABLE " + LogDao.TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + LogDao.SYS_ID + " TEXT, " + LogDao.USER_ID + " TEXT, " + LogDao.OSTYPE + " TEXT, "
                + LogDao.CLIENT_TYPE + " TEXT, " + LogDao.MACHINE_TYPE + " TEXT, " + LogDao.OS_VERSION + " TEXT, "
                + LogDao.SOFT_VERSION + " TEXT, " + LogDao.EVENT_TYPE + " TEXT, " + LogDao.EVENT_VALUE + " TEXT, "
                + LogDao.EVENT_STR + " TEXT, " + LogDao.EVENT_NAME + " TEXT, " + LogDao.TIME + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table, with every stored row, before recreating it.
        db.execSQL("DROP TABLE IF EXISTS " + LogDao.TABLE_NAME);
        onCreate(db);
    }
}
