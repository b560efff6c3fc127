/*
 * File helpers for existence, recursive size and recursive deletion, plus a pair of copies that
 * move the own avatar out of the icon cache and back in. The avatar's cache path comes from
 * App.ICON_PATH and the avatar file id in App.myVcard; when either is missing, both copies do
 * nothing. copyMyHeadIconToTemp has to run before the cache is wiped and copyTempToIcon after it,
 * since both go through the single TEMP_PATH.
 */
package com.elvavan.cnmeach.common.util;

import com.elvavan.cnmeach.App;

import java.io.File;

/**
 * File helpers, and the head-icon cache clean: the own avatar is kept aside in TEMP_PATH while
 * the icon cache is deleted, then put back (see HeadIconCleanThread and its siblings).
 */
public class FileUtil {

    /** Told when a head-icon clean is done. */
    public interface CleanCallback {
        void onCleanFinished();
    }

    /**
     * Public, static and mutable, so each assignment replaces the listener set before.
     */
    public static CleanCallback cleanCallback;

    /** Where the own avatar waits while the icon cache is cleaned. */
    public static String TEMP_PATH = (App.MOLOVE_PATH != null ? App.MOLOVE_PATH
            : System.getProperty("java.io.tmpdir") + "/") + "my_head_icon.tmp";

    public static boolean isFileExist(String filePath) {
        // A null path, an empty path and a path with nothing there all give false.
        return filePath != null && filePath.length() > 0 && new File(filePath).exists();
    }

    /** Size in bytes of a file, or of everything below a folder; 0 when it is missing. */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for a folder it cannot read or on an I/O error, and such a folder
        // then counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Only file lengths add up; a folder itself adds nothing. A folder with files of
                // 10 and 20 bytes and a subfolder holding 5 bytes gives 35.
                size += getFileSize(child);
            }
        }
        return size;
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void delete_file(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children are removed first because File.delete cannot remove a folder that still has
        // entries.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete_file(child);
                }
            }
        }
        // The result of delete is not checked; the method returns the same way whether or not the
        // file is gone.
        file.delete();
    }

    /** Deletes a file, or the files below a folder while the folders themselves stay. */
    public static void delete_file_new(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Unlike delete_file, this walks folders but never deletes them, so the folder tree is
        // left behind, emptied of files.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete_file_new(child);
                }
            }
        } else {
            file.delete();
        }
    }

    private static String myHeadIconPath() {
        // Any missing piece (no icon folder, no own vcard, no avatar id) gives null, and both copy
        // methods then do nothing.
        if (App.ICON_PATH == null || App.myVcard == null || StringUtil.isEmpty(App.myVcard.getAvatar())) {
            return null;
        }
        return App.getLocalFileByFileId(App.ICON_PATH, App.myVcard.getAvatar());
    }

    /** Keeps the own cached avatar in TEMP_PATH. */
    public static void copyMyHeadIconToTemp() {
        String path = myHeadIconPath();
        if (path != null) {
            FileUtil2.copyFile(path, TEMP_PATH);
        }
    }

    /** Puts the kept avatar back into the icon cache. */
    public static void copyTempToIcon() {
        String path = myHeadIconPath();
        if (path != null) {
            // Copies the opposite way to copyMyHeadIconToTemp, from the temp file back to the
            // avatar's cache path.
            FileUtil2.copyFile(TEMP_PATH, path);
        }
    }
}
