package com.elvavan.cnmeach.common.util;

import android.text.TextUtils;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtil2 {
    public static boolean fileExists(String filePath) {
        boolean result = false;
        if (TextUtils.isEmpty(filePath)) {
            return result;
        }

        File file = new File(filePath);
        if (file.exists()) {
            result = true;
        }

        return result;
    }

    public static String formatFileSize(long fileS) {// 转换文件大小
        DecimalFormat df = new DecimalFormat("#.##");
        String fileSizeString = "";
        if (fileS / (1024 * 1024) > 0) {
            fileSizeString = df.format((float) fileS / (1024 * 1024)) + "MB";
        } else if (fileS / 1024 > 0) {
            fileSizeString = df.format((float) fileS / 1024) + "KB";
        } else {
            fileSizeString = fileS + "B";
        }
        return fileSizeString;
    }
}
