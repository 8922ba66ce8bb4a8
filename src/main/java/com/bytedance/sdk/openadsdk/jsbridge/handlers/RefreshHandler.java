/*
 * Resets the SDK-wide show state, then asks the ad context to refresh. The registered factory
 * creates a fresh job for each bridge call.
 */
package com.bytedance.sdk.openadsdk.jsbridge.handlers;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.AsyncJob;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.WebAdContext;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class RefreshHandler extends AsyncJob<JSONObject, JSONObject> {

    private WeakReference<WebAdContext> adRef;

    public RefreshHandler(WebAdContext ad) {
        adRef = new WeakReference<>(ad);
    }

    public static void register(Request2 r, final WebAdContext ad) {
        r.put(StringDecoder.decode(new byte[]{}, 172), new JobFactory() {
            @Override
            public AsyncJob create() {
                return new RefreshHandler(ad);
            }
        });
    }

    @Override
    public void run2() {

    }

    @Override
    public void execute(JSONObject jsonObject, InvokeContext invokeContext) throws Exception {
        // The reset comes before the context lookup, so it takes effect even when the context has
        // already been collected.
        AdSdkManager.getInstance().resetShowState();

        Logger2.log(Base64Decryptor.decrypt(new byte[]{}, 141), Base64Decryptor.decrypt(new byte[]{}, 15));
        // adRef needs no null check because the constructor always sets it. When the context is
        // gone, the job logs and calls complete itself; on the refresh path, complete is not
        // called in this method.
        WebAdContext ad = adRef.get();
        if (ad == null) {
            Logger2.log(StringDecoder.decode(new byte[]{}, 31), Base64Decryptor.decrypt(new byte[]{}, 167));
            complete();
            return;
        }
        ad.refresh();
    }
}
