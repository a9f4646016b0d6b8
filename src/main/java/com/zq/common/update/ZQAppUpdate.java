/*
 * Checks for a newer app version. The installed version code goes to the native service on a
 * background thread. The returned list is reduced to its entry with the highest version code, and
 * that entry decides which IVersionUpdate callback runs on the main thread.
 */
package com.zq.common.update;

import android.content.Context;
import android.os.AsyncTask;

import com.zq.common.res.ZQPackage;
import com.zq.common.service.natives.AppVersionListResult;
import com.zq.common.service.natives.AppVersionResult;
import com.zq.common.service.natives.ServiceFactory;

public class ZQAppUpdate {
    /**
     * 向服务查询版本列表，与已安装的版本号比较，结果回调IVersionUpdate
     */
    public static void updateAppByWebView(Context context, final IVersionUpdate update) {
        // Read on the calling thread before the task starts, and used both for the request and for
        // the comparison in onPostExecute.
        final int versionCode = ZQPackage.getPackageCode(context);
        new AsyncTask<Void, Void, AppVersionListResult>() {
            @Override
            protected void onPreExecute() {
                update.onUpdatePre();
            }

            @Override
            protected AppVersionListResult doInBackground(Void... params) {
                return ServiceFactory.getInstance().createNativeService().GetList(String.valueOf(versionCode));
            }

            @Override
            protected void onPostExecute(AppVersionListResult result) {
                // A null response or a null list counts as a failed check.
                if (result == null || result.getData() == null) {
                    update.onUpdateError();
                    return;
                }
                // Keeps the entry with the highest version code, and on a tie the earlier entry
                // stays. Example: installed 5 and codes 3, 7, 6 give newest 7.
                AppVersionResult.AppVersionInfo newest = null;
                for (AppVersionResult.AppVersionInfo info : result.getData()) {
                    if (newest == null || info.getVersionCode() > newest.getVersionCode()) {
                        newest = info;
                    }
                }
                // An empty list, or a newest code not above the installed one, means the app is up
                // to date. Only the newest entry's must flag counts: if 6 is must but 7 is not,
                // the result is onHasUpdate.
                if (newest == null || newest.getVersionCode() <= versionCode) {
                    update.onLastVersion();
                } else if (newest.isMust()) {
                    update.onMustUpdate(new VersionInfo(newest));
                } else {
                    update.onHasUpdate(new VersionInfo(newest));
                }
            }
        }.execute();
    }
}
