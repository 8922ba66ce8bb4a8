/*
 * Answers a state query at once by returning a snapshot of the WebAdContext. handle reads the ad
 * info and the state info from the manager and puts them under two keys of one JSON object.
 * register adds a single instance, so every request reads the same manager.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.Handler2;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.openadsdk.core.WebAdContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class AdStateHandler2 extends Handler2<JSONObject, JSONObject> {
    private AdModel adData;
    private WebAdContext manager;
    public AdStateHandler2(AdModel adData, WebAdContext manager) {
        this.adData = adData;
        this.manager = manager;
    }

    @Override
    public @Nullable JSONObject handle(@NonNull JSONObject request, @NonNull InvokeContext context) throws Exception {
        // The request is not read; the answer depends only on the manager's state at call time.
        JSONObject result = new JSONObject();

        JSONObject adInfo = manager.getAdInfo();
        // If the getter returns null, org.json's put removes the key rather than storing a null,
        // so the page may get fewer keys.
        result.put(StringDecoder.d(new byte[]{}, 48), adInfo);

        JSONObject stateInfo = manager.getStateInfo();
        result.put(StringDecoder.d(new byte[]{}, 155), stateInfo);

        return result;
    }

    public static void register(Request2 dispatch, AdModel ad, WebAdContext manager) {
        dispatch.addListener(Base64Decryptor.d(new byte[]{}, 167), new AdStateHandler2(ad, manager));
    }
}
