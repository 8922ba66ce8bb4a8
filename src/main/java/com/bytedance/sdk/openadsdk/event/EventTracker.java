/*
 * Reports lifecycle and status events by building a fresh SparseArray for each call and handing it
 * to one shared handler function. Every method puts its own integer code under key -99999987 and
 * Void.class under -99999985. Methods with arguments place them at keys 0 upward, in parameter
 * order. The handler's return value is discarded, and no order of calls is enforced here.
 */
package com.bytedance.sdk.openadsdk.event;

import android.os.Bundle;
import android.util.SparseArray;

import java.util.function.Function;

import app.values.plugin.group.core.impl.GroupList;

public class EventTracker {

    private final Function<SparseArray<Object>, Object> handler;

    public EventTracker(Function<SparseArray<Object>, Object> handler) {
        // A null handler falls back to GroupList.DEFAULT_HANDLER, so no report method calls apply
        // on null.
        this.handler = handler != null ? handler : GroupList.DEFAULT_HANDLER;
    }

    public void reportFinish() {
        // A capacity of 2 matches the two fixed entries that every argument-free report uses.
        SparseArray<Object> carrier = new SparseArray<Object>(2);
        carrier.put(-99999987, 121105);
        carrier.put(-99999985, Void.class);
        this.handler.apply(carrier);
    }

    public void reportPause() {
        SparseArray<Object> carrier = new SparseArray<Object>(2);
        carrier.put(-99999987, 121103);
        carrier.put(-99999985, Void.class);
        this.handler.apply(carrier);
    }

    public void reportResume() {
        SparseArray<Object> carrier = new SparseArray<Object>(2);
        carrier.put(-99999987, 121104);
        carrier.put(-99999985, Void.class);
        this.handler.apply(carrier);
    }

    public void reportLoad() {
        SparseArray<Object> carrier = new SparseArray<Object>(2);
        carrier.put(-99999987, 121102);
        carrier.put(-99999985, Void.class);
        this.handler.apply(carrier);
    }

    public void reportInit() {
        SparseArray<Object> carrier = new SparseArray<Object>(2);
        carrier.put(-99999987, 121101);
        carrier.put(-99999985, Void.class);
        this.handler.apply(carrier);
    }

    public void reportError() {
        SparseArray<Object> carrier = new SparseArray<Object>(2);
        carrier.put(-99999987, 121108);
        carrier.put(-99999985, Void.class);
        this.handler.apply(carrier);
    }

    public void reportStatus(boolean status, int code, String message, int extraCode, String extraMessage) {
        // A capacity of 7 fits the five arguments at keys 0 to 4 plus the two fixed entries.
        SparseArray<Object> carrier = new SparseArray<Object>(7);
        carrier.put(0, status);
        carrier.put(1, code);
        carrier.put(2, message);
        carrier.put(3, extraCode);
        carrier.put(4, extraMessage);
        carrier.put(-99999987, 121106);
        carrier.put(-99999985, Void.class);
        this.handler.apply(carrier);
    }

    public void reportData(boolean isCompletelyViewed, int watchDuration, Bundle bundle) {
        // A capacity of 5 fits three arguments at keys 0 to 2 plus the two fixed entries.
        SparseArray<Object> carrier = new SparseArray<Object>(5);
        carrier.put(0, isCompletelyViewed);
        carrier.put(1, watchDuration);
        carrier.put(2, bundle);
        carrier.put(-99999987, 121107);
        carrier.put(-99999985, Void.class);
        this.handler.apply(carrier);
    }
}
