/*
 * Sends video playback events to a callback as SparseArrays that VideoListenerAdapter decodes.
 * Events without a payload hand their code, the keys -99999987 and -99999985, and Void.class to
 * SparseArrayWriter.putPair. Events with a payload write their arguments at keys 0 and 1 and write
 * the same two fixed entries by hand. Each method builds a new array and calls apply once,
 * ignoring the result.
 */
package com.bytedance.sdk.openadsdk.event.sender;

import android.util.SparseArray;

import java.util.function.Function;

import app.values.plugin.group.core.impl.GroupList;
import app.util.SparseArrayWriter;

public class VideoEventSender {
    private final Function<SparseArray<Object>, Object> callback;

    public VideoEventSender(Function<SparseArray<Object>, Object> callback) {
        // Null falls back to GroupList.EMPTY, so apply is always called on a non-null function.
        this.callback = callback != null ? callback : GroupList.EMPTY;
    }

    /**
     * 视频播放完成回调
     */
    public void videoComplete() {
        // A capacity of 2 is sized for the event code and Void.class entries.
        SparseArray<Object> array = new SparseArray<>(2);
        SparseArrayWriter.putPair(152107, array, -99999987, -99999985, Void.class);
        callback.apply(array);
    }

    /**
     * 视频暂停
     */
    public void videoPaused() {
        SparseArray<Object> array = new SparseArray<>(2);
        SparseArrayWriter.putPair(152104, array, -99999987, -99999985, Void.class);
        callback.apply(array);
    }

    /**
     * 视频播放继续
     */
    public void videoContinue() {
        SparseArray<Object> array = new SparseArray<>(2);
        SparseArrayWriter.putPair(152105, array, -99999987, -99999985, Void.class);
        callback.apply(array);
    }

    /**
     * 视频开始播放
     */
    public void videoStart() {
        SparseArray<Object> array = new SparseArray<>(2);
        SparseArrayWriter.putPair(152103, array, -99999987, -99999985, Void.class);
        callback.apply(array);
    }

    /**
     * 视频加载完成
     */
    public void videoLoad() {
        SparseArray<Object> array = new SparseArray<>(2);
        SparseArrayWriter.putPair(152101, array, -99999987, -99999985, Void.class);
        callback.apply(array);
    }

    /**
     * 视频播放错误
     */
    public void videoError(int errCode, int extraCode) {
        // The two ints land at keys 0 and 1, where VideoListenerAdapter reads them back as errCode
        // and extraCode.
        SparseArray<Object> array = new SparseArray<>(4);
        array.put(0, errCode);
        array.put(1, extraCode);
        array.put(-99999987, 152102);
        array.put(-99999985, Void.class);
        callback.apply(array);
    }

    /**
     * 视频播放进度更新
     *
     * @param currentTime 当前播放进度
     * @param totalTime   视频总时长
     */
    public void progressUpdate(long currentTime, long totalTime) {
        SparseArray<Object> array = new SparseArray<>(4);
        array.put(0, currentTime);
        array.put(1, totalTime);
        array.put(-99999987, 152106);
        array.put(-99999985, Void.class);
        callback.apply(array);
    }
}
