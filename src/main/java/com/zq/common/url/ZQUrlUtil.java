/*
 * Finds a web link in free text with one case-insensitive pattern.
 */
package com.zq.common.url;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZQUrlUtil {
    private static final Pattern LINK = Pattern.compile("(https?://|www\\.)[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+", Pattern.CASE_INSENSITIVE);

    /**
     * 文本中的第一个链接（没有协议时加http://），没有时为null
     */
    public static String getLink(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = LINK.matcher(text);
        if (!matcher.find()) {
            return null;
        }
        String link = matcher.group();
        return link.toLowerCase().startsWith("www.") ? "http://" + link : link;
    }
}
