/*
 * Answers a bridge request with the display cutout's safe insets for the activity that hosts an ad
 * session, plus the ad model's preloaded flag. execute calls buildSafeAreaInsets. That method
 * follows the weakly held session to its context, window, decor view and root window insets, and
 * returns null at the first missing link. The insets object is added only when present, so the
 * reply may hold just the flag, or be empty when both are missing.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.Handler2;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.config.AdModel;

import java.lang.ref.WeakReference;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the safe insets of the display cutout of the ad's activity.
 */
public class SafeAreaHandler extends Handler2<JSONObject, JSONObject> {
    private WeakReference<AdSession> adRef;
    private AdModel adInfo;
    public SafeAreaHandler(AdSession ad, AdModel adInfo) {
        adRef = new WeakReference<>(ad);
        this.adInfo = adInfo;
    }

    /**
     * Returns null instead of throwing for each missing link. It also returns null when the
     * context is not an Activity or the device runs below API 28, where DisplayCutout does not
     * exist.
     */
    private JSONObject buildSafeAreaInsets() {
        if (adRef == null) {
            return null;
        }
        AdSession ad = adRef.get();
        if (ad == null) {
            return null;
        }
        Context context = ad.getContext();
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            Window window = ((Activity)context).getWindow();
            if (window == null) {
                return null;
            }
            View view = window.getDecorView();
            if (view == null) {
                return null;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // getRootWindowInsets is null until the decor view is attached, so a call made
                // before the window is shown gets no insets.
                WindowInsets insets = view.getRootWindowInsets();
                if (insets == null) {
                    return null;
                }
                // A screen without a cutout yields no DisplayCutout here, and the reply then
                // carries no insets.
                DisplayCutout cutout = insets.getDisplayCutout();
                if (cutout == null) {
                    return null;
                }
                try {
                    JSONObject json = new JSONObject();
                    // The four values are the safe insets in pixels for each edge. For example, a
                    // top notch might give a top value of 80 and zeros elsewhere.
                    json.put(Base64Decryptor.decodeString(new byte[]{}, 155), cutout.getSafeInsetTop());
                    json.put(Base64Decryptor.decodeString(new byte[]{}, 149), cutout.getSafeInsetBottom());
                    json.put(Base64Decryptor.decodeString(new byte[]{}, 96), cutout.getSafeInsetLeft());
                    json.put(StringDecoder.decryptString(new byte[]{}, 50), cutout.getSafeInsetRight());
                    return json;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }


        return null;
    }

    @Override
    public JSONObject execute(JSONObject jsonObject, InvokeContext context) throws Exception {
        JSONObject result = new JSONObject();
        JSONObject insets = buildSafeAreaInsets();
        // putOpt skips a null value, so missing insets leave the key out instead of storing null.
        result.putOpt(Base64Decryptor.decodeString(new byte[]{}, 35), insets);

        if (adInfo != null) {
            result.put(StringDecoder.decryptString(new byte[]{}, 254), adInfo.isPreloaded());
        }

        return result;
    }

    /**
     * The argument order differs from the constructor's: the model comes before the session here.
     */
    public static void register(Request2 request, AdModel adInfo, AdSession ad) {
        request.addListener(Base64Decryptor.decodeString(new byte[]{}, 239), new SafeAreaHandler(ad, adInfo));
    }
}
