/*
 * Stand-in for the Getui push SDK (com.igexin.sdk), which no registry serves: the keys of its
 * message broadcast ("action" = GET_MSG_DATA, "payload" = the message bytes).
 */
package com.igexin.sdk;

public class PushConsts {
    public static final String CMD_ACTION = "action";
    public static final int GET_MSG_DATA = 10001;
}
