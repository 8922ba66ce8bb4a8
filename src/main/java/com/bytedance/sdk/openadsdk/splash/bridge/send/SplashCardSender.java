/*
 * Sends splash card events through a single bridge callback as SparseArray messages that carry the
 * event id and Void result class under the header keys. Close and click carry no payload, while
 * notifyReadyToShow puts the card data in slot 0. The ids 112103, 112102 and 121201 are the ones
 * SplashCardReceiver matches on, and the callback's result is ignored.
 */
package com.bytedance.sdk.openadsdk.splash.bridge.send;

import android.util.SparseArray;

import java.util.function.Function;

import app.common.CommonHelper;
import app.valueset.FallbackFunction;
import com.bytedance.sdk.openadsdk.adapter.host.splash.SplashCardData;

public class SplashCardSender {
    private final Function<SparseArray<Object>, Object> callback;

    public SplashCardSender(Function<SparseArray<Object>, Object> callback) {
        // A null callback is replaced by FallbackFunction.DEFAULT, so every send goes through
        // apply without a null check.
        this.callback = callback == null ? FallbackFunction.DEFAULT : callback;
    }

    public void close() {
        // Capacity 2 holds only the two header entries, because a close event carries no data.
        SparseArray<Object> array = new SparseArray<>(2);
        // Puts the event id under key -99999987 and the result class under key -99999985
        CommonHelper.dispatchEvent(112103, array, -99999987, -99999985, Void.class);
        callback.apply(array);
    }

    public void notifyReadyToShow(SplashCardData splashCardData) {
        // Capacity 3 holds the card data in slot 0 plus the two header entries.
        SparseArray<Object> array = new SparseArray<>(3);
        array.put(0, splashCardData);
        CommonHelper.dispatchEvent(121201, array, -99999987, -99999985, Void.class);
        callback.apply(array);
    }

    public void click() {
        SparseArray<Object> array = new SparseArray<>(2);
        CommonHelper.dispatchEvent(112102, array, -99999987, -99999985, Void.class);
        callback.apply(array);
    }

}
