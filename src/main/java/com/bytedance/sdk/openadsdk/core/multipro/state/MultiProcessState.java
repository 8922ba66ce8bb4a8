/*
 * Holds a snapshot of playback state: started, loaded, playable, visible and finished flags plus
 * timestamp, position and duration. The snapshot can be written to a JSONObject and rebuilt from
 * one. Every setter except setFinished returns this so calls can be chained. StateCallback lets a
 * holder report whether it is active and hand out its current snapshot.
 */
package com.bytedance.sdk.openadsdk.core.multipro.state;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class MultiProcessState {

    public boolean started;
    public boolean loaded;
    public boolean playable;
    public boolean visible;

    /**
     * Timestamp, position and duration are plain longs with no range check; fromJson sets them to
     * 0 when their keys are missing.
     */
    public long timestamp;
    public long position;
    public long duration;

    public boolean finished;


    /**
     * 设置播放能力
     */
    public MultiProcessState setPlayable(boolean playable) {
        this.playable = playable;
        return this;
    }

    public MultiProcessState setStarted(boolean started) {
        this.started = started;
        return this;
    }

    public MultiProcessState setLoaded(boolean loaded) {
        this.loaded = loaded;
        return this;
    }

    public MultiProcessState setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    /**
     * Unlike the other setters this returns void, so it cannot sit inside a chain except as the
     * last call.
     */
    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public MultiProcessState setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public MultiProcessState setPosition(long position) {
        this.position = position;
        return this;
    }

    public MultiProcessState setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // If a key comes out null, put throws; the catch then returns the object holding only the
        // entries added before the failure.
        try {
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 80), started);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 105), loaded);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 113), playable);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 214), timestamp);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 210), position);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 171), duration);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 143), visible);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 120), finished);
        } catch (Exception ignored) {
        }
        return jsonObject;
    }

    public static MultiProcessState fromJson(JSONObject jsonObject) {
        // Null input gives null rather than a default state, so callers must check the result.
        if (jsonObject == null) {
            return null;
        }
        // optBoolean and optLong give false and 0 for missing or unconvertible keys, so a partial
        // object still yields a complete state.
        MultiProcessState processState = new MultiProcessState();
        processState.setStarted(jsonObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 35)));
        processState.setLoaded(jsonObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 5)));
        processState.setPlayable(jsonObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 20)));
        processState.setTimestamp(jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 0)));
        processState.setPosition(jsonObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 7)));
        processState.setDuration(jsonObject.optLong(Base64Decryptor.decodeString(new byte[]{}, 51)));
        processState.setVisible(jsonObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 2)));
        // setFinished cannot be chained, so it is called on its own before the object is returned.
        processState.setFinished(jsonObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 130)));
        return processState;
    }

    /**
     * 获取状态回调
     */
    public interface StateCallback {

        /**
         * 有效的
         */
        boolean isActive();

        /**
         * 获取状态
         */
        MultiProcessState getState();
    }
}
