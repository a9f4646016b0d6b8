/*
 * Single-field wrapper that gives the payload its outer JsonLog key; it has no getter.
 */
package com.zq.common.count;

/**
 * 发送到统计服务器的数据：{"JsonLog":LogBean}
 */
public class LogData {
    private LogBean JsonLog;

    public void setJsonLog(LogBean jsonLog) {
        JsonLog = jsonLog;
    }
}
