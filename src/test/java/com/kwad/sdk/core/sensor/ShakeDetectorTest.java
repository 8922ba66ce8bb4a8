/*
 * Feeds accelerometer events built with Robolectric straight into ShakeDetector's inner
 * ShakeListener and records each strength passed to the callback in a list, so the test can count
 * reports and check the filtered value.
 */
package com.kwad.sdk.core.sensor;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.hardware.Sensor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * ShakeDetector: accelerometer samples are low-pass filtered (first sample as is, then 0.6 new + 0.4 previous);
 * a shake is reported once when the magnitude reaches the threshold (5 when none is given), then not again until
 * reset; a device at rest (magnitude about g) counts only its excess over gravity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShakeDetectorTest {

    /**
     * JUnit creates a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<Double> shakes = new ArrayList<>();

    private ShakeDetector.ShakeListener listenerOf(ShakeDetector detector) {
        detector.setCallback(new ShakeCallback() {
            @Override
            public void onShake(double strength) {
                shakes.add(strength);
            }
        });
        // The listener is an inner instance of this detector, so the events it receives reach the
        // detector that its threshold, filter and reset apply to.
        return detector.new ShakeListener();
    }

    private static void feed(ShakeDetector.ShakeListener listener, float x, float y, float z) {
        // The event needs a sensor of the accelerometer type, made here through ShadowSensor.
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor)
                .setValues(new float[]{x, y, z}).build());
    }

    @Test
    public void filteredMagnitudeReachingTheDefaultThresholdShakesOnceUntilReset() {
        // A threshold of 0f is passed, and the asserts below show that the default of 5 then
        // applies.
        ShakeDetector detector = new ShakeDetector(0f);
        ShakeDetector.ShakeListener listener = listenerOf(detector);
        // The first sample is taken as is, so its magnitude is 4, below 5.
        feed(listener, 4f, 0f, 0f);
        assertEquals("4 is below the default threshold 5", 0, shakes.size());
        // The filtered x is 0.6·8 + 0.4·4 = 6.4, which reaches 5, so one shake is reported.
        feed(listener, 8f, 0f, 0f);
        assertEquals(1, shakes.size());
        assertEquals(0.6 * 8 + 0.4 * 4, shakes.get(0), 1e-4);
        // The filter gives 0.6·8 + 0.4·6.4 = 7.36, still above the threshold, yet no second report
        // comes before reset.
        feed(listener, 8f, 0f, 0f);
        assertEquals("no second report before reset", 1, shakes.size());
        detector.reset();
        // After reset the same sample is reported again.
        feed(listener, 8f, 0f, 0f);
        assertEquals(2, shakes.size());
    }

    @Test
    public void givenThresholdIsUsed() {
        ShakeDetector.ShakeListener listener = listenerOf(new ShakeDetector(4f));
        // A magnitude of exactly 4 against a threshold of 4 is reported, so the check is >= rather
        // than >.
        feed(listener, 4f, 0f, 0f);
        assertEquals("reaching the given threshold is enough", 1, shakes.size());
        assertEquals(4.0, shakes.get(0), 1e-4);
    }

    @Test
    public void restingDeviceCountsOnlyItsExcessOverGravity() {
        ShakeDetector.ShakeListener listener = listenerOf(new ShakeDetector(5f));
        // The raw magnitude of 9.81 would pass 5, but its excess over gravity is about 0, so no
        // shake is reported.
        feed(listener, 0f, 0f, 9.81f);
        assertEquals(0, shakes.size());
    }
}
