/*
 * Routes SparseArray callback messages to a FullScreenVideoAdListener. apply casts its input and
 * calls dispatch, which reads the callback type. It reports an error, a loaded ad, a cached ad, or
 * a cached signal with no ad, wrapping the Function at key 0 in a FullScreenVideoAdImpl where an
 * ad is carried. Unknown types are ignored, and null is always returned.
 */
package com.bytedance.sdk.openadsdk.listener;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.proxy.ads.impl.FullScreenVideoAdImpl;

import java.util.function.Function;

import app.bridge.values.sparse.reader.core.SparseArrayReader;

public class FullScreenVideoAdHandler implements Function<Object, Object> {
    private final TTAdNative.FullScreenVideoAdListener listener;

    public FullScreenVideoAdHandler(TTAdNative.FullScreenVideoAdListener fullScreenVideoAdListener) {
        this.listener = fullScreenVideoAdListener;
    }

    @Override
    public Object apply(Object obj) {
        // The input must be a SparseArray, or this cast throws ClassCastException.
        return dispatch((SparseArray) obj);
    }

    public Object dispatch(SparseArray<Object> array) {
        // Without a listener, nothing is read and null comes back at once.
        if (listener == null) {
            return null;
        }
        SparseArrayReader.Accessor accessor = (SparseArrayReader.Accessor) new SparseArrayReader(array).toAccessor();
        // key -99999987 carries the callback type
        switch (accessor.intValue(-99999987)) {
            case 132101:
                {
                    // For errors, key 0 holds the code and key 1 the message.
                    int code = accessor.intValue(0);
                    String message = accessor.stringValue(1);
                    listener.onError(code, message);
                    break;
                }
            case 132102:
                {
                    // The load and cached-with-ad cases each build a fresh wrapper, so the two
                    // callbacks receive different FullScreenVideoAdImpl objects.
                    FullScreenVideoAdImpl ad = new FullScreenVideoAdImpl(accessor.objectValue(0, Function.class));
                    listener.onFullScreenVideoAdLoad(ad);
                    break;
                }
            case 132103:
                {
                    FullScreenVideoAdImpl ad = new FullScreenVideoAdImpl(accessor.objectValue(0, Function.class));
                    listener.onFullScreenVideoCached(ad);
                    break;
                }
            case 132104:
                // A cached signal without payload calls the listener's no-argument overload.
                listener.onFullScreenVideoCached();
                break;
            default:
                break;
        }
        return null;
    }
}
