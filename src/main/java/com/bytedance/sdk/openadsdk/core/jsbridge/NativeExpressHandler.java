/*
 * Answers each bridge request by passing the JSON given at registration, together with the
 * request's JSON, to AdJsonUtils.filterJson, and returns the result. register adds one instance
 * under a fixed decoded name.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.Handler2;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.openadsdk.core.nativeexpress.intercept.AdJsonUtils;

import org.json.JSONObject;

/**
 * Answers with the stored JSON filtered against the request's parameters.
 */
public class NativeExpressHandler extends Handler2<JSONObject, JSONObject> {
    /**
     * Set once at construction and used for every request this handler serves.
     */
    private JSONObject params;

    public NativeExpressHandler(JSONObject params) {
        this.params = params;
    }

    @Override
    public JSONObject execute(JSONObject jsonObject, InvokeContext context) throws Exception {
        return AdJsonUtils.filterJson(params, jsonObject);
    }

    public static void register(Request2 request, JSONObject params){
        request.addListener(StringDecoder.decryptString(new byte[]{}, 19), new NativeExpressHandler(params));
    }

}
