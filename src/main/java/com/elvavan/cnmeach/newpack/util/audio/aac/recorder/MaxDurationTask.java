/*
 * Once a second, reports elapsed seconds to the recorder's callback and reschedules itself,
 * stopping the recorder when the elapsed time equals maxDuration.
 */
package com.elvavan.cnmeach.newpack.util.audio.aac.recorder;

class MaxDurationTask implements Runnable {
    final AdtsMixRecoder adtsRecorder;

    MaxDurationTask(AdtsMixRecoder adtsRecorder) {
        this.adtsRecorder = adtsRecorder;
    }

    public void run() {
        if (this.adtsRecorder.callback != null) {
            this.adtsRecorder.callback.onDurationChanged(this.adtsRecorder.elapsedSeconds);
        }
        // Fires only on an exact match: maxDuration 3000 stops on the tick that reports 3, and -1
        // never matches.
        if (this.adtsRecorder.elapsedSeconds * 1000 == this.adtsRecorder.maxDuration) {
            if (this.adtsRecorder.callback != null) {
                this.adtsRecorder.callback.onMaxDurationReached();
            }
            this.adtsRecorder.stopWorking();
            return;
        }
        this.adtsRecorder.elapsedSeconds = this.adtsRecorder.elapsedSeconds + 1;
        this.adtsRecorder.handler.postDelayed(this, 1000);
    }
}
