/*
 * Reports the recorder's meter level to its callback and reposts itself every 250 ms, even without
 * a callback, until the handler's callbacks for it are removed.
 */
package com.elvavan.cnmeach.newpack.util.audio.aac.recorder;

class LevelMeterTask implements Runnable {
    final AdtsMixRecoder adtsRecorder;

    LevelMeterTask(AdtsMixRecoder adtsRecorder) {
        this.adtsRecorder = adtsRecorder;
    }

    public void run() {
        if (this.adtsRecorder.callback != null) {
            // Reports a steadily rising level that wraps back to zero past 32768
            this.adtsRecorder.callback.onAmplitudeChanged(this.adtsRecorder.meterLevel);
            AdtsMixRecoder adtsMixRecoder = this.adtsRecorder;
            // Steps by 2000, so the reported values run 0, 2000 and so on up to 32000 before the
            // reset.
            adtsMixRecoder.meterLevel += 2000;
            if (this.adtsRecorder.meterLevel > 32768) {
                this.adtsRecorder.meterLevel = 0;
            }
        }
        this.adtsRecorder.handler.postDelayed(this, 250);
    }
}
