/*
 * Records microphone PCM through AudioRecord on a background thread, encodes each chunk with the
 * native encoder and appends the encoded bytes to a file, while handler tickers report elapsed
 * seconds and a meter level to a RecordCallback. startWorking sets up the encoder, whose input
 * size fixes the chunk size, then the AudioRecord and the thread. stopWorking clears the working
 * and recordingStarted flags, closes the file and removes the tickers, after which the thread's
 * loop exits and frees the AudioRecord and encoder. The recorder's monitor guards the output
 * stream shared by the thread and endCapture.
 */
package com.elvavan.cnmeach.newpack.util.audio.aac.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import com.elvavan.cnmeach.common.util.android.media.audio.recorder.ALAudioRecorder;
import com.elvavan.cnmeach.common.util.android.media.audio.recorder.RecordCallback;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.calnovan.ALXmppEvent;
import net.calnovan.ALXmppEventType;

public class AdtsMixRecoder {
	public static final String TAG = AdtsMixRecoder.class.getSimpleName();

	/**
	 * PCM capture settings that default to 44100 Hz, stereo and 16-bit. Only the three-argument
	 * constructor validates: it accepts 44100 Hz only, 1 or 2 channels and 8 or 16 bits, and
	 * throws IllegalArgumentException otherwise.
	 */
	public static class AudioParameter {

		public static final int SAMPLE_RATE_44100HZ = 44100;

		public static final int CHANNEL_MONO = 1;

		public static final int CHANNEL_STEREO = 2;

		public static final int ENCODING_PCM_8BIT = 8;

		public static final int ENCODING_PCM_16BIT = 16;

		protected int sampleRate = SAMPLE_RATE_44100HZ;

		protected int channels = CHANNEL_STEREO;

		protected int bitsPerSample = ENCODING_PCM_16BIT;

		public AudioParameter() {
		}

		public AudioParameter(int sampleRate, int channels, int bitsPerSample) {
			validate(sampleRate, channels, bitsPerSample);
			this.sampleRate = sampleRate;
			this.channels = channels;
			this.bitsPerSample = bitsPerSample;
		}

		private static void validate(int sampleRate, int channels,
				int bitsPerSample) {
			if (sampleRate != SAMPLE_RATE_44100HZ) {
				throw new IllegalArgumentException(String.format(
						"sample rate %sHz is not suported.", sampleRate));
			}
			if (channels != CHANNEL_MONO && channels != CHANNEL_STEREO) {
				throw new IllegalArgumentException(String.format(
						"%s channel(s) is not suported.", channels));
			}
			if (bitsPerSample != ENCODING_PCM_8BIT
					&& bitsPerSample != ENCODING_PCM_16BIT) {
				throw new IllegalArgumentException(String.format(
						"%sbit/sample is not suported.", bitsPerSample));
			}
		}

		public int getSampleRateInHz() {
			return sampleRate;
		}

		public int getChannels() {
			return channels;
		}

		public int getBitPerSample() {
			return bitsPerSample;
		}

	}

	/**
	 * Takes the given parameters; with this constructor outputPath stays null.
	 */
	public AdtsMixRecoder(AudioParameter audioParameter, RecordCallback callback) {
		this.audioParameter = audioParameter;
		this.callback = callback;
	}

	/**
	 * Seconds reported by MaxDurationTask: reset to 1 when capture begins and raised by one after
	 * each one-second tick.
	 */
	int elapsedSeconds;
	private final int tickIntervalMs = 1000;

	private final int meterIntervalMs = 250;

	private final int noLimit = -1;

	private final int initialState = 1;

	public AdtsMixRecoder(String outputfile, RecordCallback callback) {
		audioParameter = new AudioParameter();
		this.outputPath = outputfile;
		this.callback = callback;
	}

