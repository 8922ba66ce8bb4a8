/*
 * Static helpers that turn raw sensor samples and stored orientation records into numbers: an
 * averaged orientation in degrees, per-angle histograms over fixed-width bins, and a count of
 * records per hour before the newest record.
 */
package com.bytedance.sdk.component.panglearmor.sensor;

import android.hardware.SensorManager;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;

import java.util.LinkedList;
import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SensorStats {

    // Trung bình các góc định hướng (độ, 0..360) từ các cặp mẫu gia tốc/từ trường
    public static float[] averageOrientation(List<Float> ax, List<Float> ay, List<Float> az,
                                             List<Float> mx, List<Float> my, List<Float> mz) {
        float sum0 = 0, sum1 = 0, sum2 = 0;
        // Samples are paired by index, using only as many pairs as the shorter of the
        // accelerometer and magnetometer lists.
        int len = Math.min(ax.size(), mx.size());

        for (int i = 0; i < len; i++) {
            Float ax1 = ax.get(i);
            Float ay1 = ay.get(i);
            Float az1 = az.get(i);
            Float mx1 = mx.get(i);
            Float my1 = my.get(i);
            Float mz1 = mz.get(i);
            // A null in any of the six lists ends the loop at that index.
            if (ax1 == null || ay1 == null || az1 == null || mx1 == null || my1 == null || mz1 == null)
                break;

            float[] acc = {ax1, ay1, az1};
            float[] mag = {mx1, my1, mz1};
            float[] R = new float[9];
            float[] valuesOut = new float[3];
            // getRotationMatrix and getOrientation give azimuth, pitch and roll in radians.
            SensorManager.getRotationMatrix(R, null, acc, mag);
            SensorManager.getOrientation(R, valuesOut);

            // Each angle is moved into 0..360 degrees before summing: -90 degrees becomes (-90 +
            // 360) % 360 = 270.
            sum0 += ((float) Math.toDegrees(valuesOut[0]) + 360) % 360;
            sum1 += ((float) Math.toDegrees(valuesOut[1]) + 360) % 360;
            sum2 += ((float) Math.toDegrees(valuesOut[2]) + 360) % 360;
        }
        // With no pairs, all three averages are 0.
        if (len == 0) return new float[]{0f, 0f, 0f};
        return new float[]{sum0 / len, sum1 / len, sum2 / len};
    }

    @NonNull
    public static int[][] buildHistograms(List<JSONObject> list, long binDegree, long pitchBinDegree) throws JSONException {
        int n = list.size();
        double[] azimuth = new double[n];
        double[] pitch = new double[n];
        double[] roll = new double[n]; // GÓC XOAY NGANG

        for (int i = 0; i < n; i++) {
            JSONArray val = list.get(i).optJSONArray(Base64Decryptor.decode(new byte[]{},
                    10));
            // A record without a three-element array leaves its slot at 0.0, so it is counted in
            // the first bin.
            if (val != null && val.length() == 3) {
                azimuth[i] = val.getDouble(0);
                pitch[i]   = val.getDouble(1);
                roll[i]    = val.getDouble(2);
            }
        }

        return new int[][]{
                angleHistogram(azimuth, binDegree),
                angleHistogram(pitch, pitchBinDegree),
                angleHistogram(roll, pitchBinDegree)
        };
    }

    @NonNull
    public static int[] angleHistogram(double[] angleDegrees, long binDegree) {
        // A width of zero or less, or over 360, yields an empty histogram.
        if (binDegree <= 0 || binDegree > 360) return new int[0];
        // This is the ceiling of 360 / binDegree: a width of 30 gives 12 bins, and a width of 25
        // gives (360 + 24) / 25 = 15.
        int bins = (int) ((360 + binDegree - 1) / binDegree);
        int[] histogram = new int[bins];
        for (double angle : angleDegrees) {
            // An angle of 95 with a width of 30 falls in bin 3.
            int bin = (int) (angle / binDegree);
            histogram[bin]++;
        }
        return histogram;
    }

    @NonNull
    public static int[] hourlyHistogram(LinkedList<JSONObject> list, int totalHours) {
        int[] hist = new int[totalHours];
        if (list.size() <= 0) return hist;

        // Hours are counted back from the last record's timestamp, not from the clock.
        long latest = list.getLast().optLong(StringDecoder.decode(new byte[]{-30},
                147), 0);
        int nowTime = (int) (latest / 1000 / 60 / 60);
        for (JSONObject rec : list) {
            long ts =  rec.optLong(Base64Decryptor.decode(new byte[]{}, 43),
                    0);
            int ts2 = (int) (ts / 1000 / 60 / 60);
            // A record at hour 100 when the latest is at hour 102 lands in slot 2; records outside
            // 0..totalHours-1 are skipped.
            int hoursAgo = nowTime - ts2;
            if (hoursAgo >= 0 && hoursAgo < totalHours) {
                hist[hoursAgo]++;
            }
        }
        return hist;
    }
}
