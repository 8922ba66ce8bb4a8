/*
 * Turns touch blocking on a web view on or off from a bridge request, and reports whether this
 * worked. The view is held weakly. execute reads a boolean flag and applies it through
 * setIsPreventTouchEvent if the view still exists. It answers true under one decoded key when the
 * flag was applied, and false under another decoded key when the view is gone or a step throws.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.Handler2;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.component.widget.SSWebView;

import java.lang.ref.WeakReference;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * Request-handler for preventing browser's touch events.
 *
 * <p> Receives one boolean parameter that is passed to the web view.
 *
 */
public class TouchPreventHandler extends Handler2 <JSONObject, JSONObject> {
    private WeakReference<SSWebView> webViewRef;

    public TouchPreventHandler(SSWebView webView){
        this.webViewRef = new WeakReference<>(webView);
    }

    @Override
    public JSONObject execute(JSONObject params, InvokeContext context) throws Exception {
        JSONObject response = new JSONObject();
        try {
            // A missing or non-boolean parameter reads as false, which turns touch blocking off.
            boolean isForceDisable = params.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 134),false);
            SSWebView webView = webViewRef.get();
            if(webView != null){
                webView.setIsPreventTouchEvent(isForceDisable);
                response.put(Base64Decryptor.decodeString(new byte[]{}, 170),true);
            }else {
                response.put(StringDecoder.decryptString(new byte[]{}, 0), false);
            }
        } catch (Throwable throwable) {
            // Catching Throwable turns a failure in the web view call into a false reply instead
            // of an error. A null params object also ends up here.
            response.put(Base64Decryptor.decodeString(new byte[]{}, 38), false);
        }
        return response;
    }

    /**
     * Register a touch-prevent listener to the given request.
     *
     * @param request  Request
     * @param webView  SSWebView
     */
    public static void register(Request2 request, SSWebView webView) {
        request.addListener(StringDecoder.decryptString(new byte[]{}, 248),new TouchPreventHandler(webView));
    }
}
