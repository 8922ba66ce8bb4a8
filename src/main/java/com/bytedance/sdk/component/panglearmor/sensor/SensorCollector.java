/*
 * Takes one accelerometer and one magnetometer reading, turns them into an orientation record and
 * reports a JSON summary through a callback. startListening registers the singleton for both
 * sensors. onSensorChanged keeps the first sample of each type, and a later event calls tryUpload.
 * tryUpload stops the sensors and, on a background task, averages the pair, stores it in
 * RecordStore and builds hourly and angle histograms plus network and SIM fields from the stored
 * records. The task hands the result, or null on any failure, to the callback, then clears the
 * buffers and resets listening so startListening can run again.
 */
package com.bytedance.sdk.component.panglearmor.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.panglearmor.AppContextProvider;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.DeviceIdUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SensorCollector implements SensorEventListener {

    /**
     * Bit values OR-ed into errorFlags; statusOk adds nothing, and the other bits are distinct, so
     * both sensors missing gives 2 | 16 = 18.
     */
    final private int statusOk = 0;
    final private int statusNoSystemService = 1;
    final private int statusNoAccelerometer = 2;
    final private int statusNoMagnetometer = 16;
    final private int statusRegisterFailed = 32;

    private static volatile SensorCollector instance;
    private volatile DataCallback callback;

    /**
     * Set once a summary task has been queued, so further events do not queue another; cleared
     * only by a successful startListening.
     */
    private volatile boolean uploadPending = false;

    /**
     * Each buffer holds at most one sample, since onSensorChanged adds only while its X list is
     * empty; the Y and Z lists grow in step with X.
     */
    private final List<Float> accelX = new ArrayList<>(1);
    private final List<Float> accelY = new ArrayList<>(1);
    private final List<Float> accelZ = new ArrayList<>(1);
    private final List<Float> magnetX = new ArrayList<>(1);
    private final List<Float> magnetY = new ArrayList<>(1);
    private final List<Float> magnetZ = new ArrayList<>(1);

    private Sensor accelerometer = null;
    private Sensor magnetometer = null;

    private long lastUploadTime = 0;
    private volatile boolean listening = false;
    /**
     * Counts events since the last unregister; unregisterSensors replaces it with a fresh counter
     * instead of resetting it.
     */
    private volatile AtomicInteger eventCount = new AtomicInteger(0);
    /**
     * Rebuilt from the status bits on each startListening call.
     */
    private volatile int errorFlags = 0;

    /**
     * Looks up the default sensors once; either stays null if the service or sensor is absent or
     * the lookup throws, and a null sensor makes startListening refuse to start.
     */
    private SensorCollector() {
        Context ctx = AppContextProvider.getContext().getApplicationContext();
        SensorManager sm = (SensorManager) ctx.getSystemService(Base64Decryptor.decode(new byte[]{},
                125));
        if (sm != null) {
            try {
                accelerometer = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                magnetometer = sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            } catch (Exception ignored) {
            }
        }
    }

    public static SensorCollector getInstance() {
        if (instance == null) {
            synchronized (SensorCollector.class) {
                // The second check under the lock keeps two racing threads from building two
                // collectors.
                if (instance == null) instance = new SensorCollector();
            }
        }
        return instance;
    }

    public void setCallback(DataCallback cb) {
        this.callback = cb;
    }

    private void unregisterSensors() {
        eventCount = new AtomicInteger(0);
        Context ctx = AppContextProvider.getContext().getApplicationContext();
        SensorManager sm = (SensorManager) ctx.getSystemService(Base64Decryptor.decode(new byte[]{}, 185));
        if (sm != null) {
            if (accelerometer != null) sm.unregisterListener(this, accelerometer);
            if (magnetometer != null) sm.unregisterListener(this, magnetometer);
        }
    }

    private void clearBuffers() {
        accelX.clear();
        accelY.clear();
        accelZ.clear();
        magnetX.clear();
        magnetY.clear();
        magnetZ.clear();
    }

    /**
     * Stamps lastUploadTime first, so the stored record carries the same time that
     * getLastUploadTime returns. A JSONException is rethrown unchecked, and the summary task's
     * catch turns it into a null result.
     */
    private void uploadOrientation(float[] vals) {
        lastUploadTime = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{},
                    35), getLastUploadTime());
            data.put(StringDecoder.decode(new byte[]{},
                    150), new JSONArray(vals));
            RecordStore.getInstance().addRecord(data, Base64Decryptor.decode(new byte[]{}, 80));
            RecordStore.getInstance().getRecords(DeviceIdUtils.getDeviceId(AppContextProvider.getContext()));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public boolean isListening() {
        {
            return listening;
        }
    }

    public long getLastUploadTime() {
        {
            return lastUploadTime;
        }
    }

    /**
     * Returns false without registering when already listening or when either sensor is missing;
     * because the flags are cleared first, an already-listening call leaves errorFlags at 0.
     */
    public synchronized boolean startListening() {
        boolean ok = true;
        errorFlags = 0;
        if (listening) return false;
        if (accelerometer == null || magnetometer == null) {
            errorFlags |= (accelerometer == null) ? statusNoAccelerometer : statusOk;
            errorFlags |= (magnetometer == null) ? statusNoMagnetometer : statusOk;
            return false;
        }
        listening = false;

        Context ctx = AppContextProvider.getContext().getApplicationContext();
        SensorManager sm = (SensorManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, 205));
        if (sm != null) {
            try {
                boolean hasAccelerometer = sm.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
                boolean hasMagnetometer = sm.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
                // If only one registration succeeded, the other is undone too, so the collector
                // never listens to a single sensor.
                if (!hasAccelerometer || !hasMagnetometer) {
                    errorFlags |= statusRegisterFailed;
                    unregisterSensors();
                    clearBuffers();
                    ok = false;
                } else {
                    // uploadPending is reset here so the next pair of samples can queue a new
                    // summary.
                    listening = true;
                    uploadPending = false;
                }
            } catch (Exception e) {
                // A throwing registration only sets the flag; listening stays false.
                errorFlags |= statusRegisterFailed;
                ok = false;
            }
        } else {
            errorFlags |= statusNoSystemService;
            ok = false;
        }
        return ok;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The count feeds the give-up check in tryUpload.
        eventCount.incrementAndGet();
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // Only the first reading of each type is kept; any later reading of that type
                // calls tryUpload instead. For example, the sequence accel, accel, magnet, magnet
                // stores on events one and three and calls tryUpload on events two and four, and
                // only the fourth queues the summary.
                if (accelX.size() <= 0) {
                    accelX.add(event.values[0]);
                    accelY.add(event.values[1]);
                    accelZ.add(event.values[2]);
                } else {
                    tryUpload();
                }
                break;

            case Sensor.TYPE_MAGNETIC_FIELD:
                if (magnetX.size() <= 0) {
                    magnetX.add(event.values[0]);
                    magnetY.add(event.values[1]);
                    magnetZ.add(event.values[2]);
                } else {
                    tryUpload();
                }
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    /**
     * Synchronized so two sensor callbacks cannot both see uploadPending as false and queue two
     * tasks.
     */
    private synchronized void tryUpload() {
        if (!uploadPending && accelX.size() > 0 && magnetX.size() > 0) {
            uploadPending = true;
            // Sensors are stopped before the task starts, so the buffers read on the background
            // thread get no new samples until listening restarts.
            unregisterSensors();
            TaskExecutor.execute(new NamedRunnable(Base64Decryptor.decode(new byte[]{},
                    166)) {
                @Override
                public void run() {
                    JSONObject vals = new JSONObject();
                    try {
                        float[] values = SensorStats.averageOrientation(accelX, accelY, accelZ, magnetX, magnetY, magnetZ);
                        uploadOrientation(values);

                        long currentTime = System.currentTimeMillis();
                        long binDegree = SensorConfig.getInstance().getAzimuthBinDegrees();
                        long pitchBinDegree = SensorConfig.getInstance().getPitchBinDegrees();
                        // Hours in the configured window: the default 43,200,000 ms gives
                        // 43,200,000 / 1000 / 60 / 60 = 12. A window under one hour gives 0, so it
                        // is raised to 1 to keep the histogram array non-empty.
                        int totalHours = (int) (SensorConfig.getInstance().getWindowMillis() / 1000 / 60 / 60);
                        if (totalHours <= 0) totalHours = 1;

                        vals.put(Base64Decryptor.decode(new byte[]{}, 117),
                                binDegree);
                        vals.put(Base64Decryptor.decode(new byte[]{}, 192),
                                pitchBinDegree);

                        // The same record list feeds both the hourly histogram and the full-period
                        // angle histograms.
                        LinkedList<JSONObject> hourlyRecords = RecordStore.getInstance().getRecentRecords(0);
                        int[] hourlyHistogram = SensorStats.hourlyHistogram(hourlyRecords, totalHours);
                        vals.put(StringDecoder.decode(new byte[]{}, 147),
                                Arrays.toString(hourlyHistogram));

                        // The window length is passed to NetworkStateMonitor before its hour stats
                        // are read.
                        NetworkStateMonitor.getInstance().setWindowHours(totalHours);
                        vals.put(StringDecoder.decode(new byte[]{}, 198),
                                Arrays.toString(NetworkStateMonitor.getInstance().getCurrentHourStats()));

                        vals.put(StringDecoder.decode(new byte[]{}, 69),
                                Arrays.toString(NetworkStateMonitor.getInstance().getLastRecordStats()));

                        vals.put(StringDecoder.decode(new byte[]{}, 115),
                                NetworkStateMonitor.getInstance().refreshNetworkType());

                        vals.put(Base64Decryptor.decode(new byte[]{},
                                52), NetworkStateMonitor.getInstance().getSimState());

                        // Index 0 is azimuth, 1 is pitch and 2 is roll; roll is binned with the
                        // pitch width.
                        int[][] histograms = SensorStats.buildHistograms(hourlyRecords, binDegree, pitchBinDegree);
                        vals.put(Base64Decryptor.decode(new byte[]{},
                                131), Arrays.toString(histograms[0]));
                        vals.put(Base64Decryptor.decode(new byte[]{},
                                192), Arrays.toString(histograms[1]));
                        vals.put(Base64Decryptor.decode(new byte[]{},
                                152), Arrays.toString(histograms[2]));

                        // 3 giờ gần nhất
                        List<JSONObject> threeHourRecords = RecordStore.getInstance().getRecentRecords(10800000L);
                        int[][] threeHourHist = SensorStats.buildHistograms(threeHourRecords, binDegree, pitchBinDegree);
                        vals.put(StringDecoder.decode(new byte[]{}, 240),
                                Arrays.toString(threeHourHist[0]));
                        vals.put(Base64Decryptor.decode(new byte[]{},
                                11), Arrays.toString(threeHourHist[1]));
                        vals.put(Base64Decryptor.decode(new byte[]{}, 167),
                                Arrays.toString(threeHourHist[2]));

                        // 6 giờ gần nhất
                        List<JSONObject> recentRecords = RecordStore.getInstance().getRecentRecords(21600000L);
                        int[][] recentHist = SensorStats.buildHistograms(recentRecords, binDegree, pitchBinDegree);
                        vals.put(StringDecoder.decode(new byte[]{}, 7),
                                Arrays.toString(recentHist[0]));
                        vals.put(Base64Decryptor.decode(new byte[]{},
                                162), Arrays.toString(recentHist[1]));
                        vals.put(StringDecoder.decode(new byte[]{},
                                173), Arrays.toString(recentHist[2]));

                        vals.put(Base64Decryptor.decode(new byte[]{}, 192),
                                Arrays.toString(values));
                        vals.put(StringDecoder.decode(new byte[]{}, 235),
                                currentTime);
                    } catch (Exception e) {
                        // Any failure, including the rethrown JSON error from uploadOrientation,
                        // makes the callback receive null instead of a partial object.
                        vals = null;
                    }
                    if (callback != null) callback.onDataReady(vals);
                    // Buffers are cleared and listening is reset only after the callback, so
                    // isListening stays true while the summary is built.
                    clearBuffers();
                    listening = false;
                }
            });
        } else if (eventCount.get() > 3) {
            // Give-up path: after more than three events without both buffers filled, or with a
            // summary already queued, listening stops and the partial sample is dropped.
            unregisterSensors();
            clearBuffers();
            listening = false;
        }
    }

    /**
     * Receives the summary object on the executor thread, or null if building it failed.
     */
    public interface DataCallback {
        void onDataReady(JSONObject data);
    }

}
