/*
 * Creates or reuses a named subdirectory of the app's external cache directory and builds paths
 * inside it without creating the files, returning null when the directory cannot be made.
 */
package com.ixrorel.basic.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {
    public File getExternalCacheDir(Context context, String packageName) {
        File file = new File(context.getExternalCacheDir(), packageName);
        if (file.exists()) {
            if (file.isDirectory()) {
                return file;
            } else {
                // A plain file with the same name is deleted so the directory can take its place.
                if (!file.delete()) {
                    return null;
                }
            }
        }
        // mkdirs returns false when the directory already exists, so isDirectory is checked before
        // giving up.
        if (!file.mkdirs() && !file.isDirectory()) {
            return null;
        }
        return file;
    }

    /**
     * 创建私有目录文件
     *
     * @param context  上下文
     * @param dirname  目录名称
     * @param filename 文件名
     * @return 文件
     */
    public File getExternalCacheFile(Context context, String dirname, String filename) {
        File dir = getExternalCacheDir(context, dirname);
        if (dir == null) {
            return null;
        }
        return new File(dir, filename);
    }
}