	private AudioParameter audioParameter = null;
	/**
	 * Initial sizes only: startWorking replaces bufferSize with the encoder's input size and
	 * chunkSize with half of it.
	 */
	private int bufferSize = 4096;
	private boolean working = false;
	private int chunkSize = bufferSize / 2;
	private boolean recordingStarted = false;
	private AudioRecord audioRecord = null;
	private RecordingThread recordingThread = null;
	private AdtsEncoder encoder = null;
	private String outputPath;
	RecordCallback callback;
	/**
	 * Limit in milliseconds checked by MaxDurationTask; -1 means no limit, since no tick count
	 * times 1000 equals it.
	 */
	int maxDuration = -1;

	public void setCallback(RecordCallback callback) {
		this.callback = callback;
	}

	public void setMaxDuration(int maxDuration) {
		this.maxDuration = maxDuration;
	}

	/**
	 * Created with the looper of the thread that constructs the recorder, so both tickers, and the
	 * callbacks they make, run on that thread.
	 */
	Handler handler = new Handler();

	private final String filePrefix = "audio_";

	private final String fileExtension = ".aac";

	public int getMaxDuration() {
		return maxDuration;
	}

	public int getmMaxDuration() {
		return maxDuration;
	}

	public void setmMaxDuration(int mMaxDuration) {
		this.maxDuration = mMaxDuration;
	}

	/**
	 * Level reported by LevelMeterTask; stopWorking resets it to 0.
	 */
	int meterLevel = 0;

	private Runnable durationTicker = new MaxDurationTask(this);

	private Runnable levelTicker = new LevelMeterTask(this);

	FileOutputStream outputStream = null;

