/*
 * Read-only view of one server version entry; each getter forwards to the wrapped
 * AppVersionResult.AppVersionInfo.
 */
package com.zq.common.update;

import com.zq.common.service.natives.AppVersionResult;

/**
 * 可更新的版本
 */
public class VersionInfo {
    private final AppVersionResult.AppVersionInfo info;

    /**
     * Package-private, so only code in this package, such as ZQAppUpdate, can create one.
     */
    VersionInfo(AppVersionResult.AppVersionInfo info) {
        this.info = info;
    }

    public String getVersionname() {
        return info.getVersionName();
    }

    public String getRemark() {
        return info.getRemark();
    }

    public String getDownloadUrl() {
        return info.getDownloadUrl();
    }

    public boolean isMustUpdate() {
        return info.isMust();
    }
}
