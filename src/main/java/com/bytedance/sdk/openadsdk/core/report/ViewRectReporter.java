/*
 * Relays view rectangle and status data for one ad between the SDK's reporting and a
 * ReportCallback. Most methods are gated on AdStyleConfig.isVersionSupported and do nothing
 * without a callback. fetchRectJson caches the callback's rectangle JSON in resultJson. reportRect
 * later sends resultJson together with the RectProvider's measurements, so fetchRectJson must run
 * first for resultJson to hold data.
 */
package com.bytedance.sdk.openadsdk.core.report;

import android.content.Context;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdStyleConfig;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractUtils;
import com.bytedance.sdk.openadsdk.bridge.view.rect.callback.ReportCallback;

import java.util.HashMap;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewRectReporter {
    /**
     * Captured once when the reporter is constructed.
     */
    private final Context context = SdkContext.getContext();
    private AdModel adInfo;

    /**
     * Stays null until fetchRectJson gets a result from a callback, and is sent as is by
     * reportRect.
     */
    private JSONObject resultJson;
    private RectProvider rectProvider;
    private ReportCallback callback;

    public ViewRectReporter(AdModel adModel) {
        this.adInfo = adModel;
    }

    public Context getContext() {
        return context;
    }

    public void notifyShown() {
        if (!AdStyleConfig.isVersionSupported()) {
            return;
        }
        Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 195), Base64Decryptor.decodeString(new byte[]{}, 39));
        if (callback != null) {
            callback.onShow();
        }
    }

    /**
     * Returns a fresh empty object when the version is unsupported or no callback is set. Whatever
     * the callback returns, including null, is both returned and cached. If the callback throws,
     * the empty object is returned and resultJson keeps its earlier value.
     */
    public JSONObject fetchRectJson() {
        JSONObject object = new JSONObject();
        if (!AdStyleConfig.isVersionSupported()) {
            return object;
        }
        try {
            if (callback != null) {
                object = callback.getRectJson();
                resultJson = object;
            }
        } catch (Exception e) {
            Logger2.error(StringDecoder.decryptString(new byte[]{}, 162), e.getMessage());
        }
        return object;
    }

    public void setCallback(ReportCallback callback) {
        this.callback = callback;
    }

    public void setRectProvider(RectProvider rectProvider) {
        this.rectProvider = rectProvider;
    }

    public AdModel getAdInfo() {
        return adInfo;
    }

    /**
     * Unlike the other methods this has no version gate. The refresh interval is sent as a string;
     * if the put fails, the callback still receives the object.
     */
    public void reportAdStatus(AdModel adModel) {
        if (callback != null) {
            JSONObject object = new JSONObject();
            try {
                object.put(Base64Decryptor.decodeString(new byte[]{}, 131), String.valueOf(AdStyleConfig.getRefreshInterval(adModel)));
            } catch (JSONException e) {
                Logger2.logThrowable(e);
            }
            callback.updateStatus(object);
        }
    }


    /**
     * With fromViewRectManager true, the timestamp extras go straight to reportDirect. Otherwise
     * an interaction of type 2 is reported first, carrying the cached rect JSON and the provider's
     * max rect, exceed-area rate and actual rect, and then reportAfterEvent is called. That path
     * needs setRectProvider to have been called.
     */
    public void reportRect(boolean fromViewRectManager, JSONObject timeStampExt) {
        if (!AdStyleConfig.isVersionSupported()) {
            return;
        }
        Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 81), Base64Decryptor.decodeString(new byte[]{}, 42) + fromViewRectManager);
        if (callback != null) {
            if (fromViewRectManager) {
                callback.reportDirect(timeStampExt);
            } else {
                HashMap<String, Object> extras = new HashMap<>();
                extras.put(Base64Decryptor.decodeString(new byte[]{}, 129), 0);
                extras.put(StringDecoder.decryptString(new byte[]{}, 106), resultJson);
                extras.put(Base64Decryptor.decodeString(new byte[]{}, 247), rectProvider.getMaxRectJson());
                extras.put(StringDecoder.decryptString(new byte[]{}, 46), rectProvider.getExceedAreaRate());
                extras.put(Base64Decryptor.decodeString(new byte[]{}, 197), rectProvider.getActualRectJson());
                String sizeKey = AdStyleConfig.getSizeKey(adInfo);
                InteractUtils.reportInteract(adInfo, false, sizeKey, 2, extras);
                callback.reportAfterEvent(timeStampExt);
            }
        }
    }

    /**
     * Static and independent of any instance or callback: both cover rates go into the JSON as
     * floats and are reported with the caller's reportType. If a put throws, the object is still
     * reported with whatever keys were added before the failure.
     */
    public static void reportExposureRatio(AdModel adInfo, float originCoverRate, float dynamicCoverRate, int reportType) {
        JSONObject extras = new JSONObject();
        try {
            extras.put(Base64Decryptor.decodeString(new byte[]{}, 190), 0);
            extras.put(StringDecoder.decryptString(new byte[]{}, 232), originCoverRate);
            extras.put(Base64Decryptor.decodeString(new byte[]{}, 6), dynamicCoverRate);
        } catch (Exception e) {
            Logger2.debug(StringDecoder.decryptString(new byte[]{}, 60), StringDecoder.decryptString(new byte[]{}, 91) + e.getMessage());
        }
        String sizeKey = AdStyleConfig.getSizeKey(adInfo);
        InteractUtils.reportInteractWithJson(adInfo, false, sizeKey, reportType, extras);
    }


}