	private void initAudioRecord() {
		int channelConfig = AudioFormat.CHANNEL_IN_MONO;
		if (audioParameter.channels == AudioParameter.CHANNEL_MONO) {
			channelConfig = AudioFormat.CHANNEL_IN_MONO;
		} else if (audioParameter.channels == AudioParameter.CHANNEL_STEREO) {
			channelConfig = AudioFormat.CHANNEL_IN_STEREO;
		} else {
			throw new IllegalArgumentException(
					"only suport MONO and STEREO.");
		}

		int encodingConfig = AudioFormat.ENCODING_PCM_16BIT;
		if (audioParameter.bitsPerSample == AudioParameter.ENCODING_PCM_16BIT) {
			encodingConfig = AudioFormat.ENCODING_PCM_16BIT;
		} else if (audioParameter.bitsPerSample == AudioParameter.ENCODING_PCM_8BIT) {
			encodingConfig = AudioFormat.ENCODING_PCM_8BIT;
		} else {
			throw new IllegalArgumentException(
					"only suport 8bit and 16bit pcm encoding.");
		}
		// Uses the platform minimum but never less than chunkSize, so one read of chunkSize bytes
		// fits. For example, a minimum of 1024 with a chunkSize of 2048 becomes 2048.
		int minBufferSize = AudioRecord.getMinBufferSize(
				audioParameter.sampleRate, channelConfig, encodingConfig);
		if (minBufferSize < chunkSize)
			minBufferSize = chunkSize;

		audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
				audioParameter.sampleRate, channelConfig, encodingConfig,
				minBufferSize);
	}

	private void releaseAudioRecord() {
		if (audioRecord != null) {
			try {
				// Any IllegalStateException from stop or release is ignored, and the reference is
				// dropped either way.
				audioRecord.stop();
				audioRecord.release();
			} catch (IllegalStateException e) {
			}
			audioRecord = null;
		}
	}

	private void initEncoder() {
		encoder = new AdtsEncoder();
		// Passes a fixed profile value of 1 and a bit rate of 24000 along with the capture
		// parameters.
		int encoderStatus = encoder.init(audioParameter.getSampleRateInHz(),
				audioParameter.getChannels(),
				audioParameter.getBitPerSample(), 1, 24000);
	}

	private void releaseEncoder() {
		if (encoder != null) {
			encoder.close();
			encoder = null;
		}
	}

	public boolean isWorking() {
		return working;
	}

	public void startWorking() {
		if (!working) {
			working = true;

			initEncoder();

			// The encoder sets how many input bytes it takes, and half of that becomes the size of
			// each read. For example, 4096 gives a chunkSize of 2048.
			bufferSize = encoder.getInputSizeInBytes();
			chunkSize = bufferSize / 2;

			// If creating the AudioRecord or starting capture throws, the failure is posted as a
			// recording-error event on the default EventBus instead of propagating.
			try {
				initAudioRecord();
				beginCapture();
			} catch (Exception e) {
				e.printStackTrace();
				EventBus.getDefault().post(
						new ALXmppEvent(
								ALXmppEventType.UI_EVENT_RECORDE_AUDIO_ERROR));
			}

		}
	}

	public void stopWorking() {
		// Reset on every call, even when the recorder is already stopped.
		meterLevel = 0;
		if (working) {
			// Clearing working before endCapture lets the recording thread's loop end, after which
			// the thread releases the AudioRecord and encoder itself.
			working = false;

			try {
				endCapture();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void beginCapture() {
		if (working) {
			if (!recordingStarted) {
				if (audioRecord == null)
					initAudioRecord();

				// The thread is started before startRecording; its loop only yields until
				// recordingStarted is set just after.
				recordingThread = new RecordingThread();

				recordingThread.start();

				recordingStarted = true;

				try {
					audioRecord.startRecording();

					if (this.callback != null) {
						this.callback.onRecordStart();
					}
					// Pending ticks are removed before reposting so a restart does not run two
					// copies of each ticker. The first duration tick fires after one second and
					// reports 1.
					handler.removeCallbacks(durationTicker);
					handler.removeCallbacks(levelTicker);
					this.elapsedSeconds = initialState;
					handler.postDelayed(durationTicker, tickIntervalMs);
					handler.postDelayed(levelTicker, meterIntervalMs);
				} catch (IllegalStateException e) {
					e.printStackTrace();
					releaseAudioRecord();
					initAudioRecord();

					try {
						audioRecord.startRecording();
					} catch (IllegalStateException e1) {
						releaseAudioRecord();
						if (this.callback != null) {
							this.callback
									.onRecordError(ALAudioRecorder.ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_UNKONW);
						}
					}
				}
			}
		}
	}

	private class RecordingThread extends Thread {
		@Override
		public void run() {
			// The encoder writes into aacBuffer, which has the same chunkSize as the PCM buffer.
			byte[] pcmBuffer = new byte[chunkSize];
			byte[] aacBuffer = new byte[chunkSize];

			while (working) {
				if (recordingStarted) {
					if (audioRecord == null) {
						return;
					}
					// read blocks until up to chunkSize bytes arrive, and its returned count is
					// passed straight to encode as the input length.
					int pcmSize = audioRecord.read(pcmBuffer, 0, chunkSize);
					int aacSize = encoder.encode(aacBuffer, pcmBuffer, pcmSize);
					if (aacSize > 0) {
						try {
							// Locked on the recorder so endCapture cannot close and clear the
							// stream mid-write. The file is opened lazily on the first non-empty
							// encoded chunk, and only while recordingStarted is true.
							synchronized (AdtsMixRecoder.this) {
								if (outputStream == null && recordingStarted) {
									outputStream = new FileOutputStream(new File(
											outputPath));
								}
								if (outputStream != null) {
									outputStream.write(aacBuffer, 0, aacSize);
									outputStream.flush();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							if (callback != null) {
								callback.onRecordError(ALAudioRecorder.ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_UNKONW);
							}
						}
					}
				}
				// Yields between iterations, including while recordingStarted is still false.
				Thread.yield();
			}		
			// Reached once working is false; from here the thread frees the AudioRecord and
			// encoder.
			releaseAudioRecord();
			releaseEncoder();
		}
	}

	private void endCapture() {
		// Cleared first so the thread stops opening or writing the file before the stream is
		// closed below.
		recordingStarted = false;
		if (audioRecord != null) {
			audioRecord.stop();
		}
		synchronized (this) {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				outputStream = null;
			}
		}
		handler.removeCallbacks(durationTicker);
		handler.removeCallbacks(levelTicker);
		if (this.callback != null) {
			this.callback.onRecordStop();
		}
	}
}
