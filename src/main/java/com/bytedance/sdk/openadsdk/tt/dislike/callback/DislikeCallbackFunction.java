/*
 * Adapts a dislike interaction callback to a Function over SparseArray messages: the code under
 * key -99999987 selects onShow for 244101, onSelected for 244102 and onCancel for 244103, the
 * codes DislikeEventDispatcher sends. Other codes are ignored and the result is always null.
 */
package com.bytedance.sdk.openadsdk.tt.dislike.callback;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import java.util.function.Function;

import runtime.bridge.values.proto.wrapper.impl.ValueSetWrapper;

public class DislikeCallbackFunction implements Function {

    private final TTAdDislike.DislikeInteractionCallback callback;

    public DislikeCallbackFunction(TTAdDislike.DislikeInteractionCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object apply(Object o) {
        // The unchecked cast means a non-SparseArray argument throws ClassCastException.
        return dispatch((SparseArray<Object>) o);
    }

    public Object dispatch(SparseArray<Object> data) {
        if (callback == null) {
            return null;
        }
        ValueSetWrapper.WrappedValueSet ac = (ValueSetWrapper.WrappedValueSet) new ValueSetWrapper(data).build();
        switch (ac.intValue(-99999987)) {
            case 244101:
                callback.onShow();
                break;
            case 244102:
                // Keys 0, 1 and 2 carry position, value and enforce, matching
                // DislikeEventDispatcher.sendSelected.
                int position = ac.intValue(0);
                String value = ac.stringValue(1);
                boolean enforce = ac.booleanValue(2);
                callback.onSelected(position, value, enforce);
                break;
            case 244103:
                callback.onCancel();
                break;
        }
        return null;
    }

}
