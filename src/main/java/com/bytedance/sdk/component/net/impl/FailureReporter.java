/*
 * Sends a monitor report carrying the request URL whenever a connection or a request fails. Both
 * callbacks fetch the CommonMonitor from AutoService, build a one-field JSON object through
 * buildReport and report it with the exception under a scene string decoded at call time. Any
 * exception along the way is swallowed, including a null request or URL, a missing service or a
 * JSON error.
 */
package com.bytedance.sdk.component.net.impl;

import com.bytedance.sdk.component.http.core.ConfigProvider;
import com.bytedance.sdk.component.http.core.HttpProtocol;
import com.bytedance.sdk.component.monitor.CommonMonitor;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.strings.codec.runtime.StringDecoder;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports connection and request failures, together with the request URL, to the common monitor.
 */
public class FailureReporter implements RequestInterceptor {

    @Override
    public void onConnectFailed(ConfigProvider request, InetSocketAddress address, Proxy proxy, HttpProtocol protocol, IOException exception) {
        try {
            CommonMonitor commonMonitor = AutoService.getService(CommonMonitor.class);
            JSONObject params = this.buildReport(request);
            // The two callbacks differ only in the scene key handed to the decoder: 17 here, 38
            // for request failures.
            String scene = Base64Decryptor.decodeString(new byte[]{}, 17);
            commonMonitor.report(scene, params, exception);
        } catch (final Exception e) {
            // Reporting is best effort; failures are ignored.
        }
    }

    @Override
    public void onRequestFailed(ConfigProvider request, IOException exception) {
        try {
            CommonMonitor commonMonitor = AutoService.getService(CommonMonitor.class);
            JSONObject params = this.buildReport(request);
            String scene = Base64Decryptor.decodeString(new byte[]{}, 38);
            commonMonitor.report(scene, params, exception);
        } catch (final Exception e) {
            // Reporting is best effort; failures are ignored.
        }

    }

    /**
     * Builds a single-entry object whose key is a decoded string and whose value is the full URL
     * text; a JSONException goes up to the callers' catch blocks.
     */
    private JSONObject buildReport(ConfigProvider request) throws JSONException {
        JSONObject result = new JSONObject();
        result.put(StringDecoder.decryptString(new byte[]{}, 186), getUrlString(request));
        return result;
    }

    /**
     * Throws NullPointerException when the request, its inner request or its url is null, and the
     * callers catch it, so no report is sent in that case.
     */
    private String getUrlString(ConfigProvider request) throws NullPointerException {
        return request.getRequest().url().toString();
    }
}
