/*
 * Express event sender that inherits every send method from ExpressEventSender and keeps its own
 * reference to the callback, with the same GroupList.EMPTY fallback for null.
 */
package com.bytedance.sdk.openadsdk.event.sender;

import android.util.SparseArray;

import java.util.function.Function;

import app.values.plugin.group.core.impl.GroupList;

public class ExpressInteractionSender extends ExpressEventSender {
    private final Function<SparseArray<Object>, Object> callbackHolder;

    public ExpressInteractionSender(Function<SparseArray<Object>, Object> callback) {
        super(callback);
        this.callbackHolder = callback != null ? callback : GroupList.EMPTY;
    }
}
