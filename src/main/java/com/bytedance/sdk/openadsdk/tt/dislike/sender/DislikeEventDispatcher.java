/*
 * Turns dislike show, selection and cancel events into SparseArray messages and passes each
 * synchronously to a Function, the side that DislikeCallbackFunction decodes. Each send builds a
 * fresh array, tags it through StringBuilderHelper.putEvent with its event code, and discards the
 * function's result.
 */
package com.bytedance.sdk.openadsdk.tt.dislike.sender;

import android.util.SparseArray;

import java.util.function.Function;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.values.plugin.group.core.impl.GroupList;

public class DislikeEventDispatcher {

    private final Function<SparseArray<Object>, Object> callback;

    public DislikeEventDispatcher(Function<SparseArray<Object>, Object> callback) {
        // A null function is replaced by GroupList.DEFAULT_FUNCTION before any send uses it.
        this.callback = callback == null ? GroupList.DEFAULT_FUNCTION : callback;
    }

    public void sendShow() {
        SparseArray<Object> data = new SparseArray<>();
        StringBuilderHelper.putEvent(244101, data, -99999987, -99999985, Void.class);
        callback.apply(data);
    }

    public void sendSelected(int position, String value, boolean enforce) {
        SparseArray<Object> data = new SparseArray<>(5);
        data.put(0, position);
        data.put(1, value);
        data.put(2, enforce);
        StringBuilderHelper.putEvent(244102, data, -99999987, -99999985, Void.class);
        callback.apply(data);
    }

    public void sendCancel() {
        SparseArray<Object> data = new SparseArray<>();
        StringBuilderHelper.putEvent(244103, data, -99999987, -99999985, Void.class);
        callback.apply(data);
    }

}
