/*
 * Small file helpers built on java.io.File: an existence check, a human-readable size formatter,
 * deletion, and a stream copy that creates the target folder. Path arguments that are null or
 * empty make each method return its failure value instead of throwing.
 */
package com.elvavan.cnmeach.common.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

public class FileUtil2 {
    public static boolean fileExists(String filePath) {
        boolean result = false;
        // Null and empty paths count as missing, so callers such as copyFile need no separate
        // check.
        if (TextUtils.isEmpty(filePath)) {
            return result;
        }

        File file = new File(filePath);
        if (file.exists()) {
            result = true;
        }

        return result;
    }

    /**
     * Picks the largest unit with a whole value of at least one: 1536 gives 1536/1024 = 1, so
     * "1.5KB"; 2621440 gives "2.5MB"; 512 gives "512B". Negative sizes fall through to bytes. The
     * separator follows the default locale.
     */
    public static String formatFileSize(long fileS) {// 转换文件大小
        // The #.## pattern drops trailing zeros, so 1024 prints as "1KB", not "1.00KB".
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

    /** Deletes the file at filePath if it is there; true when it is gone afterwards. */
    public static boolean deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        // A file that is already absent counts as deleted, so repeated calls keep returning true.
        return !file.exists() || file.delete();
    }

    /** Copies srcPath to desPath, making desPath's folder; false when the source is missing or a write fails. */
    public static boolean copyFile(String srcPath, String desPath) {
        if (!fileExists(srcPath) || TextUtils.isEmpty(desPath)) {
            return false;
        }
        File des = new File(desPath);
        File parent = des.getParentFile();
        if (parent != null && !parent.exists()) {
            // The result of mkdirs is not checked; if the folder cannot be made, opening the
            // output stream throws and the copy returns false.
            parent.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(srcPath);
            // An existing file at desPath is truncated and overwritten.
            out = new FileOutputStream(des);
            byte[] buffer = new byte[8192];
            int n;
            // read returns the count actually filled, so only n bytes are written each pass; -1
            // marks end of file.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Both streams are closed even after a failure; a failed close does not change the
            // result.
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
