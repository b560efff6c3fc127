/*
 * Background thread that downloads a file over HTTP into savePath/fileName and reports the outcome
 * through App.onApkDownloaded. It does nothing when App.isNetAviable is false; otherwise it sets
 * App.isDownloadingApk before connecting. Success is reported only when a size header was present
 * and the byte count matches it. Every other path reports false, with a null path on a non-200
 * reply or an exception.
 */
package com.elvavan.cnmeach;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

final  class ApkDownloadThread extends Thread {
    final String url;

    final String savePath;

    final String fileName;

     ApkDownloadThread(String s, String s1, String s2) {
        url = s;
        savePath = s1;
        fileName = s2;
    }

     public void run() {
        if (App.isNetAviable()) {
            HttpURLConnection httpurlconnection = null;
            App.isDownloadingApk = true;
            try {
                File file;

                URL url1 = new URL(this.url);
                httpurlconnection = (HttpURLConnection) url1.openConnection();
                httpurlconnection.setDoOutput(true);
                httpurlconnection.setDoInput(true);
                // A connect attempt that takes longer than 30000 ms throws SocketTimeoutException,
                // which is reported as a failed download.
                httpurlconnection.setConnectTimeout(30000);
                // Then inputstream have timeout
                httpurlconnection.setReadTimeout(30000);

                // Turns keep-alive off for the whole process, not just this connection, through
                // the system property.
                System.setProperty("http.keepAlive", "false");
                httpurlconnection.setRequestProperty("content-type",
                        "application/octet-stream");
                httpurlconnection.setRequestProperty("Connection", "close");

                // Any status other than 200 is reported as failure with a null path.
                if (200 == httpurlconnection.getResponseCode()) {
                    InputStream inputstream = httpurlconnection.getInputStream();
                    long l = 0L;

                    // The expected size comes from a custom filesize header, falling back to
                    // content-length; it stays null when neither is sent.
                    String s = httpurlconnection.getHeaderField("filesize");
                    if (s == null)
                        s = httpurlconnection.getHeaderField("content-length");
                    System.out.println((new StringBuilder()).append("###下载的文件长度为").append(s).append("#####").toString());

                    file = new File((new StringBuilder()).append(savePath).append("/").append(fileName).toString());
                    // The saved file is marked for deletion when the JVM exits.
                    file.deleteOnExit();

                    File file1 = file.getParentFile();
                    if (!file1.exists()) {
                        file1.mkdirs();
                    }

                    // If the file cannot be created, the thread returns without calling
                    // onApkDownloaded, so no outcome is reported.
                    try {
                        file.createNewFile();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    FileOutputStream fileoutputstream = new FileOutputStream(
                            file);
                    // Copies in 5120-byte chunks, flushing after each write and adding each
                    // chunk's length to l.
                    byte buf[] = new byte[5120];

                    do {
                        int j;
                        if ((j = inputstream.read(buf)) == -1)
                            break;

                        fileoutputstream.write(buf, 0, j);
                        fileoutputstream.flush();
                        l += j;
                    } while (true);

                    // E.g. a header of 1048576 with 1048576 bytes read reports success; 1048000
                    // bytes read, or no header at all, reports failure with the file path. A
                    // non-numeric header makes parseLong throw, which lands in the generic catch
                    // with a null path.
                    if (s != null) {
                        if (l == Long.parseLong(s))
                            App
                                    .onApkDownloaded(true, file
                                            .getAbsolutePath());
                        else
                            App
                                    .onApkDownloaded(false, file
                                            .getAbsolutePath());
                    } else
                    {
                        App.onApkDownloaded(false, file
                                .getAbsolutePath());
                    }

                    httpurlconnection.disconnect();
                    return;
                } else {
                    App.onApkDownloaded(false, null);
                    httpurlconnection.disconnect();
                    return;
                }

            } catch (SocketTimeoutException timeoutException) {
                App.onApkDownloaded(false, null);
                httpurlconnection.disconnect();
                return;
            } catch (Exception exception) {
                exception.printStackTrace();
                // If the failure came before openConnection returned, the connection is still null
                // and disconnect throws; the inner catch absorbs that after the outcome has
                // already been reported.
                try {
                    App.onApkDownloaded(false, null);
                    httpurlconnection.disconnect();
                    return;
                } catch (Exception disconnectException) {
                    disconnectException.printStackTrace();
                    return;
                }
            }
        }
    }
}
