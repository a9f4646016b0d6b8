/*
 * Splits the part of a URL after its first '?' into a map from names to values, decoding each
 * value as UTF-8.
 */
package com.zenleren.woshare.utils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class HttpRequestParser {
    /**
     * 地址中的查询参数(已解码)，没有参数时为空
     */
    public static Map<String, String> GetResultParameters(String url) {
        Map<String, String> params = new HashMap<String, String>();
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        for (String item : url.substring(start + 1).split("&")) {
            String[] pair = item.split("=", 2);
            // Items with an empty name, such as "=5" or the empty piece from "&&", are skipped,
            // and a repeated name keeps its last value.
            if (pair[0].length() > 0) {
                try {
                    params.put(pair[0], pair.length == 2 ? URLDecoder.decode(pair[1], "utf-8") : "");
                } catch (Exception e) {
                    // Reached only when a two-part item fails to decode, such as a bad percent
                    // escape, so its raw value is stored.
                    params.put(pair[0], pair[1]);
                }
            }
        }
        return params;
    }
}
