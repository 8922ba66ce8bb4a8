/*
 * Decodes bridge event arrays for an AdInteractionListener in the same way as
 * ExpressListenerAdapter, with one more event. apply casts the input to a SparseArray and passes
 * it to onEvent, which reads the event code at key -99999987 and the arguments at positional keys
 * 0 to 2, then calls the matching listener method. Unknown codes are ignored, and onEvent always
 * returns null.
 */
package com.bytedance.sdk.openadsdk.event.listener;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.function.Function;

import runtime.bridge.values.proto.wrapper.impl.ValueSetWrapper;

public class InteractionListenerAdapter implements Function {
    private final TTNativeExpressAd.AdInteractionListener listener;

    public InteractionListenerAdapter(TTNativeExpressAd.AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(Object t) {
        return onEvent((SparseArray) t);
    }

    public Object onEvent(SparseArray<Object> args) {
        if (listener == null) {
            return null;
        }
        // Each call builds a fresh wrapper over the incoming array, so no state is kept between
        // events.
        ValueSetWrapper.WrappedValueSet item = (ValueSetWrapper.WrappedValueSet) new ValueSetWrapper(args).build();
        switch (item.intValue(-99999987)) {
            case 151101:
                View view2 = item.objectValue(0, View.class);
                int type2 = item.intValue(1);
                listener.onAdClicked(view2, type2);
                break;
            case 151102:
                View view1 = item.objectValue(0, View.class);
                int type1 = item.intValue(1);
                listener.onAdShow(view1, type1);
                break;
            case 151103:
                View failView = item.objectValue(0, View.class);
                String message = item.stringValue(1);
                int code = item.intValue(2);
                listener.onRenderFail(failView, message, code);
                break;
            case 151104:
                View successView = item.objectValue(0, View.class);
                float width = item.floatValue(1);
                float height = item.floatValue(2);
                listener.onRenderSuccess(successView, width, height);
                break;
            // Dismiss carries no arguments, so nothing is read from the array besides the code.
            case 151105:
                listener.onAdDismiss();
                break;
            default:
                break;
        }
        return null;
    }

}
