/*
 * Installs one process-wide handler for uncaught exceptions, which writes a plain-text report and
 * passes it to the registered ICrashResult. init stores the context and the callback and must run
 * first, since uncaughtException reads both.
 */
package com.zq.common.crash;

import android.content.Context;
import android.os.Build;

import com.zq.common.other.CommonUtil;
import com.zq.common.res.ZQPackage;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 未捕获异常的处理：把设备信息与异常堆栈整理成文本交给ICrashResult
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Created eagerly, so getInstance needs no locking.
     */
    private static final CrashHandler instance = new CrashHandler();

    private Context context;
    private ICrashResult crashResult;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context, ICrashResult crashResult) {
        this.context = context;
        this.crashResult = crashResult;
        // The app ends through CommonUtil.clearMemory, which closes the screens it tracks here.
        CommonUtil.trackActivities(context);
        // Replaces any earlier default handler, which this class neither keeps nor calls, so what
        // happens after the report is up to crashResult.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter text = new StringWriter();
        PrintWriter writer = new PrintWriter(text);
        writer.println("package: " + ZQPackage.getPackageName(context) + " "
                + ZQPackage.getPackageVersion(context) + "(" + ZQPackage.getPackageCode(context) + ")");
        writer.println("device: " + Build.MANUFACTURER + "-" + Build.MODEL + " android-" + Build.VERSION.RELEASE);
        writer.println("thread: " + thread.getName());
        ex.printStackTrace(writer);
        // Flushing before toString makes every written line reach the report: three header lines,
        // then the stack trace with its causes.
        writer.flush();
        crashResult.onCrashResult(text.toString());
    }
}
