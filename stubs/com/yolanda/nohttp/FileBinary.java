/*
 * Stand-in for the NoHttp library (com.yolanda.nohttp): a file sent as a multipart form part.
 */
package com.yolanda.nohttp;

import java.io.File;

public class FileBinary {

	final File file;

	public FileBinary(File file) {
		this.file = file;
	}
}
