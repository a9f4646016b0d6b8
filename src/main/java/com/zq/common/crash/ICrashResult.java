/*
 * Callback that receives the full text of the crash report.
 */
package com.zq.common.crash;

/**
 * 程序崩溃时收到的异常日志
 */
public interface ICrashResult {
    void onCrashResult(String crashResult);
}
