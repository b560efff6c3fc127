/*
 * Keeps one string in a hidden file named .meach under the external storage path, Base64-encoded
 * on write and decoded on read; I/O failures are printed, not thrown.
 */
package com.elvavan.cnmeach.common.util.alutils;

import com.elvavan.cnmeach.common.util.StorageUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.calnovan.Base64Codec;

public class MeachFileStore {
	public static void writeEncoded(String key, String value) {
		File file = new File(StorageUtil.getExternalStoragePath()
				+ "/.meach");
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			// FileWriter without append truncates the file, so each write replaces the stored
			// value.
			BufferedWriter writer = new BufferedWriter(new FileWriter(file));
			writer.write(Base64Codec.encode(value.getBytes()));
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String readEncoded(String key) {

		File file = new File(StorageUtil.getExternalStoragePath()
				+ "/.meach");
		String result = "";
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(
					new FileReader(file));
			// Only the first line is decoded; any failure in opening, reading or decoding, such as
			// no file yet, is caught and leaves the result as the empty string.
			String line = reader.readLine();
			result = new String(Base64Codec.decode(line));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}
}
