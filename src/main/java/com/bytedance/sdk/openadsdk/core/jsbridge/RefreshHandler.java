/*
 * Lets a bridge call trigger refresh on an ad session. The session is held through a weak
 * reference so the handler does not keep it alive. Every call answers with a new empty JSONObject,
 * whether or not the session was still reachable.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.bytedance.sdk.component.dispatch.Handler2;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.openadsdk.core.AdSession;

import java.lang.ref.WeakReference;

import obfuscation.strings.runtime.cipher.table.StringTable;

import org.json.JSONObject;

public class RefreshHandler extends Handler2<JSONObject, JSONObject> {

    private WeakReference<AdSession> adRef;

    public RefreshHandler(AdSession ad) {
        adRef = new WeakReference<>(ad);
    }

    public static void register(Request2 request, AdSession adSession) {
        request.addListener(StringTable.decode(new byte[]{}, 71), new RefreshHandler(adSession));
    }

    @Override
    public JSONObject handle(JSONObject jsonObject, InvokeContext invokeContext) throws Exception {
        JSONObject result = new JSONObject();
        if (adRef != null && adRef.get() != null) {
            // The referent is read again and re-checked because it may be cleared between the two
            // get calls.
            AdSession ad = adRef.get();
            if (ad != null) {
                ad.refresh();
            }
        }
        return result;
    }
}
