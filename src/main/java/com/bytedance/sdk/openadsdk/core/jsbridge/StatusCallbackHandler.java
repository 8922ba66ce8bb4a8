/*
 * Turns a status message from the bridge into a success or error callback on a ResponseBody2, and
 * always answers with an empty JSON object. handleResult reads a code from the request. Only 200
 * counts as success. Any other value, including the 0 that optInt gives for an absent field, goes
 * to onError together with the message field.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.bytedance.sdk.component.dispatch.Handler2;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.openadsdk.core.ugeno.ResponseBody2;
import com.strings.codec.runtime.StringDecoder;

import org.json.JSONObject;

public class StatusCallbackHandler extends Handler2<JSONObject, JSONObject> {

    private ResponseBody2 callback;

    public StatusCallbackHandler(ResponseBody2 body) {
        callback = body;
    }

    public JSONObject buildEmptyResult() {
        return new JSONObject();
    }

    public static void register(Request2 request, ResponseBody2 body) {
        request.addListener(StringDecoder.decryptString(new byte[]{}, 16), new StatusCallbackHandler(body));
    }

    @Override
    public JSONObject handle(JSONObject jsonObject, InvokeContext invokeContext) throws Exception {
        handleResult(jsonObject);
        return buildEmptyResult();
    }

    /**
     * Does nothing when the request or the callback is null.
     */
    private void handleResult(JSONObject jsonObject) {
        if (jsonObject == null || callback == null) {
            return;
        }
        int code = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 128));
        // For example, code 404 with a message calls onError(404, message). A missing message
        // arrives as an empty string from optString.
        if (code == 200) {
            callback.onSuccess();
        } else {
            String message = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 6));
            callback.onError(code, message);
        }
    }
}
