/*
 * Pauses the ad context when the page calls the registered name, ignoring the payload and always
 * replying with an empty JSON object.
 */
package com.bytedance.sdk.openadsdk.jsbridge.handlers;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.Handler2;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.openadsdk.core.WebAdContext;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class PauseHandler extends Handler2<JSONObject, JSONObject> {

    /**
     * Weak, so the registered handler does not keep the context from being collected; after
     * collection the pause is skipped.
     */
    private WeakReference<WebAdContext> adRef;

    public PauseHandler(WebAdContext ad) {
        adRef = new WeakReference<>(ad);
    }

    public static void register(Request2 r, final WebAdContext ad) {
        r.put(StringDecoder.decode(new byte[]{}, 147), new PauseHandler(ad));
    }

    @Override
    public JSONObject handle(JSONObject jsonObject, InvokeContext invokeContext) throws Exception {
        JSONObject result = new JSONObject();
        if (adRef == null) return result;
        WebAdContext webAdContext = adRef.get();
        if (webAdContext == null) return result;
        webAdContext.pause();
        return result;
    }
}
