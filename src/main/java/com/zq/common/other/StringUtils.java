/*
 * Null-tolerant string helpers: blank counts as empty, and SafeInt trims before parsing.
 */
package com.zq.common.other;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 转为int，为null或不是数字时返回默认值
     */
    public static int SafeInt(Object obj, int defaultValue) {
        try {
            // Null becomes "null" and fails to parse; for example " 42 " gives 42 and "4.2" gives
            // defaultValue.
            return Integer.parseInt(String.valueOf(obj).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
