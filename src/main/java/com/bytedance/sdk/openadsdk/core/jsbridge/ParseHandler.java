/*
 * Looks up event statistics for a URL sent over the bridge. handle delegates to the static
 * parseRequest, which can also be called directly. A null request or a missing URL yields an error
 * object built by putError. Otherwise the object from EventStats.getStats is returned as is. If
 * the lookup throws, the exception is swallowed and the empty result is returned.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import android.text.TextUtils;

import com.bytedance.sdk.component.dispatch.Handler2;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.openadsdk.core.dispatch.EventStats;
import com.strings.codec.runtime.StringDecoder;

import obfuscation.strings.runtime.cipher.table.StringTable;

import org.json.JSONObject;

public class ParseHandler extends Handler2<JSONObject, JSONObject> {

    public static void register(Request2 request) {
        request.addListener(StringTable.decode(new byte[]{}, 134), new ParseHandler());
    }

    @Override
    public JSONObject handle(JSONObject jsonObject, InvokeContext invokeContext) throws Exception {
        return parseRequest(jsonObject);
    }

    public static JSONObject parseRequest(JSONObject jsonObject) {
        JSONObject resultJson = new JSONObject();
        if (jsonObject == null) {
            // Both error cases use code 1 and keyword values 1 and 1, and differ only in the
            // message.
            putError(resultJson, 1, StringTable.decode(new byte[]{}, 224), 1, 1);
            return resultJson;
        }

        try {
            String url = jsonObject.optString(StringTable.decode(new byte[]{}, 130));
            // optString returns an empty string for an absent key, so a missing URL lands here as
            // well as an empty one.
            if (TextUtils.isEmpty(url)) {
                putError(resultJson, 1, StringDecoder.decryptString(new byte[]{}, 132), 1, 1);
                return resultJson;
            }

            // The result is replaced wholesale by the stats object, so no error fields are added
            // on success.
            resultJson = EventStats.getStats(url);
            return resultJson;
        } catch (Throwable ignore) {
        }
        return resultJson;
    }

    /**
     * Writes four error fields onto result, and a null result is ignored. If a put throws, the
     * fields already written stay and the rest are skipped silently.
     */
    private static void putError(JSONObject result, int err_code, String err_msg, int err_main_kw, int err_sub_kw) {
        if (result == null) {
            return;
        }
        try {
            result.put(StringDecoder.decryptString(new byte[]{}, 223), err_code);
            result.put(StringDecoder.decryptString(new byte[]{}, 87), err_msg);
            result.put(StringTable.decode(new byte[]{}, 203), err_main_kw);
            result.put(StringDecoder.decryptString(new byte[]{}, 51), err_sub_kw);
        } catch (Exception ignore) {
        }
    }
}
