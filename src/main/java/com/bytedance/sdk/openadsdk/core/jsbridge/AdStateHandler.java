/*
 * Answers a bridge request with the current state of an ad session. The session is held only
 * weakly, so the handler does not keep it alive. The reply has one decoded key mapped to
 * getAdState(), or is empty once the session has been collected.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.Handler2;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.openadsdk.core.AdSession;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Get the state of a specific ad.
 */
public class AdStateHandler extends Handler2<JSONObject, JSONObject> {
    private WeakReference<AdSession> adRef;
    public AdStateHandler(AdSession ad){
        adRef = new WeakReference<>(ad);
    }

    @Override
    public JSONObject execute(JSONObject jsonObject, InvokeContext context) throws Exception {
        final JSONObject result = new JSONObject();
        if (adRef == null) return result;
        if (adRef.get() == null) return result;
        // The reference is read again after the check. The null test below guards against the
        // session being collected between the two reads.
        AdSession ad = adRef.get();
        if (ad != null) {
            result.put(StringDecoder.decryptString(new byte[]{}, 76), ad.getAdState());
        }

        return result;
    }

    public static void register(Request2 request, AdSession ad){
        request.addListener(StringDecoder.decryptString(new byte[]{}, 177), new AdStateHandler(ad));
    }
}
