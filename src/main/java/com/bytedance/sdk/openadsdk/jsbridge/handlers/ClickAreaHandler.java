/*
 * Receives a click rectangle from the web page over the bridge and passes it to the ad held in a
 * WebAdContext. The handler is registered on a Request2 under a decoded name and keeps the context
 * only weakly. It answers synchronously with an empty JSON object in every case.
 */
package com.bytedance.sdk.openadsdk.jsbridge.handlers;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.Handler2;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.openadsdk.core.WebAdContext;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ClickAreaHandler extends Handler2<JSONObject, JSONObject> {

    /**
     * Weak, so the registered handler does not keep the ad context from being collected; once it
     * is gone, calls do nothing.
     */
    private WeakReference<WebAdContext> adRef;

    public ClickAreaHandler(WebAdContext ad) {
        adRef = new WeakReference<>(ad);
    }

    public static void register(Request2 r, final WebAdContext ad) {
        r.put(StringDecoder.decode(new byte[]{}, 153), new ClickAreaHandler(ad));
    }

    @Override
    public JSONObject handle(JSONObject jsonObject, InvokeContext invokeContext) throws Exception {
        JSONObject result = new JSONObject();
        if (adRef == null || jsonObject == null) return result;
        WebAdContext adContext = adRef.get();
        if (adContext == null) return result;

        // The four coordinates come from a nested object, but the final int is read from the
        // top-level payload. For absent keys optDouble gives NaN and optInt gives 0, so a partial
        // object still reaches setClickArea.
        JSONObject clickArea = jsonObject.optJSONObject(Base64Decryptor.decrypt(new byte[]{}, 213));
        if (clickArea == null) return result;
        adContext.setClickArea((float) clickArea.optDouble(StringDecoder.decode(new byte[]{}, 228)),
                (float) clickArea.optDouble(Base64Decryptor.decrypt(new byte[]{}, 189)),
                (float) clickArea.optDouble(StringDecoder.decode(new byte[]{}, 56)),
                (float) clickArea.optDouble(Base64Decryptor.decrypt(new byte[]{}, 204)),
                jsonObject.optInt(Base64Decryptor.decrypt(new byte[]{}, 71)));

        return result;
    }
}
