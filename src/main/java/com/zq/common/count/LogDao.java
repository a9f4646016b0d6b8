/*
 * Stores analytics events in the local SQLite table zqlog and reads them back. saveLog flattens
 * one LogBean into one row per event, repeating the user and device header on every row. getLog
 * reverses this by folding all rows into a single LogBean and then clearing the table, so each
 * read drains what was stored. All three methods use the DbOpenHelper obtained at construction and
 * do nothing when the database is not open.
 */
package com.zq.common.count;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class LogDao {
    /**
     * Obtained once per LogDao; every method asks it for a database on each call rather than
     * keeping one open.
     */
    private DbOpenHelper dbHelper;
    /**
     * 日志表名称
     */
    public static final String TABLE_NAME = "zqlog";

    //region 字段
    /**
     * 字段：项目ID
     */
    public static final String SYS_ID = "SysId";

    /**
     * 字段：用户ID
     */
    public static final String USER_ID = "UserId";

    /**
     * 字段：操作系统类型
     */
    public static final String OSTYPE = "OSType";

    /**
     * 字段：用户端类型
     */
    public static final String CLIENT_TYPE = "ClientType";

    /**
     * 字段：设备型号
     */
    public static final String MACHINE_TYPE = "MachineType";

    /**
     * 字段：操作系统版本
     */
    public static final String OS_VERSION = "OSVersion";

    /**
     * 字段：软件版本号
     */
    public static final String SOFT_VERSION = "SoftVersion";

    /**
     * 字段：事件类型
     */
    public static final String EVENT_TYPE = "EventType";

    /**
     * 字段：事件数值
     */
    public static final String EVENT_VALUE = "EventValue";

    /**
     * 字段：事件字符串信息
     */
    public static final String EVENT_STR = "EventStr";

    /**
     * 字段：事件名称
     */
    public static final String EVENT_NAME = "EventName";

    /**
     * 字段：事件发生时间
     */
    public static final String TIME = "Time";
    //endregion

    /**
     * 构造函数
     */
    public LogDao(Context ctx) {
        dbHelper = DbOpenHelper.getInstance(ctx);
    }

    /**
     * 保存日志数据
     */
    public void saveLog(LogBean lb) {
        // Header fields are read once outside the loop and copied into every row, so a LogBean
        // with three events gives three rows with identical SysId through SoftVersion and
        // differing event columns. An empty event list inserts nothing, and each insert is issued
        // on its own, outside any transaction.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            String tSysId = lb.getSysId();
            String tUserId = lb.getUserId();
            String tOstype = lb.getOSType();
            String tClientType = lb.getClientType();
            String tMachineType = lb.getMachineType();
            String tOsVersion = lb.getOSVersion();
            String tSoftversion = lb.getSoftVersion();
            List<EventBean> eventList = lb.getEvents();
            ContentValues cv;
            for (EventBean bean : eventList) {
                cv = new ContentValues();
                cv.put(SYS_ID, tSysId);
                cv.put(USER_ID, tUserId);
                cv.put(OSTYPE, tOstype);
                cv.put(CLIENT_TYPE, tClientType);
                cv.put(MACHINE_TYPE, tMachineType);
                cv.put(OS_VERSION, tOsVersion);
                cv.put(SOFT_VERSION, tSoftversion);
                cv.put(EVENT_TYPE, bean.getEventType());
                cv.put(EVENT_VALUE, bean.getEventValue());
                cv.put(EVENT_STR, bean.getEventStr());
                cv.put(EVENT_NAME, bean.getEventName());
                cv.put(TIME, bean.getTime());
                db.insert(TABLE_NAME, null, cv);
            }
        }
    }

    /**
     * 日志数据查询，返回后立即删除日志表内数据
     */
    public LogBean getLog() {
        // Rows are merged: each header field keeps the first non-null, non-empty value met, while
        // every row adds one EventBean. For example, rows with UserId "0" then "42" yield one bean
        // with UserId "0" carrying both events, so rows saved under different users or versions
        // are reported under the first row's header.
        LogBean lb = new LogBean();
        List<EventBean> beanList = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {
            // Every column of every row is read with no ordering requested, so the row that
            // supplies the header is whichever SQLite returns first.
            Cursor cursor = db.rawQuery("select * from " + TABLE_NAME, null);
            boolean hasData = false;
            String tmpStr;
            while (cursor.moveToNext()) {
                hasData = true;
                tmpStr = lb.getSysId();
                if (tmpStr == null || tmpStr.equalsIgnoreCase("")) {
                    lb.setSysId(cursor.getString(cursor.getColumnIndex(SYS_ID)));
                }
                tmpStr = lb.getUserId();
                if (tmpStr == null || tmpStr.equalsIgnoreCase("")) {
                    lb.setUserId(cursor.getString(cursor.getColumnIndex(USER_ID)));
                }
                tmpStr = lb.getOSType();
                if (tmpStr == null || tmpStr.equalsIgnoreCase("")) {
                    lb.setOSType(cursor.getString(cursor.getColumnIndex(OSTYPE)));
                }
                tmpStr = lb.getClientType();
                if (tmpStr == null || tmpStr.equalsIgnoreCase("")) {
                    lb.setClientType(cursor.getString(cursor.getColumnIndex(CLIENT_TYPE)));
                }
                tmpStr = lb.getMachineType();
                if (tmpStr == null || tmpStr.equalsIgnoreCase("")) {
                    lb.setMachineType(cursor.getString(cursor.getColumnIndex(MACHINE_TYPE)));
                }
                tmpStr = lb.getOSVersion();
                if (tmpStr == null || tmpStr.equalsIgnoreCase("")) {
                    lb.setOSVersion(cursor.getString(cursor.getColumnIndex(OS_VERSION)));
                }
                tmpStr = lb.getSoftVersion();
                if (tmpStr == null || tmpStr.equalsIgnoreCase("")) {
                    lb.setSoftVersion(cursor.getString(cursor.getColumnIndex(SOFT_VERSION)));
                }
                EventBean eb = new EventBean();
                eb.setEventType(cursor.getString(cursor.getColumnIndex(EVENT_TYPE)));
                eb.setEventValue(cursor.getString(cursor.getColumnIndex(EVENT_VALUE)));
                eb.setEventName(cursor.getString(cursor.getColumnIndex(EVENT_NAME)));
                eb.setEventStr(cursor.getString(cursor.getColumnIndex(EVENT_STR)));
                eb.setTime(cursor.getString(cursor.getColumnIndex(TIME)));
                beanList.add(eb);
            }
            lb.setEvents(beanList);
            cursor.close();
            // The table is cleared only after at least one row was read. With an empty table
            // nothing is deleted and null is returned, which callers use to skip sending. If the
            // database is not open, the new LogBean is returned without events set.
            if (hasData) {
                db.delete(TABLE_NAME, null, null);
            } else {
                lb = null;
            }
        }
        return lb;
    }

    /**
     * 删除所有数据
     */
    public void deleteLog() {
        // Clears the whole table unconditionally, discarding any events that have not yet been
        // sent.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {
            db.delete(TABLE_NAME, null, null);
        }
    }
}
