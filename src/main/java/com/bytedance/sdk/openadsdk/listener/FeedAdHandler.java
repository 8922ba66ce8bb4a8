/*
 * Translates SparseArray callback messages into FeedAdListener calls. apply casts the input and
 * forwards it to dispatch, which switches on the callback type. It reports an error code and
 * message, or it wraps every returned element in a FeedAdImpl and delivers the list. Unknown types
 * do nothing, and the return value is always null.
 */
package com.bytedance.sdk.openadsdk.listener;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.proxy.ads.impl.FeedAdImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.bridge.values.sparse.reader.core.SparseArrayReader;

public class FeedAdHandler implements Function<Object, Object> {
    private final TTAdNative.FeedAdListener listener;

    public FeedAdHandler(TTAdNative.FeedAdListener feedAdListener) {
        this.listener = feedAdListener;
    }

    @Override
    public Object apply(Object obj) {
        // A non-SparseArray argument throws ClassCastException at this cast.
        return dispatch((SparseArray) obj);
    }

    public Object dispatch(SparseArray<Object> array) {
        // A null listener short-circuits, so the array is never read.
        if (listener == null) {
            return null;
        }
        SparseArrayReader.Accessor accessor = (SparseArrayReader.Accessor) new SparseArrayReader(array).toAccessor();
        // key -99999987 carries the callback type
        switch (accessor.intValue(-99999987)) {
            case 164101:
                {
                    // The code is read from key 0 and the message from key 1.
                    int code = accessor.intValue(0);
                    String message = accessor.stringValue(1);
                    listener.onError(code, message);
                    break;
                }
            case 164102:
                {
                    List list = accessor.objectValue(0, List.class);
                    // Absent list data yields an empty list, so the listener is still told the
                    // load finished.
                    List models = list == null ? new ArrayList<>(0) : list;
                    ArrayList<TTFeedAd> ads = new ArrayList<>();
                    // Elements must be Function instances; any other type throws
                    // ClassCastException before onFeedAdLoad is reached.
                    for (Function function : (List<Function>) models) {
                        ads.add(new FeedAdImpl(function));
                    }
                    listener.onFeedAdLoad(ads);
                    break;
                }
            default:
                break;
        }
        return null;
    }
}
