/*
 * Gson target for the version-list answer: its Data array becomes a list of AppVersionInfo.
 */
package com.zq.common.service.natives;

import java.util.List;

public class AppVersionListResult {
    private List<AppVersionResult.AppVersionInfo> Data;

    public List<AppVersionResult.AppVersionInfo> getData() {
        return Data;
    }
}
