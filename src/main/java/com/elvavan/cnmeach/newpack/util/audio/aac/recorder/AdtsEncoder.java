/*
 * Declares native encoder calls backed by the JniAudioCodec library, which is loaded when the
 * class initializes; the recorder calls init, then encode for each chunk, then close.
 */
package com.elvavan.cnmeach.newpack.util.audio.aac.recorder;

public class AdtsEncoder {
    static {
        try {
            System.loadLibrary("JniAudioCodec");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public native int close();

    public native int encode(byte[] output, byte[] input, int inputLength);

    public native int getInputSizeInBytes();

    public native int init(int sampleRateInHz, int channels, int bitsPerSample, int profile, int bitRate);
}
