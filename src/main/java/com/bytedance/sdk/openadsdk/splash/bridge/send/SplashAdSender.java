/*
 * Packs splash ad events into SparseArray messages and passes them to one bridge callback. Each
 * message holds the ad data in slot 0 and the event id and Void result class under the two header
 * keys, which are the ones SplashAdReceiver reads. The callback's return value is discarded.
 */
package com.bytedance.sdk.openadsdk.splash.bridge.send;

import android.util.SparseArray;

import java.util.function.Function;

import app.common.CommonHelper;
import app.valueset.FallbackFunction;
import com.bytedance.sdk.openadsdk.adapter.host.splash.SplashCardData;

public class SplashAdSender {
    private final Function<SparseArray<Object>, Object> callback;

    public SplashAdSender(Function<SparseArray<Object>, Object> callback) {
        // A null callback is swapped for FallbackFunction.DEFAULT, so the event methods can call
        // apply without a null check.
        this.callback = callback == null ? FallbackFunction.DEFAULT : callback;
    }

    public void click(SplashCardData splashCardData) {
        // Capacity 3 covers slot 0 plus the two header entries that dispatchEvent adds.
        SparseArray<Object> array = new SparseArray<>(3);
        array.put(0, splashCardData);
        // Puts the event id under key -99999987 and the result class under key -99999985
        CommonHelper.dispatchEvent(111102, array, -99999987, -99999985, Void.class);
        callback.apply(array);
    }

    public void show(SplashCardData splashCardData) {
        SparseArray<Object> array = new SparseArray<>(3);
        array.put(0, splashCardData);
        CommonHelper.dispatchEvent(111101, array, -99999987, -99999985, Void.class);
        callback.apply(array);
    }

    public void close(SplashCardData splashCardData, int t) {
        // Capacity 4 adds room for slot 1, which holds the close type t.
        SparseArray<Object> array = new SparseArray<>(4);
        array.put(0, splashCardData);
        array.put(1, t);
        // The header entries are written directly here, under the same keys dispatchEvent uses in
        // click and show, so the receiver reads this message the same way.
        array.put(-99999987, 111103);
        array.put(-99999985, Void.class);
        callback.apply(array);
    }

}
