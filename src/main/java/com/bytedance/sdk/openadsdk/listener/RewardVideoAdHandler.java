/*
 * Forwards SparseArray callback messages to a RewardVideoAdListener. apply casts its input and
 * calls dispatch, which switches on the callback type. It reports an error, a loaded ad, a cached
 * ad, or a cached signal without an ad. Where an ad is carried, the object at key 0 goes through
 * AdModelFactory.create and is wrapped in a RewardVideoAdImpl. Unknown types are ignored, and null
 * is always returned.
 */
package com.bytedance.sdk.openadsdk.listener;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.proxy.ads.impl.AdModelFactory;
import com.bytedance.sdk.openadsdk.proxy.ads.impl.RewardVideoAdImpl;

import java.util.function.Function;

import app.bridge.values.sparse.reader.core.SparseArrayReader;

public class RewardVideoAdHandler implements Function<Object, Object> {
    private final TTAdNative.RewardVideoAdListener listener;

    public RewardVideoAdHandler(TTAdNative.RewardVideoAdListener rewardVideoAdListener) {
        this.listener = rewardVideoAdListener;
    }

    @Override
    public Object apply(Object obj) {
        // The cast throws ClassCastException for a non-SparseArray argument.
        return dispatch((SparseArray) obj);
    }

    public Object dispatch(SparseArray<Object> array) {
        // A missing listener ends dispatch before the message is read.
        if (listener == null) {
            return null;
        }
        SparseArrayReader.Accessor accessor = (SparseArrayReader.Accessor) new SparseArrayReader(array).toAccessor();
        // key -99999987 carries the callback type
        switch (accessor.intValue(-99999987)) {
            case 124101:
                {
                    // The error code is at key 0 and the message at key 1.
                    int code = accessor.intValue(0);
                    String message = accessor.stringValue(1);
                    listener.onError(code, message);
                    break;
                }
            case 124102:
                {
                    // The model is read as a plain Object and built through AdModelFactory.create;
                    // the cached case repeats these steps, so each callback gets its own wrapper.
                    Object model = accessor.objectValue(0, Object.class);
                    RewardVideoAdImpl ad = new RewardVideoAdImpl(AdModelFactory.create(model));
                    listener.onRewardVideoAdLoad(ad);
                    break;
                }
            case 124103:
                {
                    Object model = accessor.objectValue(0, Object.class);
                    RewardVideoAdImpl ad = new RewardVideoAdImpl(AdModelFactory.create(model));
                    listener.onRewardVideoCached(ad);
                    break;
                }
            case 124104:
                // Cached without payload calls the listener's no-argument onRewardVideoCached.
                listener.onRewardVideoCached();
                break;
            default:
                break;
        }
        return null;
    }
}
