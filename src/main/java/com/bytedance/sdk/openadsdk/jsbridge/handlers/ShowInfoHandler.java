/*
 * Resets the SDK-wide show state, then opens the ad's template URL through the shared click
 * handling, using the context the invocation supplies. The registered factory makes a new job for
 * each call.
 */
package com.bytedance.sdk.openadsdk.jsbridge.handlers;

import app.crypto.Base64Decryptor;
import com.bytedance.sdk.component.dispatch.AsyncJob;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.WebAdContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.util.ClickHandler;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ShowInfoHandler extends AsyncJob<JSONObject, JSONObject> {

    private WeakReference<WebAdContext> adRef;

    public ShowInfoHandler(WebAdContext ad) {
        adRef = new WeakReference<>(ad);
    }

    public static void register(Request2 r, final WebAdContext ad) {
        r.put(Base64Decryptor.decrypt(new byte[]{}, 29), new JobFactory() {
            @Override
            public AsyncJob create() {
                return new ShowInfoHandler(ad);
            }
        });
    }

    @Override
    public void run2() {

    }

    @Override
    public void execute(JSONObject jsonObject, InvokeContext invokeContext) throws Exception {
        // The reset runs first, whatever happens next. The click step is skipped if the weakly
        // held context is gone or has no AdModel, and the payload is never read.
        AdSdkManager.getInstance().resetShowState();
        WebAdContext ad = adRef.get();
        if (ad == null) return;
        AdModel adModel = ad.getAdModel();
        if (adModel == null) return;
        ClickHandler.handleClick(invokeContext.getContext(), adModel.getTemplateUrl());
    }
}
