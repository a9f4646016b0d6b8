/*
 * Holds the AppVersionInfo type that Gson fills from each version in the service's JSON; the outer
 * class has no members of its own.
 */
package com.zq.common.service.natives;

public class AppVersionResult {
    /**
     * 一个版本：版本号、版本名、说明(HTML)、下载地址，IsMust为1时必须更新
     */
    public static class AppVersionInfo {
        /**
         * Gson maps by field name, so these must match the JSON keys exactly, including case.
         */
        private int VersionCode;
        private String VersionName;
        private String Remark;
        private String DownloadUrl;
        private int IsMust;

        public int getVersionCode() {
            return VersionCode;
        }

        public String getVersionName() {
            return VersionName;
        }

        public String getRemark() {
            return Remark;
        }

        public String getDownloadUrl() {
            return DownloadUrl;
        }

        public boolean isMust() {
            // Any other value, including a missing key read as 0, means the update is optional.
            return IsMust == 1;
        }
    }
}
