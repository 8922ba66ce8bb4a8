/*
 * Detects a device rotation by integrating gyroscope angular velocity into a running angle for
 * each axis, and fires the callback once any axis passes its configured threshold in an accepted
 * direction. start clears the state and registers the inner listener with SensorDispatcher. Each
 * event after the first adds the rotation over the elapsed time, updates each axis's peak, and
 * then checks the thresholds. A trigger clears active, so peaks and callbacks stop until reset or
 * start. The callback receives a string made from the three peak angles, and registration failures
 * are passed on through onSensorFailed.
 */
package com.kwad.sdk.core.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.SensorDispatcher;

import java.util.Arrays;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public final class GyroRotationDetector {

    /**
     * active is volatile because start and reset write it, while the sensor callbacks read it.
     */
    private volatile boolean active = true;
    private AdMatrixInfo.RotateInfo rotateInfo;
    /**
     * Zero means no earlier sample, so the first event only records its timestamp.
     */
    private long lastTimestamp = 0L;
    /**
     * This factor converts event timestamps in nanoseconds to seconds. It is computed in float, so
     * it is a float-precision value of 1e-9.
     */
    private double nanosToSeconds = 1.0f / 1000000000.0f;
    /**
     * Holds, for each axis, the signed angle with the largest magnitude seen since the last reset.
     */
    private double[] peakAngles = {0, 0, 0};
    /**
     * Holds the running integrated angle in degrees for the x, y and z axes.
     */
    private double[] currentAngles = {0, 0, 0};
    @Nullable
    private RotationCallback callback;

    @Nullable
    private GyroListener sensorListener;

    private final SensorDispatcher.FailureCallback failCallback = new SensorDispatcher.FailureCallback() {
        @Override
        public final void onFailed() {
            if (callback != null) {
                callback.onSensorFailed();
            }
        }
    };

    public GyroRotationDetector(AdMatrixInfo.RotateInfo rotateInfo) {
        this.rotateInfo = rotateInfo;
    }

    private void resetState() {
        Arrays.fill(peakAngles, 0);
        Arrays.fill(currentAngles, 0);
        lastTimestamp = 0;
    }

    private void updatePeaks() {
        if (!active) {
            return;
        }

        // Magnitudes are compared but the signed value is stored. A peak of -30 stays when the
        // current angle is 20.
        if (Math.abs(currentAngles[0]) > Math.abs(peakAngles[0])) {
            peakAngles[0] = currentAngles[0];
        }
        if (Math.abs(currentAngles[1]) > Math.abs(peakAngles[1])) {
            peakAngles[1] = currentAngles[1];
        }
        if (Math.abs(currentAngles[2]) > Math.abs(peakAngles[2])) {
            peakAngles[2] = currentAngles[2];
        }
    }

    private void checkRotation() {
        if (!active || rotateInfo == null) {
            return;
        }

        if (callback == null) {
            return;
        }

        // Axes are checked in x, y, z order and the check stops at the first match.
        if (isAxisRotated(0, rotateInfo.x.rotateDegree, rotateInfo.x.direction)
                || isAxisRotated(1, rotateInfo.y.rotateDegree, rotateInfo.y.direction)
                || isAxisRotated(2, rotateInfo.z.rotateDegree, rotateInfo.z.direction)) {
            // active is cleared before the callback, so each arming reports at most one rotation.
            active = false;
            callback.onRotated(buildResultString());
        }
    }

    private boolean isAxisRotated(int axisIndex, double threshold, int direction) {
        // A threshold of zero or less turns the axis off. Direction 1 rejects positive angles,
        // direction 2 rejects negative ones, and any other value accepts both signs. For example,
        // with a threshold of 30 and an angle of -35, direction 1 passes and direction 2 fails.
        if (threshold > 0 && Math.abs(currentAngles[axisIndex]) >= threshold) {
            return !(currentAngles[axisIndex] > 0 && direction == 1)
                    && !(currentAngles[axisIndex] < 0 && direction == 2);
        }

        return false;
    }

    private String buildResultString() {
        // The string is built from the peak angles, not the current ones, between fixed prefix and
        // separator strings.
        StringBuilder res = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 228));
        res.append(peakAngles[0]).append(StringDecoder.decryptString(new byte[]{}, 135));
        res.append(peakAngles[1]).append(Base64Decryptor.decodeString(new byte[]{}, 60));
        res.append(peakAngles[2]);
        return StringBuilderHelper.build(new byte[]{}, 239, res);
    }

    public final class GyroListener implements SensorEventListener {
        @Override
        public final void onSensorChanged(SensorEvent event) {
            float wX = event.values[0];
            float wY = event.values[1];
            float wZ = event.values[2];

            if (lastTimestamp != 0) {
                // Integrate angular velocity over the elapsed nanoseconds, accumulated in degrees
                double dT = (event.timestamp - lastTimestamp) * nanosToSeconds;

                // toDegrees turns radians into degrees. For example, wZ = 1 rad/s over 0.02 s adds
                // about 1.146 degrees.
                currentAngles[0] += Math.toDegrees(wX * dT);
                currentAngles[1] += Math.toDegrees(wY * dT);
                currentAngles[2] += Math.toDegrees(wZ * dT);

                updatePeaks();
                checkRotation();
            }

            // The timestamp is updated even after the detector has fired, so the next interval
            // stays correct.
            lastTimestamp = event.timestamp;
        }

        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    /**
     * rotateInfo is read on every sample, so a new value takes effect from the next event.
     */
    public final void updateRotateInfo(AdMatrixInfo.RotateInfo rotateInfo) {
        this.rotateInfo = rotateInfo;
    }

    /**
     * reset rearms the detector and clears the angles without touching the sensor registration.
     */
    public final synchronized void reset() {
        resetState();
        active = true;
    }

    public final void start(Context context) {
        if (context == null) {
            return;
        }

        resetState();
        active = true;

        if (sensorListener == null) {
            sensorListener = new GyroListener();
        }

        // failCallback passes a registration failure on to the current callback.
        SensorDispatcher.getInstance().registerListener(2, 2, sensorListener, failCallback);
    }

    public final synchronized void stop(Context context) {
        if (context == null || sensorListener == null) {
            return;
        }

        // The listener is dropped so that the next start creates a new one. The angles are left
        // until the next start or reset.
        SensorDispatcher.getInstance().unregisterListener(sensorListener);
        sensorListener = null;
    }

    public final void setRotateInfo(AdMatrixInfo.RotateInfo rotateInfo) {
        this.rotateInfo = rotateInfo;
    }

    public final void setCallback(@Nullable RotationCallback callback) {
        this.callback = callback;
    }
}
