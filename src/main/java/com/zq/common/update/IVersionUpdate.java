/*
 * ZQAppUpdate calls onUpdatePre first, then exactly one of the other four methods per check, all
 * on the main thread.
 */
package com.zq.common.update;

/**
 * 检查更新的结果；onUpdatePre在检查开始前调用
 */
public interface IVersionUpdate {
    void onMustUpdate(VersionInfo versionInfo);

    void onHasUpdate(VersionInfo versionInfo);

    void onLastVersion();

    void onUpdateError();

    void onUpdatePre();
}
