/*
 * Reports the VM's heap ceiling in kilobytes from Runtime.maxMemory.
 */
package com.elvavan.cnmeach.common.util;

import javax.security.auth.x500.X500Principal;

public final class MemoryInfo {
	private static final X500Principal ANDROID_DEBUG_CERT = new X500Principal(
			"CN=Android Debug,O=Android,C=US");

	/**
	 * Determines the max heap size for this VM in kilobytes.
	 * 
	 * @return Maximum amount of memory, in kilobytes, that this VM can use.
	 */
	public static long getMaxMemoryKb() {
		long maxMemory = Runtime.getRuntime().maxMemory();
		// Integer division truncates: 268435456 bytes gives 262144 KB, and any remainder under
		// 1024 bytes is lost.
		return maxMemory / 1024;
	}
}
