/*
 * Answers a bridge request with the ad session's info JSON and ignores the request's parameters.
 * register adds one instance under a fixed name. With no session, a fallback object is built
 * instead.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.Handler2;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.openadsdk.core.AdSession;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request-handler that returns the ad session's info as JSON.
 */
public class AdInfoHandler2 extends Handler2 <JSONObject, JSONObject> {
    private AdSession ad;
    public AdInfoHandler2(AdSession ad){
        this.ad = ad;
    }

    @Override
    public JSONObject execute(JSONObject jsonObject, InvokeContext context) throws Exception {
        return buildInfoResponse();
    }

    public JSONObject buildInfoResponse(){
        JSONObject info;
        if (ad != null){
            info = ad.getAdInfoJson();
        }else{
            info = new JSONObject();
            try {
                // The fallback has one decoded key set to -1 and a second decoded key mapped to a
                // decoded string.
                info.put(StringDecoder.decryptString(new byte[]{}, 191),-1);
                info.put(StringDecoder.decryptString(new byte[]{}, 121), Base64Decryptor.decodeString(new byte[]{}, 154));
            } catch (JSONException e) {
                // The checked JSONException is rethrown unchecked, so buildInfoResponse needs no
                // throws clause and can be called outside execute.
                throw new RuntimeException(e);
            }
        }
        return info;
    }

    public static void register(Request2 request,AdSession ad){
        request.addListener(StringDecoder.decryptString(new byte[]{}, 157), new AdInfoHandler2(ad));
    }

}
