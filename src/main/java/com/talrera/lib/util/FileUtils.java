/*
 * Checks whether a path names an existing file or directory, and returns false for null or empty
 * paths.
 */
package com.talrera.lib.util;

import android.text.TextUtils;

import java.io.File;

/**
 * 文件相关辅助类
 */
public class FileUtils {

    /**
     * 判断文件是否存在
     */
    public static boolean fileExists(String filePath) {
        return TextUtils.isEmpty(filePath) ? false : new File(filePath).exists();
    }

}
