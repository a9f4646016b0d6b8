/*
 * Tracks this process's live Activities in a static list fed by application lifecycle callbacks,
 * so clearMemory can finish all of them and then kill the process. trackActivities has to run
 * before those Activities are created; ones created earlier never enter the list. getTaskRunning
 * is separate and checks running tasks by package name.
 */
package com.zq.common.other;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

public class CommonUtil {
    /**
     * 运行中的界面（onCreate到onDestroy之间）
     */
    private static final List<Activity> activities = new ArrayList<Activity>();

    /**
     * 开始记录本App运行中的界面，供clearMemory关闭
     */
    public static void trackActivities(Context context) {
        // Each call registers one more callback, so it should run once; two callbacks would add
        // every new Activity twice.
        activities.clear();
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        activities.add(activity);
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        activities.remove(activity);
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }
                });
    }

    /**
     * 结束App：关闭所有界面并结束进程
     */
    public static void clearMemory() {
        // Loops over a copy, so removals by onActivityDestroyed cannot disturb the iteration.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
        // Kills the process right away, without waiting for the finishing Activities to be
        // destroyed.
        Process.killProcess(Process.myPid());
    }

    /**
     * 包名为packageName的App是否有运行中的任务
     */
    @SuppressWarnings("deprecation")
    public static boolean getTaskRunning(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningTaskInfo task : manager.getRunningTasks(100)) {
            // packageName must be non-null. A task matches when its base Activity belongs to that
            // package, and at most 100 tasks are checked.
            if (task.baseActivity != null && packageName.equals(task.baseActivity.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
