/*
 * Events that MusicPlayer sends; onProgress receives the seconds that ProgressTicker counts.
 */
package com.talrera.lib.media.player;

public interface PlayerCallback {

    void onStart();

    void onProgress(int elapsed);

    void onStop();

    void onPause();

    void onError();

}
