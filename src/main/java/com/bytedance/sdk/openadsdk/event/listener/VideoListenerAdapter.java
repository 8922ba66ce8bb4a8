/*
 * Maps video event arrays onto an ExpressVideoAdListener. apply casts its argument to a
 * SparseArray for onEvent, which wraps it, reads the event code at key -99999987 and switches over
 * the 1521xx codes that VideoEventSender writes. Most codes carry no payload; the error event
 * passes two ints and the progress event two longs, at keys 0 and 1.
 */
package com.bytedance.sdk.openadsdk.event.listener;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.function.Function;

import runtime.bridge.values.proto.wrapper.impl.ValueSetWrapper;

public class VideoListenerAdapter implements Function {
    private final TTNativeExpressAd.ExpressVideoAdListener listener;
    private final ValueSet values;

    public VideoListenerAdapter(TTNativeExpressAd.ExpressVideoAdListener listener) {
        this.listener = listener;
        this.values = ValueSetWrapper.EMPTY;
    }

    @Override
    public Object apply(Object t) {
        return onEvent((SparseArray) t);
    }

    public Object onEvent(SparseArray<Object> args) {
        // A null listener turns every event into a no-op that returns null.
        if (listener == null) {
            return null;
        }
        ValueSetWrapper.WrappedValueSet item = (ValueSetWrapper.WrappedValueSet) new ValueSetWrapper(args).build();
        switch (item.intValue(-99999987)) {
            case 152101:
                listener.onVideoLoad();
                break;
            case 152102:
                int errCode = item.intValue(0);
                int extraCode = item.intValue(1);
                listener.onVideoError(errCode, extraCode);
                break;
            case 152103:
                listener.onVideoAdStartPlay();
                break;
            case 152104:
                listener.onVideoAdPaused();
                break;
            case 152105:
                listener.onVideoAdContinuePlay();
                break;
            case 152106:
                // The values are read back with longValue, matching the long values that
                // progressUpdate stores; for example, currentTime 1500 and totalTime 30000 arrive
                // at keys 0 and 1.
                long currentTime = item.longValue(0);
                long totalTime = item.longValue(1);
                listener.onProgressUpdate(currentTime, totalTime);
                break;
            case 152107:
                listener.onVideoAdComplete();
                break;
            case 152108:
                listener.onClickRetry();
                break;
            default:
                break;
        }
        return null;
    }

}
