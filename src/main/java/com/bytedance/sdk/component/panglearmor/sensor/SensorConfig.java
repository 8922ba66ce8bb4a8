/*
 * Holds the collection settings in a lazily created singleton: window length, interval, sample
 * count, enable flag and the azimuth and pitch bin widths used for histograms. Each setting keeps
 * its default until updateFromJson replaces it.
 */
package com.bytedance.sdk.component.panglearmor.sensor;

import app.crypto.Base64Decryptor;

import com.strings.codec.runtime.StringDecoder;

import org.json.JSONObject;

public class SensorConfig {
    private static SensorConfig instance;

    //<---===== KHOẢNG THỜI GIAN CÓ DỮ LIỆU MỤC TIÊU (MILISECOND) =====--->
    private long windowMillis = 43_200_000L; // 12 giờ

    private long intervalMillis = 180_000L;

    private long sampleCount = 3;

    //<---===== PHƯƠNG VỊ TRONG HISTOGRAM =====--->
    private long azimuthBinDegrees = 30;

    //<---===== ĐỘ LỆCH TRONG HISTOGRAM =====--->
    private long pitchBinDegrees = 15;

    /**
     * Off unless a config JSON turns it on.
     */
    private boolean enabled = false;

    private SensorConfig() {
    }

    public static SensorConfig getInstance() {
        if (instance == null) {
            synchronized (SensorConfig.class) {
                if (instance == null) instance = new SensorConfig();
            }
        }
        return instance;
    }

    public long getSampleCount() {
        return sampleCount;
    }

    public long getWindowMillis() {
        return windowMillis;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getPitchBinDegrees() {
        return this.pitchBinDegrees;
    }

    public long getAzimuthBinDegrees() {
        return this.azimuthBinDegrees;
    }

    /**
     * A null or empty-string JSON leaves every setting as it was. Otherwise every field is
     * rewritten, and any absent key falls back to the same default as the field initializer, for
     * example windowMillis to 43,200,000 ms.
     */
    public synchronized void updateFromJson(JSONObject json) {
        if (json == null || json.toString().isEmpty()) return;
        this.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, 172), false);
        this.intervalMillis = json.optLong(Base64Decryptor.decode(new byte[]{}, 37), 180000L);
        this.windowMillis = json.optLong(Base64Decryptor.decode(new byte[]{}, 50), 43200000L);
        this.sampleCount = json.optLong(StringDecoder.decode(new byte[]{}, 190), 3);
        this.azimuthBinDegrees = json.optLong(Base64Decryptor.decode(new byte[]{}, 115), 30);
        this.pitchBinDegrees = json.optLong(StringDecoder.decode(new byte[]{}, 225), 15);
    }

}
