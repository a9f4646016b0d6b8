/*
 * Mutable holder for one event's type, value, text, name and time, all strings, matching the event
 * columns of zqlog; LogBean carries a list of them.
 */
package com.zq.common.count;

/**
 * 统计事件
 */
public class EventBean {
    /**
     * Like every field here, null until its setter runs.
     */
    private String EventType;
    private String EventValue;
    private String EventStr;
    private String EventName;
    /**
     * Free text; nothing here checks its format.
     */
    private String Time;

    public String getEventType() {
        return EventType;
    }

    public void setEventType(String eventType) {
        EventType = eventType;
    }

    public String getEventValue() {
        return EventValue;
    }

    public void setEventValue(String eventValue) {
        EventValue = eventValue;
    }

    public String getEventStr() {
        return EventStr;
    }

    public void setEventStr(String eventStr) {
        EventStr = eventStr;
    }

    public String getEventName() {
        return EventName;
    }

    public void setEventName(String eventName) {
        EventName = eventName;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }
}
