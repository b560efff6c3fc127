/*
 * Checks whether external storage is mounted, returns its root path and reports its free bytes.
 */
package com.elvavan.cnmeach.common.util;

import android.os.Environment;
import android.os.StatFs;

public class StorageUtil {
	/**
	 * 检查SD卡是否安装
	 */
	public static boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();
		return Environment.MEDIA_MOUNTED.equals(state);
	}

	/**
	 * 得到SD卡路径
	 */
	public static String getExternalStoragePath() {
		// Stays null when external storage is not mounted.
		String path = null;
		if (isExternalStorageMounted()) {
			path = Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		return path;
	}

	/**
	 * SD卡剩余空间
	 */
	public static long getAvailableStorageSize() {
		long size = 0;
		try {
			StatFs sf = new StatFs(getExternalStoragePath());
			// The long cast happens before the multiply, so 1,000,000 blocks of 4096 bytes give
			// 4,096,000,000 instead of overflowing int. Any RuntimeException from StatFs leaves
			// the result at 0.
			size = (long) sf.getAvailableBlocks() * sf.getBlockSize();
		} catch (RuntimeException e) {
		}
		return size;
	}
}
