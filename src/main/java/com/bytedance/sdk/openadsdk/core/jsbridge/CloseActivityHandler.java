/*
 * Lets a bridge request finish the hosting Activity. register stores one handler with a fixed
 * action string and the given Context. handle compares that action with an expected value. On a
 * match with a context present it finishes the Activity and reports true; a null context reports
 * false.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.Handler2;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class CloseActivityHandler extends Handler2<JSONObject, JSONObject> {

    private String action;
    private Context context;

    public CloseActivityHandler(String action, Context context) {
        this.action = action;
        this.context = context;
    }

    public static void register(Request2 dispatcher, Context context) {
        dispatcher.addListener(StringDecoder.d(new byte[]{}, 55), new CloseActivityHandler(Base64Decryptor.d(new byte[]{}, 175), context));
    }

    @Override
    public @Nullable JSONObject handle(JSONObject request, InvokeContext context) throws Exception {
        JSONObject result = new JSONObject();

        // If the action does not match, the returned object is empty.
        if (action.equals(StringDecoder.d(new byte[]{}, 171))) {
            // this.context is the stored Context, not the InvokeContext parameter that shadows it.
            if (this.context != null) {
                ((Activity)this.context).finish();
                result.put(Base64Decryptor.d(new byte[]{}, 54), true);
            } else {
                result.put(Base64Decryptor.d(new byte[]{}, 115), false);
            }
        }

        return result;
    }
}
