/*
 * Watches the orientation sensor and reports a large enough swing in its first value to a
 * ShakeListener. The caller sets the listener, calls register to start SENSOR_DELAY_GAME updates,
 * and calls unregister to stop. onSensorChanged samples at most one event per 300 ms and compares
 * it with the previous sample.
 */
package com.elvavan.cnmeach.common.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

public class ShakeDetector implements SensorEventListener {

    private Context context;
    private SensorManager sensorManager;
    private Sensor sensor;

    private float lastValue;
    long lastEventTime;

    public ShakeDetector(Context context) {
        this.context = context;
    }

    public void register() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        // If there is no SensorManager or no orientation sensor, nothing is registered and no
        // callbacks arrive.
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }

        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void unregister() {
        // This is a no-op when register was never called.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // Events within 300 ms of the last sample are dropped without updating lastValue;
        // lastEventTime of 0 lets the very first event through.
        if (lastEventTime == 0 || System.currentTimeMillis() - lastEventTime > 300) {

            float x = event.values[SensorManager.DATA_X];

            float value = Math.abs(x - lastValue);

            // For example, a last sample of 10.0 and a new one of 11.5 differ by 1.5 and fire;
            // 10.8 differs by 0.8 and does not. lastValue starts at 0, so a first reading above 1
            // in magnitude fires.
            if (value > 1) {

                // setShakeListener must be called before events arrive, as there is no null check
                // here.
                shakeListener.onShake(x);

                Log.e("DATA_X", x + "");
            }

            lastValue = x;
            lastEventTime = System.currentTimeMillis();
        }
    }

    public void setShakeListener(ShakeListener shakeListener) {
        this.shakeListener = shakeListener;
    }

    private ShakeListener shakeListener;

    public interface ShakeListener {
        public void onShake(float v);
    }
}
