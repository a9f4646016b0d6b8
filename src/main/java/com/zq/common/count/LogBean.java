/*
 * Groups the device and user fields that each zqlog row repeats with the list of that user's
 * events, so one object carries what several rows store; LogData wraps it for sending.
 */
package com.zq.common.count;

import java.util.List;

/**
 * 一个用户与设备的统计日志及其事件
 */
public class LogBean {
    /**
     * None of the string fields is checked or given a default, so each stays null until its setter
     * runs.
     */
    private String SysId;
    private String UserId;
    private String OSType;
    private String ClientType;
    private String MachineType;
    private String OSVersion;
    private String SoftVersion;
    /**
     * Null until setEvents runs; the setter keeps the given list itself, so later changes to that
     * list show up here.
     */
    private List<EventBean> Events;

    public String getSysId() {
        return SysId;
    }

    public void setSysId(String sysId) {
        SysId = sysId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getOSType() {
        return OSType;
    }

    public void setOSType(String OSType) {
        this.OSType = OSType;
    }

    public String getClientType() {
        return ClientType;
    }

    public void setClientType(String clientType) {
        ClientType = clientType;
    }

    public String getMachineType() {
        return MachineType;
    }

    public void setMachineType(String machineType) {
        MachineType = machineType;
    }

    public String getOSVersion() {
        return OSVersion;
    }

    public void setOSVersion(String OSVersion) {
        this.OSVersion = OSVersion;
    }

    public String getSoftVersion() {
        return SoftVersion;
    }

    public void setSoftVersion(String softVersion) {
        SoftVersion = softVersion;
    }

    public List<EventBean> getEvents() {
        return Events;
    }

    public void setEvents(List<EventBean> events) {
        Events = events;
    }
}
