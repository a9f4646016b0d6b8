/*
 * Reverses HTML entity escaping for a fixed set of entities and maps null to an empty string.
 */
package com.zq.common.pattern;

public class HtmlRegexpUtil {
    /**
     * 把转义保存的HTML还原为HTML
     */
    public static String geTrueHtml(String html) {
        if (html == null) {
            return "";
        }
        // &amp; is replaced last, so "&amp;lt;" becomes "&lt;" rather than "<".
        return html.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&nbsp;", " ").replace("&amp;", "&");
    }
}
