/*
 * Gson target for the agreement answer, which nests the agreement under Data; a missing Data key
 * makes getData return null.
 */
package com.zq.common.service.natives;

public class UserAgreeResult {
    private AgreeInfo Data;

    public AgreeInfo getData() {
        return Data;
    }

    /**
     * 使用协议：内容为转义保存的HTML
     */
    public static class AgreeInfo {
        private String Content;

        public String getContent() {
            return Content;
        }
    }
}
