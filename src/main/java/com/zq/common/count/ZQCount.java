/*
 * Collects analytics events and either posts them as JSON to a fixed HTTP endpoint or queues them
 * in the local database through LogDao for a later batch upload. A lazily created singleton holds
 * the context, project type, user id and device details. init must run before any event is saved,
 * since saveEvent rejects a null context and reads the project type. pushEvent builds an EventBean
 * and hands it to saveEvent, which wraps it in a LogBean and routes it by the log2Db flag.
 * postLog2ServerByDb drains the table in one request.
 */
package com.zq.common.count;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.zq.common.res.ZQPackage;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 统计
 */
public class ZQCount {
    /**
     * 统计日志
     */
    private static final String TAG = "ZQLog";

    /**
     * 统计的服务器地址
     */
    private static final String URL = "http://counter.example/Log.ashx";

    /**
     * 全局变量，程序context
     */
    private Context context;

    /**
     * 项目类型
     */
    private ProjectType projectType;

    /**
     * 日志是否保存到本地数据库
     */
    private boolean log2Db = false;

    /**
     * 用户ID，手机端统一为int型
     */
    private String userId;

    /**
     * 操作系统类别
     */
    private String OSType;

    /**
     * 客户端类型
     */
    private String clientType;

    /**
     * 设备型号
     */
    private String machineType;

    /**
     * 当前客户端的操作系统版本
     */
    private String OSVersion;

    /**
     * 软件版本号
     */
    private String softVersion;

    /**
     * Http请求客户端
     */
    private final AsyncHttpClient client;

    /**
     * The JVM initializes this nested class, and so builds the single ZQCount, only on the first
     * getInstance call. Class initialization runs once even with concurrent callers.
     */
    private static class ZQLogHolder {
        public final static ZQCount instance = new ZQCount();
    }

    /**
     * 单例模式，第一次调用时初始化
     */
    private ZQCount() {
        Log.d(TAG, "ZQLog");
        client = new AsyncHttpClient(); // 实例化对象
        // This runs before init has supplied a context, so softVersion starts null. saveEvent
        // refreshes these values once a context is set.
        refreshPhoneInfo();
    }

    /**
     * 获取单例
     */
    public static ZQCount getInstance() {
        return ZQLogHolder.instance;
    }

    /**
     * 初始化
     *
     * @param context     全局变量，程序context
     * @param projectType 项目类型
     * @param log2Db      日志是否保存到本地数据库
     */
    public void init(Context context, ProjectType projectType, boolean log2Db) {
        this.context = context;
        this.log2Db = log2Db;
        this.projectType = projectType;
    }

    /**
     * 推送事件
     *
     * @param eventType 事件类型
     */
    public void pushEvent(String userId, EventType eventType) {
        // The user id is stored on the singleton rather than used only for this event, so later
        // saveEvent calls reuse it until it is changed.
        this.userId = userId;
        // build returns null when it cannot build the bean, and saveEvent rejects null with
        // IllegalArgumentException.
        EventBean eb = build(eventType);
        saveEvent(eb);
    }

    /**
     * 是否保存到数据库
     */
    public void setLog2Db(boolean log2Db) {
        this.log2Db = log2Db;
    }

    /**
     * 设置用户ID
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 构建EventBean
     */
    public EventBean build(EventType eventType) {
        EventBean eb;
        try {
            eb = new EventBean();
            // The stored event type is the enum's number as text; for example, USER_LOGIN_COUNT
            // becomes "4".
            eb.setEventType(String.valueOf(eventType.GetEnumValue()));
            eb.setTime(getNowDateTime());
            // Only types 1, 4, 5 and 13 get a name. Others, such as PAGE_LEFT (11), leave the name
            // unset, and type 1 sets a name but no event string.
            switch (eventType.GetEnumValue()) {
                case 1:
                    eb.setEventName("用户注册");
                    break;
                case 4:
                    eb.setEventName("用户登陆");
                    eb.setEventStr("用户登陆");
                    break;
                case 5:
                    eb.setEventName("用户停留时间");
                    eb.setEventStr("用户停留时间");
                    break;
                case 13:
                    eb.setEventName("用户启动");
                    eb.setEventStr("用户启动");
                    break;
            }
        } catch (Exception ex) {
            eb = null;
            Log.d(TAG, ex.getMessage());
        }
        return eb;
    }

    /**
     * 保存事件
     */
    public void saveEvent(EventBean eb) {
        //条件验证
        if (eb == null) {
            throw new IllegalArgumentException("事件为null");
        }
        if (context == null) {
            throw new IllegalArgumentException("context为null");
        }
        // userId must be set and must parse as a decimal integer. Integer.parseInt throws
        // NumberFormatException for null or non-numeric text such as "abc", while "0" stands for a
        // user who has not logged in.
        if (Integer.parseInt(userId) < 0) {
            throw new IllegalArgumentException("用户登录数接口,userId,用户ID,必须是正整数;必填;未登录时填写0.不能小于0.");
        }
        // This is refreshed on every save so that softVersion, which is null until a context
        // exists, is filled from the package version once init has run.
        refreshPhoneInfo();
        LogBean lb = new LogBean();
        lb.setSysId(String.valueOf(projectType.GetEnumValue()));
        lb.setUserId(userId);
        lb.setOSType(OSType);
        lb.setClientType(clientType);
        lb.setMachineType(machineType);
        lb.setOSVersion(OSVersion);
        lb.setSoftVersion(softVersion);
        List<EventBean> eventList = new ArrayList<>();
        eventList.add(eb);
        lb.setEvents(eventList);
        //保存到数据库或操作HTTP
        if (log2Db) {
            // With log2Db set, the event is only stored; nothing is sent until postLog2ServerByDb
            // is called.
            LogDao ldao = new LogDao(context);
            ldao.saveLog(lb);
        } else {
            // The event is sent immediately as a one-event batch. Because no unsent bean is
            // passed, a failed request loses this event rather than queueing it.
            postLog2Server(lb);
        }
    }

