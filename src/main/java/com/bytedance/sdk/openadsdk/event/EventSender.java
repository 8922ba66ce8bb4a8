/*
 * Packs an int key and an EventPayload at keys 0 and 1 of a SparseArray, adds two fixed entries
 * under negative keys, and passes it to a handler function, ignoring the handler's return value.
 */
package com.bytedance.sdk.openadsdk.event;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.payload.EventPayload;

import java.util.function.Function;

import app.values.plugin.group.core.impl.GroupList;

public class EventSender {
    
    private final Function<SparseArray<Object>, Object> handler;
    
    public EventSender(Function<SparseArray<Object>, Object> handler) {
        // A null handler is replaced by GroupList.DEFAULT_HANDLER, so send never calls apply on
        // null.
        this.handler = handler != null ? handler : GroupList.DEFAULT_HANDLER;
    }
    
    public void send(int key, EventPayload val) {
        SparseArray<Object> carrier = new SparseArray<Object>(4);
        carrier.put(0, key);
        carrier.put(1, val);
        carrier.put(-99999987, 122101);
        carrier.put(-99999985, Void.class);
        this.handler.apply(carrier);
    }
}
