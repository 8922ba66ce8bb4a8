/*
 * Answers a bridge call with the ad session's info JSON, registered on a Request2 under one
 * listener name. The session is held through a weak reference, so a handler that outlives its
 * session returns an empty object instead of keeping the session alive.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.bytedance.sdk.component.dispatch.Handler2;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.strings.codec.runtime.StringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class InfoHandler extends Handler2<JSONObject, JSONObject> {

    private WeakReference<AdSession> adRef;

    public InfoHandler(AdSession ad) {
        adRef = new WeakReference<>(ad);
    }

    /**
     * Starts from an empty JSONObject and returns it unchanged when the reference or its target is
     * gone, or when getInfoJson throws. Otherwise it returns whatever getInfoJson gives.
     */
    public JSONObject buildInfo() {
        JSONObject ret = new JSONObject();
        try {
            if (adRef == null) {
                return ret;
            }
            AdSession ad = adRef.get();
            if (ad == null) {
                return ret;
            }
            ret = ad.getInfoJson();
        } catch (Throwable ignore) {
        }
        return ret;
    }

    public static void register(Request2 request, AdSession adSession) {
        request.addListener(StringDecoder.decryptString(new byte[]{}, 75), new InfoHandler(adSession));
    }

    @Override
    public JSONObject handle(JSONObject jsonObject, InvokeContext invokeContext) throws Exception {
        return buildInfo();
    }
}