    /**
     * 将logBean内的日志数据发送到服务器，内部使用
     */
    private void postLog2Server(LogBean lb) {
        if (lb != null) {
            try {
                Gson gson = new Gson();
                LogData ld = new LogData();
                ld.setJsonLog(lb);
                // The explicit LogData type token makes Gson serialize by the declared type, so
                // the body is the LogData wrapper with the LogBean inside.
                Type type = new TypeToken<LogData>() {
                }.getType();
                String jl = gson.toJson(ld, type);
                StringEntity entity = new StringEntity(jl, "utf-8");
                // The call only queues the request, so the log line below prints before any
                // response. Exceptions caught here come from building the body, not from the
                // network.
                post2Server(entity, null);
                Log.d(TAG, "postLog2Server=" + jl);
            } catch (Exception ex) {
                Log.d(TAG, ex.getMessage());
            }
        }
    }

    /**
     * 将数据库存储的数据发送到服务器
     */
    public void postLog2ServerByDb() {
        try {
            LogDao ldao = new LogDao(context);
            // getLog has already emptied the table before the request is queued, so a failed POST
            // saves the events again for the next call.
            LogBean lb = ldao.getLog();
            if (lb != null) {
                Gson gson = new Gson();
                LogData ld = new LogData();
                ld.setJsonLog(lb);
                Type type = new TypeToken<LogData>() {
                }.getType();
                String jl = gson.toJson(ld, type);
                StringEntity entity = new StringEntity(jl, "utf-8");
                post2Server(entity, lb);
                Log.d(TAG, "postLog2ServerByDb=" + jl);
            }
        } catch (Exception ex) {
            Log.d(TAG, ex.getMessage());
        }
    }

    /**
     * 操作HTTP协议，将日志发送到服务器
     */
    private void post2Server(HttpEntity entity, final LogBean unsent) {
        // The request runs asynchronously. A failed send saves the unsent events read from the
        // database back into it; it is not retried or reported to callers.
        client.post(null, URL, entity, "application/json;charset=UTF-8", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    String log = new String(responseBody);
                    Log.d(TAG, log);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Re-saving goes through saveLog, so the events return as new rows. On the next
                // drain they merge with any rows saved in the meantime under the first header
                // read.
                if (unsent != null) {
                    new LogDao(context).saveLog(unsent);
                }
                if (error != null) {
                    Log.d(TAG, error.getMessage());
                }
            }
        });
    }

    /**
     * 刷新设备信息
     */
    private void refreshPhoneInfo() {
        // OSType and OSVersion hold the same text, "android-" followed by the release, such as
        // "android-10". machineType joins manufacturer and model with a hyphen.
        OSType = "android-" + Build.VERSION.RELEASE;//操作系统类别
        clientType = "安卓手机";//客户端类型
        machineType = Build.MANUFACTURER + "-" + Build.MODEL; //设备型号
        OSVersion = "android-" + Build.VERSION.RELEASE;//操作系统版本
        softVersion = context == null ? null : ZQPackage.getPackageVersion(context); //软件版本号
    }

    /**
     * 获取当前时间
     */
    private String getNowDateTime() {
        // Uses the device's default time zone and locale with a 24-hour clock, and builds a new
        // formatter on each call.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    /**
     * 项目类型
     */
    public enum ProjectType {
        ZQ(1),

        Goetui(2),

        JZST(3),

        JKST(4),

        CarAunt(5),

        Woshare(6),

        OA(7),

        Bag(8),

        Teach(9),

        FoodHui(10),

        SC(11),

        HaiJi(12),

        YuanYuan(13),

        TZBag(14),

        ZXST(15),

        KylinLife(16),

        LinBaiXin(17),

        YangZZ(18),

        WanDF(19),

        LvShi(20),

        STBSQ(21),

        XinHua(22),

        ZhuJiaFan(23),

        ZhuJiaFanSC(24),

        ZhiYuanShanTou(25);

        private final int type;

        private ProjectType(int type) {
            this.type = type;
        }

        /**
         * The number, not the name, is what reaches the server and the database as SysId; for
         * example, OA is sent as "7".
         */
        public int GetEnumValue() {
            return this.type;
        }
    }

    /**
     * 事件类型
     */
    public enum EventType {
        /**
         * 新增用户（事件类型=1）
         */
        NEW_USER_COUNT(1),

        /**
         * 用户登录（事件类型=4）
         */
        USER_LOGIN_COUNT(4),

        /**
         * 每日启动使用时长数（事件类型=5）
         */
        USE_DURATION(5),

        /**
         * 页面停留时间（事件类型=9）
         */
        PAGE_STAY_DURATION(9),

        /**
         * 按钮点击次数（事件类型=10）
         */
        WIDGET_CLICK_COUNT(10),

        /**
         * 离开页面数（事件类型=11）
         */
        PAGE_LEFT(11),

        /**
         * 用户支付（事件类型=12）
         */
        USER_PAY(12),

        /**
         * 用户启动（事件类型=13）
         */
        START_COUNT(13);

        private final int type;

        private EventType(int type) {
            this.type = type;
        }

        /**
         * This number is both the stored EventType text and the switch key in build, so changing a
         * value changes which name build assigns.
         */
        public int GetEnumValue() {
            return this.type;
        }
    }
}
