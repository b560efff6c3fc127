/*
 * Records microphone audio to an AAC file through MediaRecorder. It reports duration each second,
 * peak amplitude every 250 ms, stop, and errors to a RecordCallback. The recorder is built lazily
 * on the first start. stopRecording and release tear it down, so the next start builds a new one.
 * The ticker and listener classes use the package-private fields and call stopRecording.
 */
package com.elvavan.cnmeach.common.util.android.media.audio.recorder;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.text.TextUtils;

import com.elvavan.cnmeach.common.util.StorageUtil;
import com.elvavan.cnmeach.common.util.FileUtil2;

import java.io.File;

public class ALAudioRecorder {
	public enum ALAudioRecordErroCode {
		AL_AUDIO_RECORD_TYPE_ERROR_INIT_RECORDER_FAIL,
		AL_AUDIO_RECORD_TYPE_ERROR_NO_EXTENAL_STORAGE,
		AL_AUDIO_RECORD_TYPE_ERROR_UNKONW,
	}

	private final int durationIntervalMs=1000;
	private final int amplitudeIntervalMs=250;
	/**
	 * Sentinel meaning no limit; any other maxDurationSeconds value is passed to setMaxDuration.
	 */
	private final int noDurationLimit=-1;
	private final int audioSource=MediaRecorder.AudioSource.MIC;
	/**
	 * Reaches MediaRecorder.setMaxDuration unchanged, and that method counts milliseconds.
	 */
	private int maxDurationSeconds=noDurationLimit;
	private final String filePrefix="audio_";
	private final String fileExtension=".aac";
	
	private String fileName;
	private String outputDir;
	private String outputPath;
	
	MediaRecorder mediaRecorder;
	private Context context;
	Handler handler;
	RecordCallback callback;

	private boolean recording;
	int elapsedSeconds;
	

	private Runnable durationRunnable=new DurationTicker(this);
	private Runnable amplitudeRunnable=new AmplitudeTicker(this);

	public ALAudioRecorder(Context context, String outdir, String fileName, int durationLimit,
			RecordCallback callback){
		this.outputDir=outdir;
		this.fileName=fileName;
		this.context=context;
		handler=new Handler();
		this.callback =callback;
		this.maxDurationSeconds=durationLimit;
	}

	/**
	 * Builds the recorder only when external storage is mounted. Otherwise it reports
	 * NO_EXTENAL_STORAGE and leaves mediaRecorder null, so startRecording starts nothing. The
	 * setters follow the order MediaRecorder requires: source, format, encoder, output file, then
	 * prepare.
	 */
	private void prepareOutputFile(){
		if(!StorageUtil.isExternalStorageMounted()){
			if(callback!=null){
				callback.onRecordError(ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_NO_EXTENAL_STORAGE);
			}
			return;
		}
		mediaRecorder=new MediaRecorder();
		mediaRecorder.setAudioSource(audioSource);
		mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
		mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		if(maxDurationSeconds!=noDurationLimit){
			mediaRecorder.setMaxDuration(maxDurationSeconds);
		}
		File parent=new File(outputDir);
		if(!FileUtil2.fileExists(outputDir)){
			parent.mkdirs();
		}
		// An empty name becomes audio_ plus the current epoch milliseconds plus .aac. The field
		// keeps that name, so later starts write to the same file.
		if(TextUtils.isEmpty(fileName)){
			fileName=filePrefix+System.currentTimeMillis()+fileExtension;
		}
		File outputFile=new File(parent, fileName);
		outputFile.deleteOnExit();
		outputPath=outputFile.getAbsolutePath();
		mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
		mediaRecorder.setOnErrorListener(new RecorderErrorListener(this));
		mediaRecorder.setOnInfoListener(new RecorderInfoListener(this));
		try{
			mediaRecorder.prepare();
		}catch(Exception exception){
			mediaRecorder.release();
			mediaRecorder=null;
			if(callback!=null){
				callback.onRecordError(ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_INIT_RECORDER_FAIL);
			}
		}
	}
	public void start(){
		startRecording();
	}
	public void stop(){
		stopRecording();
	}
	/**
	 * Final teardown: stops and releases the recorder, cancels both tickers and drops the
	 * callback, so nothing more is reported, not even onRecordStop.
	 */
	public void release(){
		recording=false;
		if(mediaRecorder!=null){
			try{
				mediaRecorder.stop();
			}catch(RuntimeException exception){
				// stop throws when no audio was captured yet; the recorder is released anyway.
				exception.printStackTrace();
			}
			mediaRecorder.release();
			mediaRecorder=null;
		}
		handler.removeCallbacks(durationRunnable);
		handler.removeCallbacks(amplitudeRunnable);
		callback=null;
	}
	public String getOutputPath(){
		return outputPath;
	}
	public boolean isRecording(){
		return recording;
	}

	/**
	 * Ignored while recording. A failed start releases the recorder and reports
	 * INIT_RECORDER_FAIL. After a good start, the first duration tick fires 1000 ms later and
	 * reports 1, then 2 and 3 each second; amplitude ticks come every 250 ms.
	 */
	private void startRecording(){
		if(!recording){
			if(mediaRecorder==null){
				prepareOutputFile();
			}
			if(mediaRecorder!=null){
				try{
					mediaRecorder.start();
				}catch(Exception exception){
					mediaRecorder.release();
					mediaRecorder=null;
					if(callback!=null){
						callback.onRecordError(ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_INIT_RECORDER_FAIL);
					}
					return;
				}
				recording=true;
				handler.removeCallbacks(durationRunnable);
				handler.removeCallbacks(amplitudeRunnable);
				elapsedSeconds=1;
				handler.postDelayed(durationRunnable,durationIntervalMs);
				handler.postDelayed(amplitudeRunnable,amplitudeIntervalMs);
			}
		}
	} 

	/**
	 * Does nothing without a recorder, so a second stop, or a stop after release, reports nothing.
	 * It is package-private so that the listeners can end a recording.
	 */
	final void stopRecording(){
		if(mediaRecorder!=null){
			recording=false;
			boolean stopped=true;
			try{
				if(mediaRecorder!=null){
					mediaRecorder.stop();
					mediaRecorder.release();
					mediaRecorder=null;
				}
			}catch(Throwable throwable){
				throwable.printStackTrace();
				// A stop that throws (no audio captured yet) leaves no usable file: the recorder
				// is released and an error is reported instead of a stop.
				stopped=false;
				mediaRecorder.release();
				mediaRecorder=null;
			}
			handler.removeCallbacks(durationRunnable);
			handler.removeCallbacks(amplitudeRunnable);
			if(callback!=null){
				if(stopped){
					callback.onRecordStop();
				}else{
					callback.onRecordError(ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_UNKONW);
				}
			}
		}
	}
}
