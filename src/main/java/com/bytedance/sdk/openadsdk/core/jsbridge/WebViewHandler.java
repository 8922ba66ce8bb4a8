/*
 * Bridge handlers that control an SSWebView and its InteractView and record touch data on the ad
 * session. register adds five listeners that share the same web view and session, each fixed to an
 * action string. handle compares that string against five names to pick a branch: hide, show,
 * report visibility, store a touch point, or store a touch area. Visibility changes are posted
 * through AsyncExecutor, so they may take effect after handle has returned. Each call builds a
 * fresh result, which stays empty for unmatched actions.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.dispatch.Handler2;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.WebViewUtils;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractView;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;
import com.strings.codec.runtime.StringDecoder;

import obfuscation.strings.runtime.cipher.table.StringTable;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebViewHandler extends Handler2<JSONObject, JSONObject> {

    private SSWebView webView;
    private String action;
    private AdSession adModel;

    public WebViewHandler(SSWebView webView, String action, AdSession adModel) {
        this.webView = webView;
        this.action = action;
        this.adModel = adModel;
    }

    public static void register(Request2 request, SSWebView webView, AdSession adSession) {
        request.addListener(StringDecoder.decryptString(new byte[]{}, 71), new WebViewHandler(webView, StringTable.decode(new byte[]{}, 238), adSession));
        request.addListener(StringTable.decode(new byte[]{}, 235), new WebViewHandler(webView, StringTable.decode(new byte[]{}, 112), adSession));
        request.addListener(StringTable.decode(new byte[]{}, 127), new WebViewHandler(webView, StringTable.decode(new byte[]{}, 218), adSession));
        request.addListener(StringDecoder.decryptString(new byte[]{}, 85), new WebViewHandler(webView, StringTable.decode(new byte[]{}, 135), adSession));
        request.addListener(StringDecoder.decryptString(new byte[]{}, 251), new WebViewHandler(webView, StringDecoder.decryptString(new byte[]{}, 46), adSession));
    }

    @Nullable
    @Override
    public JSONObject handle(@NonNull JSONObject jsonObject, @NonNull InvokeContext invokeContext) throws Exception {
        JSONObject retJson = new JSONObject();
        // Hiding is posted, but the interaction view is dismissed on the calling thread, so the
        // dismissal can happen before the web view is hidden.
        if (action.equals(StringDecoder.decryptString(new byte[]{}, 201))) {
            AsyncExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    webView.setVisibility(View.GONE);
                }
            });
            InteractView interactView = adModel.getInteractionView();
            if (interactView != null) {
                interactView.dismiss();
                retJson.put(StringDecoder.decryptString(new byte[]{}, 196), true);
            } else {
                retJson.put(StringDecoder.decryptString(new byte[]{}, 13), false);
            }
        } else if (action.equals(StringDecoder.decryptString(new byte[]{}, 87))) {
            // The flag is set before the posted task runs, so it means showing was scheduled, not
            // completed. The interaction view is fetched inside the task, at run time.
            if (webView != null) {
                retJson.put(StringTable.decode(new byte[]{}, 145), true);
                AsyncExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (webView != null) {
                            webView.setVisibility(View.VISIBLE);
                        }
                        InteractView interactView = adModel.getInteractionView();
                        if (interactView != null) {
                            interactView.show();
                        }
                    }
                });
            } else {
                retJson.put(StringTable.decode(new byte[]{}, 244), false);
            }
        } else if (action.equals(StringTable.decode(new byte[]{}, 133))) {
            // Visible is encoded as 0 and not visible as 1.
            boolean visible = WebViewUtils.isViewVisible(webView, 50, 5);
            retJson.put(StringDecoder.decryptString(new byte[]{}, 136), visible ? 0 : 1);
        } else if (action.equals(StringTable.decode(new byte[]{}, 46))) {
            JSONArray positionJson = jsonObject.optJSONArray(StringTable.decode(new byte[]{}, 179));
            // Only a two-element array is accepted. optInt yields 0 for non-numeric entries, so
            // ["a", 30] stores (0, 30).
            if (positionJson != null && positionJson.length() == 2) {
                int downX = positionJson.optInt(0);
                int downY = positionJson.optInt(1);
                if (adModel != null) {
                    adModel.setTouchPoint(downX, downY);
                }
            }
        } else if (action.equals(StringTable.decode(new byte[]{}, 111))) {
            // Each corner is parsed on its own. A corner whose array is missing or not two
            // elements long is passed to setTouchArea as Integer.MAX_VALUE for both of its
            // coordinates.
            int minX = Integer.MAX_VALUE, maxX = Integer.MAX_VALUE;
            int minY = Integer.MAX_VALUE, maxY = Integer.MAX_VALUE;

            JSONArray leftTopPositionJson = jsonObject.optJSONArray(StringDecoder.decryptString(new byte[]{}, 159));
            JSONArray rightBottomPositionJson = jsonObject.optJSONArray(StringDecoder.decryptString(new byte[]{}, 186));
            if (leftTopPositionJson != null && leftTopPositionJson.length() == 2) {
                minX = leftTopPositionJson.optInt(0);
                minY = leftTopPositionJson.optInt(1);
            }
            if (rightBottomPositionJson != null && rightBottomPositionJson.length() == 2) {
                maxX = rightBottomPositionJson.optInt(0);
                maxY = rightBottomPositionJson.optInt(1);
            }
            // The session is null-checked here, unlike in the hide and show branches.
            if (adModel != null) {
                adModel.setTouchArea(minX, minY, maxX, maxY);
            }
        }
        return retJson;
    }
}
