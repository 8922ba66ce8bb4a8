/*
 * Sets the body of an HttpRequest from a JSON object, either as a form produced by CacheLoader or
 * as plain wrapped JSON text. The two send methods differ only in which config flag selects the
 * CacheLoader path, and both fall back to setTextBody. handleResponse gets a type-and-payload pair
 * from CacheLoader and sets raw bytes plus a header for type 4, or a JSON body for other types.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.util.Pair;

import com.bytedance.sdk.component.fileCache.HttpRequest;
import com.bytedance.sdk.component.net.request.RequestConfig;
import com.bytedance.sdk.component.utils.JsonUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache2.CacheLoader;

import app.crypto.oOoo0O00;

import org.json.JSONObject;

public class ApiJsonHandler extends HttpRequest {

    public ApiJsonHandler(final RequestConfig config) {
        super(config);
    }

    public void sendJsonIfEnabled(final JSONObject jsonObject, String key) {
        if (SdkContext.getConfig().isArmorSupported()) this.handleResponse(jsonObject, key);
        else
            this.setTextBody(JsonUtils.wrap(jsonObject).toString());
    }

    public void sendJsonIfAllowed(final JSONObject jsonObject, String key) {
        if (SdkContext.getConfig().isCrEnabled()) this.handleResponse(jsonObject, key);
        else
            this.setTextBody(JsonUtils.wrap(jsonObject).toString());
    }

    public void handleResponse(final JSONObject jsonObject, String key) {
        Pair pair = null;
        try {
            CacheLoader cacheLoader = CacheLoader.getInstance();
            // A failure here is only logged; pair stays null and the plain text body is used
            // below.
            pair = cacheLoader.loadFromBytes(jsonObject.toString(), key);
        } catch (Throwable e) {
            Logger2.logWarning(e.getMessage());
        }

        if (pair != null && pair.first != null) {
            // Type 4 carries the payload as raw bytes
            if ((Integer) pair.first == 4) {
                this.setRawBody(oOoo0O00.oOoo0O00(new byte[]{}, 76), (byte[]) pair.second);
                this.setCacheable(true);
                // String.valueOf gives "4" here, since this branch only runs for type 4.
                this.addHeader(oOoo0O00.oOoo0O00(new byte[]{}, 37), String.valueOf(pair.first));
            } else {
                // Any type other than 4 is cast to a JSONObject payload; any other payload class
                // throws ClassCastException.
                this.setJsonBody((JSONObject) pair.second);
            }
        } else {
            setTextBody(JsonUtils.wrap(jsonObject).toString());
        }

    }
}
