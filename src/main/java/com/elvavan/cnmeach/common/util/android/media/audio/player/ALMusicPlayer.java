/*
 * Plays one audio source (a file path, a Uri or a raw resource id) through an Android MediaPlayer.
 * It reports play, pause, stop, errors and per-second progress to a MusicPlayerCallback. The
 * source is fixed at construction and a player is prepared at once. Stop, completion and errors
 * release the player, and a later play rebuilds it from the stored source. Listener and ticker
 * classes in this package read the package-private fields and call releasePlayer. The Handler
 * belongs to the constructing thread, so progress ticks run on that thread's looper.
 */
package com.elvavan.cnmeach.common.util.android.media.audio.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

import java.io.File;
import java.io.FileInputStream;

public class ALMusicPlayer {
	/**
	 * Selects which stored source startPlaying and startPlayback rebuild from, and what
	 * getMusicPath returns.
	 */
	private enum MusicSourceType {
		AL_MUSIC_TYPE_STRING_PATH,
		AL_MUSIC_TYPE_URI,
		AL_MUSIC_TYPE_RAW_SOURCE,
	}
	private static final int progressIntervalMs=1000;
	private Uri uri;
	private String playPath;
	private int rawResId;
	/**
	 * While this is true, play, pause, resume and isPlaying leave the player alone;
	 * PreparedHandler sets it back to false.
	 */
	public boolean isPreparing =false;
	MediaPlayer mediaPlayer;
	private Context context;
	MusicPlayerCallback callback;
	Handler handler;
	/**
	 * Seconds value that ProgressTicker reports. It counts up from 1, or down from the duration
	 * when countDownRequest is set.
	 */
	int elapsedSeconds =0;
	/**
	 * Kept on the object so that a rebuilt player gets the same setting; the completion handlers
	 * skip releasing while it is true.
	 */
	boolean looping =false;
	boolean countDownRequest =false;
	private Runnable progressRunnable =new ProgressTicker(this);

	/**
	 * The raw-resource default matters, because the int constructor never sets the type itself.
	 */
	private MusicSourceType sourceType=MusicSourceType.AL_MUSIC_TYPE_RAW_SOURCE;
	public void setCountDownRequest(boolean requesr){
		this.countDownRequest=requesr;
	}

	public void setCallback(MusicPlayerCallback callback) {
		this.callback = callback;
	}

	public void setPlayPath(String playPath) {
		this.playPath = playPath;
	}

	public ALMusicPlayer(Context context,String playPath, MusicPlayerCallback callback){
		this.sourceType=MusicSourceType.AL_MUSIC_TYPE_STRING_PATH;
		this.callback=callback;
		this.context=context;
		this.playPath =playPath;
		handler=new Handler();
		// Preparation runs inside the constructor, so a failure reaches callback.onMusicError
		// before the caller holds the object.
		preparePath(context, playPath, callback);
	}
	public ALMusicPlayer(Context context,Uri playUri, MusicPlayerCallback callback){
		this.sourceType=MusicSourceType.AL_MUSIC_TYPE_URI;

		this.callback=callback;
		this.context=context;
		handler=new Handler();
		this.uri=playUri;
		prepareUri(context, playUri, callback);
	}
	public ALMusicPlayer(Context context,int resID, MusicPlayerCallback callback){
		this.callback=callback;
		this.context=context;
		this.rawResId =resID;
		handler=new Handler();
		prepareRaw(context, resID, callback);
	}
	private MediaPlayer prepareUri(Context context,Uri uri,MusicPlayerCallback callback){
		// MediaPlayer.create returns a prepared player or null; on null, mediaPlayer stays null
		// and no error is reported.
		mediaPlayer=MediaPlayer.create(context,uri);
		if(mediaPlayer!=null){
			try{
				mediaPlayer.setLooping(looping);
				mediaPlayer.setOnCompletionListener(new CompletionHandlerA(this));
				mediaPlayer.setOnErrorListener(new ErrorHandlerA(this));
			}catch(Exception e){
				e.printStackTrace();
				if(this.callback!=null){
					this.callback.onMusicError();
				}
			}
		}
		return null;
	}
	private MediaPlayer prepareRaw(Context context,int rawId,MusicPlayerCallback callback){
		mediaPlayer=MediaPlayer.create(context,rawId);
		if(mediaPlayer!=null){
			try{
				mediaPlayer.setLooping(looping);
				mediaPlayer.setOnCompletionListener(new CompletionHandlerB(this));
				mediaPlayer.setOnErrorListener(new ErrorHandlerB(this));
			}catch(Exception e){
				e.printStackTrace();
				if(this.callback!=null){
					this.callback.onMusicError();
				}
			}
		}
		return null;
	}

	private MediaPlayer preparePath(Context context,String path,MusicPlayerCallback callback){
		// A new player needs a data source and a synchronous prepare before it can start; the
		// stream is closed in finally whether or not that worked.
		mediaPlayer=new MediaPlayer();
		FileInputStream fileInputStream = null;
		try{
			File file=new File(path);
			fileInputStream = new FileInputStream(file);
			mediaPlayer.setDataSource(fileInputStream.getFD());
			mediaPlayer.setLooping(looping);
			mediaPlayer.setOnPreparedListener(new PreparedHandler(this));
			mediaPlayer.setOnCompletionListener(new CompletionHandlerC(this));
			mediaPlayer.setOnErrorListener(new ErrorHandlerC(this));
			mediaPlayer.prepare();
		}catch(Exception e){
			e.printStackTrace();
			if(this.callback!=null){
				this.callback.onMusicError();
			}
		}finally{
			if(fileInputStream!=null){
				try{
					fileInputStream.close();
				}catch(Exception e){
				}
			}
		}
		return null;
	}

