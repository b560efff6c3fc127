package com.talrera.lib.media.player;

/**
 * Music player component.
 */
public interface AudioPlayer {

    /**
     * Play single music from file.
     * Stops other music if it plays.
     *
     * @param filePath media file path
     */
    void play(String filePath);

    /**
     * Stops playing if music plays.
     */
    void stop();

    /**
     * is music playing.
     *
     * @return true if playing
     */
    boolean isPlaying();

}
