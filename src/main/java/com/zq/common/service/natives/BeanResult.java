/*
 * Gson target for a service operation's answer; keys absent from the JSON leave false and null.
 */
package com.zq.common.service.natives;

/**
 * 服务的操作结果
 */
public class BeanResult {
    private boolean IsSuccess;
    private String Message;

    public String getMessage() {
        return Message;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }
}
