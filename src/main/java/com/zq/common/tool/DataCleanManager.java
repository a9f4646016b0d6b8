/*
 * Empties the app's external cache, internal cache and files directories through one recursive
 * helper that keeps each top directory.
 */
package com.zq.common.tool;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 清除本App的缓存和文件
 */
public class DataCleanManager {
    public static void cleanExternalCache(Context context) {
        // The external cache is touched only while storage is mounted; getExternalCacheDir can
        // still be null, and deleteContents accepts that.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    public static void cleanFiles(Context context) {
        deleteContents(context.getFilesDir());
    }

    /**
     * 删除目录下的所有内容，保留目录本身
     */
    private static void deleteContents(File dir) {
        // listFiles returns null for a plain file or an unreadable directory, which ends the
        // recursion.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Contents go first because File.delete fails on a non-empty directory.
            deleteContents(file);
            file.delete();
        }
    }
}
