/*
 * Reports whether external storage is mounted by comparing its current state string with
 * MEDIA_MOUNTED.
 */
package com.talrera.lib.util;

import android.os.Environment;

/**
 * SD卡管理类
 */
public class StorageUtils {


    /**
     * 判断SD卡是否可用
     * @return boolean -
     */
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
    }
}
