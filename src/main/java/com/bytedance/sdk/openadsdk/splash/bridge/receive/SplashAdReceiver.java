/*
 * Turns a generic bridge call into SplashAdListener callbacks. apply casts its argument to a
 * SparseArray, and dispatch reads the event id stored under key -99999987. For ids 111101, 111102
 * and 111103 it builds SplashAdData from the object in slot 0 and calls show, click or close;
 * close also reads an int from slot 1. These are the ids and slots that SplashAdSender writes.
 * Other ids do nothing, and the result is always null.
 */
package com.bytedance.sdk.openadsdk.splash.bridge.receive;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.adapter.client.splash.AdModelFactory;
import com.bytedance.sdk.openadsdk.adapter.client.splash.SplashAdData;

import java.util.function.Function;

import runtime.bridge.values.proto.wrapper.impl.ValueSetWrapper;

public class SplashAdReceiver implements Function {
    private final CSJSplashAd.SplashAdListener listener;

    public SplashAdReceiver(CSJSplashAd.SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(Object o) {
        // This is an unchecked cast: a null argument passes through and leads to an early null
        // return, while an argument of any other type throws ClassCastException here.
        return dispatch((SparseArray<Object>) o);
    }

    public Object dispatch(SparseArray<Object> valueSet) {
        // Returns without doing anything when there is no listener or no value set, so callers
        // never have to check first.
        if (listener == null || valueSet == null) return null;
        final ValueSetWrapper.WrappedValueSet valueSetAccessor = (ValueSetWrapper.WrappedValueSet) new ValueSetWrapper(valueSet).toAccessor();
        switch (valueSetAccessor.intValue(-99999987)) {
            case 111103:
                SplashAdData adData = new SplashAdData(AdModelFactory.create(valueSetAccessor.objectValue(0, Object.class)));
                // Slot 1 carries the card type that goes with a close event; SplashAdSender.close
                // stores its second argument there.
                int splashCardType = valueSetAccessor.intValue(1);
                listener.onSplashAdClose(adData, splashCardType);
                break;
            case 111102:
                adData = new SplashAdData(AdModelFactory.create(valueSetAccessor.objectValue(0, Object.class)));
                listener.onSplashAdClick(adData);
                break;
            case 111101:
                adData = new SplashAdData(AdModelFactory.create(valueSetAccessor.objectValue(0, Object.class)));
                listener.onSplashAdShow(adData);
        }
        return null;
    }
}
