/*
 * Detects a shake from accelerometer samples. Each sample is smoothed by a low-pass filter and its
 * magnitude is computed. Gravity is subtracted when that magnitude is within tolerance of it, and
 * the callback fires once the result reaches the threshold. start registers the inner listener
 * with SensorDispatcher. A firing clears enabled, so only one shake is reported until reset or
 * start. Registration failures are passed on through onSensorFailed.
 */
package com.kwad.sdk.core.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.annotation.Nullable;

import com.kwad.sdk.components.ComponentHolder;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.utils.SensorDispatcher;

import java.util.Random;

import app.crypto.Base64Decryptor;
import com.kwad.sdk.components.DevelopMangerComponents;

public final class ShakeDetector {
    /**
     * Gravity in m/s², together with the 0.01 tolerance, defines the band from 9.80 to 9.82 that
     * is treated as being at rest.
     */
    private static float gravity = 9.81f;
    private static double gravityTolerance = 0.01D;

    private volatile boolean enabled = true;
    @Nullable
    private ShakeCallback callback;
    private float threshold;

    @Nullable
    private ShakeListener sensorListener;

    private final SensorDispatcher.FailureCallback failCallback = new SensorDispatcher.FailureCallback() {
        @Override
        public final void onFailed() {
            if (callback != null) {
                callback.onSensorFailed();
            }
        }
    };

    /**
     * A threshold of zero or less falls back to 5.0. setThreshold does no such check.
     */
    public ShakeDetector(float threshold) {
        if (threshold <= 0) {
            this.threshold = 5.0f;
        } else {
            this.threshold = threshold;
        }
    }

    public static float getGravity() {
        return gravity;
    }

    public static double getGravityTolerance() {
        return gravityTolerance;
    }

    public final void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    /**
     * reset rearms the detector without registering again.
     */
    public final synchronized void reset() {
        enabled = true;
    }

    public final void setCallback(@Nullable ShakeCallback callback) {
        this.callback = callback;
    }

    public final void start(Context context) {
        if (context == null) {
            Logger.d(Base64Decryptor.decodeString(new byte[]{}, 97), Base64Decryptor.decodeString(new byte[]{}, 17));
            return;
        }

        enabled = true;

        if (sensorListener == null) {
            sensorListener = new ShakeListener();
        }

        // failCallback passes a registration failure on to the current callback.
        SensorDispatcher.getInstance().registerListener(1, 2, sensorListener, failCallback);
    }

    public final synchronized void stop(Context context) {
        if (context == null || sensorListener == null) {
            return;
        }

        // The listener is dropped so that the next start creates a new one.
        SensorDispatcher.getInstance().unregisterListener(sensorListener);
        sensorListener = null;
    }

    public final class ShakeListener implements SensorEventListener {
        /**
         * A resting sample of (0, 0, 9.8) is fed into processSample by maybeLogSample.
         * lowPassFilter overwrites it in place, so its values change with each use.
         */
        private final float[] gravityEstimate = new float[]{0.0f, 0.0f, 9.8f};
        /**
         * Holds the last smoothed sample. All zeros means that no sample has been seen yet.
         */
        private final float[] filteredValues = {0.0f, 0.0f, 0.0f};
        private boolean debugMode = false;
        private Random random;

        {
            if (ComponentHolder.get(DevelopMangerComponents.class) != null) {
                debugMode = false;
            }
        }

        @Override
        public final void onSensorChanged(SensorEvent event) {
            // event.values is smoothed in place before the magnitude is computed.
            processSample(event.values);
            if (debugMode) {
                maybeLogSample();
            }
        }

        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        private void processSample(float[] samples) {
            lowPassFilter(samples);

            float accX = samples[0];
            float accY = samples[1];
            float accZ = samples[2];

            // For example, a sample of (0, 0, 9.81) has magnitude 9.81. That is near gravity, so
            // the excess becomes 0.
            double totalAccel = Math.abs(Math.sqrt(accX * accX + accY * accY + accZ * accZ));

            // When the device is at rest the magnitude is about gravity, so measure only the excess
            if (isNearGravity(samples)) {
                totalAccel = Math.abs(totalAccel - getGravity());
            }

            // The threshold is compared with an acceleration in m/s². enabled is cleared before
            // the callback so that a shake fires only once.
            if (enabled && (totalAccel >= threshold) && callback != null) {
                enabled = false;
                callback.onShake(totalAccel);
            }
        }

        private boolean isNearGravity(float[] values) {
            double magnitude = Math.sqrt(values[0] * values[0] + values[1] * values[1] + values[2] * values[2]);
            // A magnitude of 9.815 differs by 0.005 and counts as near gravity. A magnitude of
            // 12.0 does not, so the full 12.0, gravity included, is compared with the threshold.
            return Math.abs(Math.abs(magnitude) - getGravity()) <= getGravityTolerance();
        }

        private void lowPassFilter(float[] samples) {
            // The first sample, when the filter is still all zero, passes through unchanged with
            // alpha 1. After that, new values weigh 60% and old ones 40%. For example, an old
            // value of 10 and a new value of 0 give 6.0.
            float alpha = (filteredValues[0] == 0 && filteredValues[1] == 0 && filteredValues[2] == 0)
                    ? 1.0f
                    : 0.6f;
            float factor = 1.0f - alpha;

            samples[0] = alpha * samples[0] + factor * filteredValues[0];
            samples[1] = alpha * samples[1] + factor * filteredValues[1];
            samples[2] = alpha * samples[2] + factor * filteredValues[2];
            // The smoothed values are saved for the next sample and also left in samples, which
            // processSample then reads.
            System.arraycopy(samples, 0, filteredValues, 0, 3);
        }

        private void maybeLogSample() {
            if (random == null) {
                random = new Random();
            }

            // About one call in a hundred, since nextInt(100) returns 1 with probability 1/100.
            if (random.nextInt(100) == 1) {
                processSample(gravityEstimate);
            }
        }
    }
}
