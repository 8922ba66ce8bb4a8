/*
 * Passes a dispatched bridge request on to WebAdContext.handleData. register adds a factory that
 * creates a new AdDataHandler for each request. execute forwards the request JSON, or ends the job
 * at once if the weakly held context is gone.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.bytedance.sdk.component.dispatch.AsyncJob;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.openadsdk.core.WebAdContext;

import java.lang.ref.WeakReference;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class AdDataHandler extends AsyncJob<JSONObject, JSONObject> {
    /**
     * Read once per execute; a cleared reference means there is no context to pass the data to.
     */
    private WeakReference<WebAdContext> ref;
    public AdDataHandler(WebAdContext ad) {
        ref = new WeakReference<>(ad);
    }

    public static void register(Request2 dispatch, WebAdContext ad) {
        dispatch.addRequestListener(Base64Decryptor.d(new byte[]{}, 50), new JobFactory() {
            @Override
            public AsyncJob create() {
                return new AdDataHandler(ad);
            }
        });
    }

    @Override
    public void run2() {

    }

    @Override
    public void execute(JSONObject request, InvokeContext context) throws Exception {
        WebAdContext ad = ref.get();
        if (ad == null) {
            // Ends the job straight away without calling handleData.
            complete();
            return;
        }
        ad.handleData(request);
    }
}
