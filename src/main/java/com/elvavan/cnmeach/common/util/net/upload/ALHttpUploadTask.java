/*
 * Sends one file's bytes in the background as the raw body of a POST request and reports each
 * stage to an ALHttpUploadListener. doInBackground calls uploadFile, which checks storage and the
 * file, opens the connection, publishes the total size, streams the file with copyStream, then
 * reads the reply when the status is 200. The background loop and the callbacks share the fields
 * aborted, errorCode, totalBytes and speed: the loop sets aborted and errorCode, and it reads
 * speed, which handleProgress computes from the published counts. handleResult then reports an
 * error if aborted or error is set, and otherwise reports completion.
 */
package com.elvavan.cnmeach.common.util.net.upload;

import android.content.Context;
import android.os.AsyncTask;

import com.elvavan.cnmeach.common.util.StorageUtil;
import com.elvavan.cnmeach.common.util.FileUtil;
import com.elvavan.cnmeach.common.util.NetworkUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ALHttpUploadTask extends AsyncTask<Void, Integer, Long>{
	
	/**
	 * Reason passed to onUploadError; uploadFile and copyStream assign it when they set aborted.
	 */
	public enum ALHttpUploadErrorCode{
		AL_HTTP_UPLOAD_TYPE_ERROR_NONE,
		AL_HTTP_UPLOAD_TYPE_ERROR_NO_EXTENAL_STORAGE,
		AL_HTTP_UPLOAD_TYPE_ERROR_NO_INTENET_CONNECTION,	
		AL_HTTP_UPLOAD_TYPE_ERROR_TIME_OUT,
		AL_HTTP_UPLOAD_TYPE_ERROR_IO_EXCEPTION,
		AL_HTTP_UPLOAD_TYPE_ERROR_FILE_NOT_FOUND,
		AL_HTTP_UPLOAD_TYPE_ERROR_RESPONSE_CODE,
		AL_HTTP_UPLOAD_TYPE_ERROR_UNKONW
	}

	private File file;
	private Context context;
	private String filePath;
	private String uploadUrl;
	private String response;
	private int responseCode;
	private ALHttpUploadListener listener;
	/**
	 * Open only while uploadFile runs; it is set to null after success or a copy failure, and
	 * doInBackground disconnects it if an exception escapes.
	 */
	private HttpURLConnection connection;
	// error with this task
	// for request error or internal error
	private Throwable error;
	
	/**
	 * Set in onPreExecute; handleProgress measures elapsedTime from it for the speed figure.
	 */
	private long startTime;
	private long elapsedTime;
	private String absolutePath;
	
	private int progress;
	
	/**
	 * Store the number of total bytes uploaded
	 */
	private long uploadedBytes;

	/**
	 * Store the number of bytes already uploaded before this transfer
	 */
	private long previousBytes;

	/**
	 * Store the number of total bytes to upload
	 */
	private long totalBytes;

	/**
	 * Bytes per millisecond, written by handleProgress; copyStream reads it to detect a stalled
	 * upload.
	 */
	private long speed;
	
	private OutputStream outputStream;
	
	/**
	 * Set by a failed check, a copy failure, a timeout, network loss or onCancelled; it ends the
	 * copyStream loop, and handleResult reports an error when it is set.
	 */
	private boolean aborted;
	
	private ALHttpUploadErrorCode errorCode;
	
	/** Uploads the file at filePath to uploadUrl; the listener hears the outcome. */
	public ALHttpUploadTask(Context context, String filePath, String uploadUrl, ALHttpUploadListener listener) {
		this.context = context;
		this.filePath = filePath;
		this.uploadUrl = uploadUrl;
		this.listener = listener;
	}
	
	/** The server's answer to a completed upload, one "\n" after each line. */
	public String getResponse() {
		return response;
	}
	
	@Override
	protected void onPreExecute() {
		startTime = System.currentTimeMillis();
		
		if (listener != null){
			listener.onUploadStart(this);
		}
	}
	
	@Override
	protected void onPostExecute(Long result) {
		handleResult(result);
	}
	
	@Override
	protected void onProgressUpdate(Integer... values) {
		handleProgress(values);
	}
	
	/**
	 * A call with two values is the (0, total) pair that uploadFile publishes at the start, and it
	 * records totalBytes; a total of -1 is reported as an error. A call with one value carries the
	 * bytes copied so far: 40960 uploaded, with previousBytes 0 and a total of 81920, gives
	 * progress 50.
	 */
	protected void handleProgress(Integer... values){	
		if (values.length > 1){
			this.totalBytes = (long) values[1];
			if (totalBytes == -1){
				if (listener != null){
					listener.onUploadError(this, errorCode);
				}
			}
		}
		else{
			elapsedTime = System.currentTimeMillis() - startTime;
			this.uploadedBytes = values[0];
			this.progress = (int) ((this.uploadedBytes + previousBytes) * 100 / totalBytes);
			// Divides bytes by milliseconds, so 81920 bytes over 2000 ms gives 40; no time yet gives 0.
			this.speed = elapsedTime > 0 ? this.uploadedBytes / elapsedTime : 0; // in KB/S
			
			if (listener != null){
				listener.onUploadProgress(this);
			}
		}	
	}
	
	/**
	 * The result value is not consulted; aborted is checked before error, so an aborted task is
	 * reported as an error even when the upload returned a length.
	 */
	protected void handleResult(Long result){
		if (aborted){
			if (listener != null){
				listener.onUploadError(this, errorCode);
			}
		}
		else{
			if (error != null){
				if (listener != null){
					listener.onUploadError(this, errorCode);
				}
			}
			else{
				if (listener != null){
					listener.onUploadComplete(this);
				}
			}
		}
	}
	
	@Override
	protected Long doInBackground(Void... params) {
			Long totalLength = null;
			try {
				totalLength = uploadFile();
			}
			catch (Exception e) {
				if (connection != null){
					connection.disconnect();
				}
				this.error = e;
			}
		return totalLength;
	}

	@Override
	public void onCancelled() {
		super.onCancelled();
		aborted = true;
	}
	
	/**
	 * Returns the bytes sent, or 0 when a check fails, the copy throws or the server replies with
	 * a status other than 200. Each of those paths sets aborted and errorCode.
	 */
	private long uploadFile() throws Exception{
		
		// Either failed check falls through to the final return 0 without opening a connection.
		if (!StorageUtil.isExternalStorageMounted()){
			aborted = true;
			errorCode = ALHttpUploadErrorCode.AL_HTTP_UPLOAD_TYPE_ERROR_NO_EXTENAL_STORAGE;
		}
		else if (!FileUtil.isFileExist(filePath)){
			aborted = true;
			errorCode = ALHttpUploadErrorCode.AL_HTTP_UPLOAD_TYPE_ERROR_FILE_NOT_FOUND;
		}
		else{
			connection = createConnection(uploadUrl);
			file = new File(filePath);
			absolutePath = file.getAbsolutePath();
			totalBytes = FileUtil.getFileSize(file);
			
			// The pair of values tells handleProgress that this is the total and not a byte count,
			// so totalBytes is known before any chunk count arrives.
			publishProgress(0, (int)totalBytes);
			
			InputStream inputStream = null;
			int length = 0;
			
			// Exceptions from opening the output stream or the file are not caught here; they
			// reach doInBackground.
			outputStream = connection.getOutputStream();
			inputStream = new FileInputStream(file);
				
			try{
				length = copyStream(inputStream, outputStream);
			}
			catch (Exception e){
				if (inputStream != null) {
					inputStream.close();
				}
				
				if (outputStream != null){
					outputStream.close();
				}
				connection.disconnect();
				connection = null;
				// A failure during the copy returns 0 and is reported as an aborted I/O error.
				aborted = true;
				errorCode = ALHttpUploadErrorCode.AL_HTTP_UPLOAD_TYPE_ERROR_IO_EXCEPTION;
				return 0l;
			}
			
			// Blocks until the server answers, up to the 30-second read timeout set in
			// createConnection; copyStream has already closed the output, which ends the request
			// body.
			responseCode = connection.getResponseCode();
			if (HttpURLConnection.HTTP_OK == responseCode) {
				InputStream is = connection.getInputStream();
				InputStreamReader isr = new InputStreamReader(is);
				BufferedReader reader = new BufferedReader(isr);
				String result = "";
				
				String line = null;
				while ((line = reader.readLine()) != null) {
					result += (line + "\n");
				}
				
				response = result;
				
				// If the copy stopped with aborted set, this check is skipped and handleResult
				// reports the error. Otherwise, sending 8192 of 16384 bytes throws, and
				// doInBackground stores the exception.
				if (length != totalBytes && totalBytes != -1 && !aborted) {
					throw new IOException("upload incomplete: " + length + " != " + totalBytes);
				}  
				
				outputStream.close();
				connection.disconnect();
				inputStream.close();
				connection = null;
				
				return (long) length;
			}
			else{
				// Any status other than 200 discards the reply and returns 0 as an aborted
				// response-code error.
				aborted = true;
				errorCode = ALHttpUploadErrorCode.AL_HTTP_UPLOAD_TYPE_ERROR_RESPONSE_CODE;
				return 0l;
			}
		}
		
		return 0l;
	}

	/**
	 * Reads up to 8192 bytes at a time, writes and flushes each chunk, then publishes the running
	 * count. The loop ends at end of input, on a read failure, on network loss, on a stall
	 * timeout, or once aborted is set. The count returned is what was written before the loop
	 * ended.
	 */
	public int copyStream(InputStream input, OutputStream output) throws Exception {
		byte[] buffer = new byte[8192];
		int count = 0;
		BufferedInputStream bufferedInputStream = new BufferedInputStream(input, 8192);
		// Holds the time at which speed was first seen at 0, or -1 while speed is nonzero.
		long currentSpeed = -1;
		try {
			while (!aborted) {
				int bytesRead;
				try {
					bytesRead = bufferedInputStream.read(buffer, 0, buffer.length);

					if (bytesRead == -1) { // Done
						break;
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					aborted = true;
					errorCode = ALHttpUploadErrorCode.AL_HTTP_UPLOAD_TYPE_ERROR_IO_EXCEPTION;
					break;
				}
					
				output.write(buffer, 0, bytesRead);
				output.flush();
				count += bytesRead;
				
				publishProgress(count);
				
				// Connectivity is checked after every chunk, so losing the network stops the loop
				// after at most one more write.
				if (!NetworkUtil.isNetworkAvailable(context)) {
					aborted = true;
					errorCode = ALHttpUploadErrorCode.AL_HTTP_UPLOAD_TYPE_ERROR_NO_INTENET_CONNECTION;
					break;
				} 
				else {
					// time out when no speed has been measured for 30 seconds
					if (this.speed == 0){
						// Speed reads 0 when fewer than one byte per millisecond has been sent,
						// for example 20000 bytes after 30000 ms. If 0 is first seen at t=1000 ms
						// and is still 0 on a chunk after t=31000 ms, the loop aborts with a
						// timeout.
						if (currentSpeed > 0){
							if ((System.currentTimeMillis() - currentSpeed) > 30 * 1000){
								errorCode = ALHttpUploadErrorCode.AL_HTTP_UPLOAD_TYPE_ERROR_TIME_OUT;
								aborted = true;
							}
						}
						else{
							currentSpeed = System.currentTimeMillis();
						}
					}
					else{
						// Any nonzero speed restarts the stall timer.
						currentSpeed = -1;
					}
				}
			}
		}
		finally {
			// Closing the buffered stream also closes the file stream it wraps; a close failure
			// sets errorCode but not aborted.
			try {
				output.close();
				bufferedInputStream.close();
			} catch (IOException ex) {
				errorCode = ALHttpUploadErrorCode.AL_HTTP_UPLOAD_TYPE_ERROR_UNKONW;
			}
		}
		return count;
	}
	
	/**
	 * Sets up a POST with an octet-stream body, 30-second connect and read timeouts and no
	 * connection reuse; nothing is sent until uploadFile asks for the output stream.
	 */
	private HttpURLConnection createConnection(String urlString) throws IOException {
		URL url = new URL(urlString);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setReadTimeout(30 * 1000);
		conn.setConnectTimeout(30 * 1000);
		conn.setDoInput(true);
		conn.setDoOutput(true);
		conn.setRequestProperty("keepAlive", "false");
		conn.setRequestProperty("Connection", "close");
		conn.setRequestMethod("POST");
		conn.setRequestProperty("content-type", "application/octet-stream");
		return conn;
	}
}
