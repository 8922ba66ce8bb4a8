/*
 * Answers a bridge call by closing the web ad context given at registration and replying with an
 * empty JSON object; register binds one handler instance to the registry under a single decoded
 * name.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.HandlerRegistry;
import com.bytedance.sdk.openadsdk.core.WebAdContext;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class AdCloseHandler extends SyncHandler<JSONObject, JSONObject> {

    private WebAdContext ad;

    public AdCloseHandler(WebAdContext ad) {
        this.ad = ad;
    }

    public static void register(HandlerRegistry handlerRegister, WebAdContext a) {
        handlerRegister.addListener(Base64Decryptor.decodeString(new byte[]{}, 233), new AdCloseHandler(a));
    }


    @Override
    @Nullable
    public JSONObject handle(JSONObject data, InvokeContext invokeContext) throws Exception {
        JSONObject re = new JSONObject();

        // A null payload gets the empty reply and the ad stays open.
        if (null == data) {
            return re;
        }

        // A null context is tolerated.
        if (null != ad) {
            ad.close();
        }

        return re;
    }
}
