/*
 * Forwards an event code and its parameters from a bridge request to the AdEventListener stored
 * for the ad, and answers with an empty JSON object. register adds one instance to a Request2
 * under a fixed decoded name. In execute, only codes of 200 or more reach the listener, and the
 * entries of the request's parameter object are copied into a HashMap first.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.dispatch.Handler2;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.openadsdk.core.AdDataUtils;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.extension.event.listener.AdEventListener;

import java.util.HashMap;
import java.util.Iterator;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * Ad event reporter-handler.
 */
public class AdEventReportHandler extends Handler2<JSONObject,JSONObject> {
    private AdModel adInfo;
    public AdEventReportHandler(AdModel info) {
        adInfo = info;
    }

    @Nullable
    @Override
    public JSONObject execute(JSONObject jsonObject, InvokeContext context) throws Exception {
        final JSONObject response = new JSONObject();

        if (adInfo == null) {
            return response;
        }

        AdEventListener adEventObserver = null;
        // The listener is looked up in AdDataUtils by the ad's display title; if none is found,
        // nothing is reported and the reply stays empty.
        adEventObserver = AdDataUtils.getAs(adInfo.getAdDisplayTitle(), AdEventListener.class);

        if (adEventObserver != null){
            HashMap<String, Object> map = new HashMap<>();
            // A missing or non-numeric code reads as -1, which is below the threshold, so nothing
            // is reported.
            int code = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 179),-1);
            if(code >= 200) {
                JSONObject param = jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 197));
                if (param != null) {
                    // Each key keeps its raw value. Without a parameter object the code is still
                    // reported, so code 250 alone gives onEvent(250, {}).
                    Iterator iterator = param.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        Object value = param.opt(key);
                        map.put(key, value);
                    }
                }
                adEventObserver.onEvent(code, map);
            }
        }

        return response;
    }

    public static void register(Request2 request, AdModel adInfo){
        request.addListener(Base64Decryptor.decodeString(new byte[]{}, 223), new AdEventReportHandler(adInfo));
    }
}
