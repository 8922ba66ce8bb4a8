/*
 * Maps SparseArray callback messages onto a NativeExpressAdListener. apply casts its argument and
 * calls dispatch, which reads the callback type. On an error it forwards the code and message; on
 * a load it passes each returned item through AdModelFactory.create, wraps it in a
 * NativeExpressAdImpl and hands over the list. Unknown types are skipped, and null is always the
 * result.
 */
package com.bytedance.sdk.openadsdk.listener;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.proxy.ads.impl.AdModelFactory;
import com.bytedance.sdk.openadsdk.proxy.ads.impl.NativeExpressAdImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.bridge.values.sparse.reader.core.SparseArrayReader;

public class NativeExpressAdHandler implements Function<Object, Object> {
    private final TTAdNative.NativeExpressAdListener listener;

    public NativeExpressAdHandler(TTAdNative.NativeExpressAdListener nativeExpressAdListener) {
        this.listener = nativeExpressAdListener;
    }

    @Override
    public Object apply(Object obj) {
        // Passing anything other than a SparseArray throws ClassCastException at this cast.
        return dispatch((SparseArray) obj);
    }

    public Object dispatch(SparseArray<Object> array) {
        // When no listener was given, the message is discarded before it is read.
        if (listener == null) {
            return null;
        }
        SparseArrayReader.Accessor accessor = (SparseArrayReader.Accessor) new SparseArrayReader(array).toAccessor();
        // key -99999987 carries the callback type
        switch (accessor.intValue(-99999987)) {
            case 153101:
                {
                    // The error code comes from key 0 and the message from key 1.
                    int code = accessor.intValue(0);
                    String message = accessor.stringValue(1);
                    listener.onError(code, message);
                    break;
                }
            case 153102:
                {
                    List list = accessor.objectValue(0, List.class);
                    // If key 0 holds no list, an empty list is used, and onNativeExpressAdLoad
                    // still fires with zero ads.
                    List models = list == null ? new ArrayList<>(0) : list;
                    ArrayList<TTNativeExpressAd> ads = new ArrayList<>();
                    // Each item goes through AdModelFactory.create as a plain Object, so no
                    // Function cast happens here.
                    for (Object item : models) {
                        ads.add(new NativeExpressAdImpl(AdModelFactory.create(item)));
                    }
                    listener.onNativeExpressAdLoad(ads);
                    break;
                }
            default:
                break;
        }
        return null;
    }
}