	public void play(){
		startPlaying();
	}
	public void play(boolean changestate){
		startPlayback(changestate);
	}
	public void resume(){
		resumePlayback();
	}
	public boolean isPlaying(){
		return mediaPlayer!=null&&!isPreparing?mediaPlayer.isPlaying():false;
	}
	public void stop(){
		releasePlayer();
		if(callback!=null){
			callback.onMusicStop();
		}
	}
	public void stopNoCallback(){
		releasePlayer();
	}
	public void pause(){
		pausePlayback();
	}
	public int getMusicDuration(){
		// Whole seconds, because integer division runs before Math.round: 2999 ms gives 2.
		return mediaPlayer!=null?Math.round(mediaPlayer.getDuration()/1000):0;
	}
	public int getCurrentPosition(){
		// Unlike getMusicDuration, this value stays in milliseconds.
		return mediaPlayer!=null?Math.round(mediaPlayer.getCurrentPosition()):0;
	}

	public String getMusicPath(){
		String path=null;
		switch (sourceType) {
			case AL_MUSIC_TYPE_STRING_PATH:
				path=playPath;
				break;
			case AL_MUSIC_TYPE_URI:
				path=uri.getPath();
				break;
			case AL_MUSIC_TYPE_RAW_SOURCE:
				break;
			default:
				break;
		}
		return path;
	}
	public void setLooping(boolean need){
		this.looping=need;
		if(mediaPlayer!=null){
			mediaPlayer.setLooping(looping);
		}
	}
	public boolean isLooping(){
		return mediaPlayer!=null?mediaPlayer.isLooping():false;
	}
	/**
	 * stop can throw IllegalStateException when the player is in a state that cannot stop. The
	 * exception is ignored so that finally still cancels ticks and releases the player. Nulling
	 * mediaPlayer is what makes the next play rebuild the player from the stored source.
	 */
	final void releasePlayer(){
		if(mediaPlayer!=null){
			try{
				mediaPlayer.stop();
			}catch(IllegalStateException e){
			}finally{
				handler.removeCallbacks(progressRunnable);
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer=null;
			}

		}
	}

	/**
	 * Ignored while already playing. A released player is rebuilt first. It then starts, reports
	 * onMusicPlay and restarts the ticker at 1, or at the duration in seconds when counting down:
	 * 185000 ms starts at 185. Removing the ticker before posting keeps a single tick chain.
	 */
	private void startPlaying(){
		if(!isPlaying()){
			if(mediaPlayer==null){
				switch (sourceType) {
					case AL_MUSIC_TYPE_STRING_PATH:
						preparePath(context, playPath, callback);
						break;
					case AL_MUSIC_TYPE_URI:
						prepareUri(context, uri, callback);
						break;
					case AL_MUSIC_TYPE_RAW_SOURCE:
						prepareRaw(context, rawResId, callback);
						break;
					default:
						break;
				}
			}
			if(mediaPlayer!=null&&!isPreparing){
				mediaPlayer.start();
				if(callback!=null){
					callback.onMusicPlay();
				}
				elapsedSeconds=1;
				if(countDownRequest){
					elapsedSeconds=getMusicDuration();
				}
				handler.removeCallbacks(progressRunnable);
				handler.post(progressRunnable);
			}
		}
	}

	/**
	 * Starts the player, rebuilding it if needed, without the playing check, the onMusicPlay call
	 * or the progress ticks that play() adds.
	 */
	private void startPlayback(boolean changestate){
		if(mediaPlayer==null){
			switch (sourceType) {
				case AL_MUSIC_TYPE_STRING_PATH:
					preparePath(context, playPath, callback);
					break;
				case AL_MUSIC_TYPE_URI:
					prepareUri(context, uri, callback);
					break;
				case AL_MUSIC_TYPE_RAW_SOURCE:
					prepareRaw(context, rawResId, callback);
					break;
				default:
					break;
			}
		}
		if(mediaPlayer!=null&&!isPreparing){
			mediaPlayer.start();
		}
	}

	/**
	 * Only a playing player is paused; elapsedSeconds is kept, so resume continues the count.
	 */
	private void pausePlayback(){
		if(mediaPlayer!=null&&!isPreparing){
			if(mediaPlayer.isPlaying()){
				mediaPlayer.pause();
				handler.removeCallbacks(progressRunnable);
				if(callback!=null){
					callback.onMusicPause();
				}
			}
		}
	}
	/**
	 * Restarts the existing player without rebuilding it or resetting elapsedSeconds; after stop
	 * or completion there is no player and nothing happens.
	 */
	private void resumePlayback(){
		if(!(mediaPlayer==null||isPreparing)){
			if(mediaPlayer!=null&&!isPreparing){
				mediaPlayer.start();
				if(callback!=null){
					callback.onMusicPlay();
				}
				handler.removeCallbacks(progressRunnable);
				handler.post(progressRunnable);
			}
		}
	}

}
