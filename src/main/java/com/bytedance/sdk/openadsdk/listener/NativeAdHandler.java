/*
 * Converts SparseArray callback messages into NativeAdListener calls. apply casts its input and
 * delegates to dispatch, which switches on the callback type. On an error it passes the code and
 * message on; on a load it runs each returned item through AdModelFactory.create, wraps it in a
 * NativeAdImpl and delivers the list. Other types are ignored, and null is always returned.
 */
package com.bytedance.sdk.openadsdk.listener;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.proxy.ads.impl.AdModelFactory;
import com.bytedance.sdk.openadsdk.proxy.ads.impl.NativeAdImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.bridge.values.sparse.reader.core.SparseArrayReader;

public class NativeAdHandler implements Function<Object, Object> {
    private final TTAdNative.NativeAdListener listener;

    public NativeAdHandler(TTAdNative.NativeAdListener nativeAdListener) {
        this.listener = nativeAdListener;
    }

    @Override
    public Object apply(Object obj) {
        // ClassCastException is thrown here for any argument that is not a SparseArray.
        return dispatch((SparseArray) obj);
    }

    public Object dispatch(SparseArray<Object> array) {
        // A null listener means the message is ignored without being read.
        if (listener == null) {
            return null;
        }
        SparseArrayReader.Accessor accessor = (SparseArrayReader.Accessor) new SparseArrayReader(array).toAccessor();
        // key -99999987 carries the callback type
        switch (accessor.intValue(-99999987)) {
            case 143101:
                {
                    // Error fields: the code sits at key 0 and the message at key 1.
                    int code = accessor.intValue(0);
                    String message = accessor.stringValue(1);
                    listener.onError(code, message);
                    break;
                }
            case 143102:
                {
                    List list = accessor.objectValue(0, List.class);
                    // A null list is replaced by an empty one, so onNativeAdLoad is still called.
                    List models = list == null ? new ArrayList<>(0) : list;
                    ArrayList<TTNativeAd> ads = new ArrayList<>();
                    // Items are read as plain Object and go through AdModelFactory.create before
                    // wrapping; unlike the draw and feed handlers, no cast to Function is made
                    // here.
                    for (Object item : models) {
                        ads.add(new NativeAdImpl(AdModelFactory.create(item)));
                    }
                    listener.onNativeAdLoad(ads);
                    break;
                }
            default:
                break;
        }
        return null;
    }
}
