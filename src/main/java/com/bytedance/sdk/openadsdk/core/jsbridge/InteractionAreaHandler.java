/*
 * Compares the interaction area an InteractView estimates with an ad area reported over the
 * bridge. register adds two listeners that share the same AdModel and AdSession, and each is fixed
 * to a different action string that selects a branch in handle. One branch returns the view's
 * estimated area info. The other stores the reported area on the view and reads the estimate back.
 * It then either sets a merged area with a weight or clears and resets the area, and reports one
 * status to the session whenever a view exists.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.dispatch.Handler2;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.ScreenRect;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractView;
import com.strings.codec.runtime.StringDecoder;

import obfuscation.strings.runtime.cipher.table.StringTable;

import org.json.JSONArray;
import org.json.JSONObject;

public class InteractionAreaHandler extends Handler2<JSONObject, JSONObject> {

    private AdModel interactionInfo;
    private AdSession adModel;
    /**
     * Set once at registration and compared on every call to decide which branch handle runs.
     */
    private String action;

    public InteractionAreaHandler(AdModel interactionInfo, AdSession adSession, String action) {
        this.interactionInfo = interactionInfo;
        this.adModel = adSession;
        this.action = action;
    }

    public static void register(Request2 request, AdModel interactionInfo, AdSession adSession) {
        request.addListener(StringDecoder.decryptString(new byte[]{}, 135), new InteractionAreaHandler(interactionInfo, adSession, StringDecoder.decryptString(new byte[]{}, 118)));
        request.addListener(StringTable.decode(new byte[]{}, 133), new InteractionAreaHandler(interactionInfo, adSession, StringDecoder.decryptString(new byte[]{}, 10)));
    }

    @Nullable
    @Override
    public JSONObject handle(@NonNull JSONObject jsonObject, @NonNull InvokeContext invokeContext) throws Exception {
        // The view is fetched again on every call and may be null, so each branch checks it before
        // use.
        InteractView interactView = adModel.getInteractionView();
        // Returns the view's estimate directly. If there is no view, control falls through to the
        // final null return.
        if (action.equals(StringTable.decode(new byte[]{}, 189))) {
            if (interactView != null) {
                return interactView.getEstimatedInteractionAreaInfo();
            }
        } else if (action.equals(StringDecoder.decryptString(new byte[]{}, 16))) {
            // Only the first element of the reported array is used. A missing or empty array
            // leaves adArea null.
            JSONArray adArray = jsonObject.optJSONArray(StringTable.decode(new byte[]{}, 169));
            ScreenRect adArea = null;
            ScreenRect handledArea = null;

            if (adArray != null && adArray.length() > 0) {
                JSONObject adAreaObj = adArray.getJSONObject(0);
                if (adAreaObj != null) {
                    adArea = ScreenRect.fromJson(adAreaObj);
                    if (interactView != null) {
                        // The reported area is handed to the view first, so the estimate read back
                        // into handledArea is taken after the view has received it.
                        interactView.setEasyPlayInteractionAreaInfo(adArea);
                        handledArea = ScreenRect.fromJson(interactView.getEstimatedInteractionAreaInfo());
                    }
                }
            }

            // No estimate was obtained. This happens when there is no view, no usable array entry,
            // or the estimate does not parse. If a view exists, it gets the union of null and
            // adArea with weight 1.
            if (handledArea == null) {
                if (interactView != null) {
                    ScreenRect interactionArea = ScreenRect.union(null, adArea);
                    interactView.setInteractionArea(interactionArea, 1);
                    adModel.reportStatus(StringTable.decode(new byte[]{}, 251), null);
                }
            } else if (adArea == null) {
                // 主动抛弃交互区域
                interactView.setInteractionArea(null, -1);
                interactView.reset();
                adModel.reportStatus(StringDecoder.decryptString(new byte[]{}, 180), null);
            } else {
                // Each area is width times height. A zero estimate keeps the union with weight 1,
                // and a zero reported area discards the interaction area.
                double intersectionArea = ScreenRect.intersectionArea(handledArea, adArea);
                double totalAdArea = adArea.width * adArea.height;
                double estimatedArea = handledArea.width * handledArea.height;
                if (estimatedArea == 0) {
                    ScreenRect interactionArea = ScreenRect.union(handledArea, adArea);
                    interactView.setInteractionArea(interactionArea, 1);
                    adModel.reportStatus(StringDecoder.decryptString(new byte[]{}, 37), null);
                } else if (totalAdArea == 0) {
                    interactView.setInteractionArea(null, -1);
                    interactView.reset();
                    adModel.reportStatus(StringDecoder.decryptString(new byte[]{}, 141), null);
                } else {
                    boolean isValidInteractionArea = true;
                    // The ratio is measured against the reported area, not the estimate. For a
                    // reported area of 100x100 = 10000, an overlap of 8500 gives 0.85 and is kept.
                    // An overlap of 7900 gives 0.79 and is discarded.
                    double intersectionRatio = intersectionArea / totalAdArea;
                    if (intersectionRatio < 0.80) {
                        isValidInteractionArea = false;
                    }
                    // Logs the estimated, reported and overlap areas and the ratio before the keep
                    // or discard decision.
                    Logger2.d(StringTable.decode(new byte[]{}, 34), StringDecoder.decryptString(new byte[]{}, 142) + estimatedArea + StringDecoder.decryptString(new byte[]{}, 171) + totalAdArea + StringDecoder.decryptString(new byte[]{}, 82) + intersectionArea + StringTable.decode(new byte[]{}, 196) + intersectionRatio);
                    if (!isValidInteractionArea) {
                        // 主动抛弃交互区域
                        interactView.setInteractionArea(null, -1);
                        interactView.reset();
                        adModel.reportStatus(StringDecoder.decryptString(new byte[]{}, 136), null);
                    } else {
                        // The weight is the overlap's relative excess over the estimate. With an
                        // estimate of 5000 and an overlap of 8500, it is (8500-5000)/5000 = 0.7.
                        // It is negative when the overlap is smaller than the estimate.
                        // estimatedArea is non-zero here because the zero case was taken above.
                        double estimatedValueBonus = (intersectionArea - estimatedArea) / estimatedArea;
                        ScreenRect interactionArea = ScreenRect.union(handledArea, adArea);
                        interactView.setInteractionArea(interactionArea, estimatedValueBonus);
                        adModel.reportStatus(StringTable.decode(new byte[]{}, 156), null);
                    }
                }
            }
        }
        return null;
    }
}
