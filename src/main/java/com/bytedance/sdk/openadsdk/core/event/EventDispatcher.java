/*
 * Forwards an event type and its argument array to a converter function as a request that also
 * carries the type and a Void return type. The converter's result is dropped. An argument flag can
 * suppress type 8001 while a listener is set.
 */
package com.bytedance.sdk.openadsdk.core.event;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.bridge.compat.ObjectWrapper;
import com.bytedance.sdk.openadsdk.core.SdkConfig;

import java.util.function.Function;

import app.values.plugin.group.core.impl.GroupList;

public class EventDispatcher {
    private final Function<SparseArray<Object>, Object> converter;
    private EventListener listener;

    public EventDispatcher(Function<SparseArray<Object>, Object> converter) {
        this.converter = converter;
    }

    public void dispatch(int type, SparseArray<Object> args) {
        // Suppression needs all three conditions: the -999903 flag set in args, type 8001, and a
        // non-null listener.
        if (((GroupList.ArrayValueSet) new GroupList(args).toValueSet()).booleanValue(-999903)) {
            if (type == 8001 && listener != null) {
                return;
            }
        }
        if (converter == null) {
            return;
        }
        // When supported, type and return type are added to a request built from args itself;
        // otherwise args is nested whole under key -99999979 in a fresh request.
        if (ObjectWrapper.isSupported(SdkConfig.pluginVersion)) {
            args = RequestBuilder.from(args).type(type).returnType(Void.class).build();
            converter.apply(args);
        } else {
            SparseArray<Object> _args = RequestBuilder.create().type(type).returnType(Void.class).put(-99999979, args).build();
            converter.apply(_args);
        }
    }
    
}
