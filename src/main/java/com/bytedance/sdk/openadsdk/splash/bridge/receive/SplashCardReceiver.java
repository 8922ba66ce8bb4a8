/*
 * Routes bridge calls to a SplashCardListener, with the same layout as SplashAdReceiver. It reads
 * the event id under key -99999987 and calls the matching callback: 112102 for click, 112103 for
 * close, and 121201 for ready-to-show, which alone carries an ad object in slot 0. These ids match
 * what SplashCardSender writes. Unknown ids are ignored, and it always returns null.
 */
package com.bytedance.sdk.openadsdk.splash.bridge.receive;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.adapter.client.splash.AdModelFactory;
import com.bytedance.sdk.openadsdk.adapter.client.splash.SplashAdData;

import java.util.function.Function;

import runtime.bridge.values.proto.wrapper.impl.ValueSetWrapper;

public class SplashCardReceiver implements Function {
    private final CSJSplashAd.SplashCardListener listener;

    public SplashCardReceiver(CSJSplashAd.SplashCardListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(Object o) {
        // Unchecked cast; an argument that is not a SparseArray throws ClassCastException here.
        return dispatch((SparseArray<Object>) o);
    }

    public Object dispatch(SparseArray<Object> valueSet) {
        // Only a missing listener stops dispatch early; the value set is handed to ValueSetWrapper
        // as it is.
        if (listener == null) return null;
        final ValueSetWrapper.WrappedValueSet valueSetAccessor = (ValueSetWrapper.WrappedValueSet) new ValueSetWrapper(valueSet).toAccessor();
        switch (valueSetAccessor.intValue(-99999987)) {
            case 112102:
                listener.onSplashCardClick();
                break;
            case 112103:
                listener.onSplashCardClose();
                break;
            case 121201:
                // Only the ready event carries data, so only this branch builds SplashAdData from
                // slot 0.
                SplashAdData splashAdData = new SplashAdData(AdModelFactory.create(valueSetAccessor.objectValue(0, Object.class)));
                listener.onSplashCardReadyToShow(splashAdData);
        }
        return null;
    }
}
