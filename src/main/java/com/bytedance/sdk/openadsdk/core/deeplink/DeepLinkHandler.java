/*
 * Opens an ad's deep link for the material returned by the model's getAdRewardPlayer. tryOpen
 * picks a path from the material's type. Through tryDeepLink it either hands the work to
 * AdSdkCheckHelper or asks SdkContext for a link. The reply reaches a ResultCallback, whose
 * success path opens the URL as an Intent through openIntent or, on the helper path, passes a
 * target to AdSdkCheckHelper.loadAd. Setter values are read when the callbacks run, not when
 * tryOpen is called, and a shared toast field is shown from an AsyncExecutor task and cancelled on
 * each outcome.
 */
package com.bytedance.sdk.openadsdk.core.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.ActivityUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.ToastHelper;
import com.bytedance.sdk.openadsdk.core.AdLoader;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.MaterialInfo;
import com.bytedance.sdk.openadsdk.core.report2.AdEventReporter2;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.util.AdTypeChecker;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;

import java.util.HashMap;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class DeepLinkHandler {

    private final AdModel adModel;
    private final Context context;

    /**
     * Used as the event tag in openIntent only when AdTypeChecker.shouldUseFallbackUrl(adModel)
     * holds, and always forwarded to loadAd on the helper path.
     */
    private String fallbackUrl;
    /**
     * Written by the task in showToastOnUi and read by the callbacks to cancel it; each new toast
     * cancels the one before it.
     */
    private Toast toast;
    /**
     * Gates the type-1 path in tryOpen and is forwarded to loadAd.
     */
    private boolean showToast;
    /**
     * Turned into an event tag by AdUtils.getSdkTypeName in openIntent when the fallback tag is
     * not used.
     */
    private int sourceType;

    /**
     * Cached on the first tryOpen call and never re-read once non-null, while tryDeepLink reads
     * the model's player material afresh each time.
     */
    private MaterialInfo deepLinkInfo;

    /**
     * Static and volatile, so one value is shared by all instances and a write on one thread is
     * seen by reads on others; only setEnabled and isEnabled touch it here.
     */
    private static volatile boolean enabled;

    public DeepLinkHandler(AdModel adModel, Context context) {
        this.adModel = adModel;
        this.context = context;
    }

    public DeepLinkHandler setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
        return this;
    }

    public DeepLinkHandler setShowToast(boolean showToast) {
        this.showToast = showToast;
        return this;
    }

    public DeepLinkHandler setSourceType(int sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    // Returns 0 when the link cannot be opened, 1 when it is not handled here, 2 when a request was started.
    private int tryDeepLink(Listener listener) {
        if (this.adModel == null) {
            return 0;
        }

        MaterialInfo playerMaterial = this.adModel.getAdRewardPlayer();
        if (playerMaterial == null) {
            return 0;
        }

        // Only a count of exactly 1 goes on; for example, a count of 0 or 2 returns 1, which lets
        // tryOpen fall back to the timed request.
        if (playerMaterial.getCount() != 1) {
            return 1;
        }

        // An unsupported helper also yields 1 rather than 0, which keeps the fallback open.
        if (!AdSdkCheckHelper
                .getInstance()
                .isSupported()) {
            return 1;
        }

        // An empty description is a hard stop (0), checked only after the two soft cases above.
        if (TextUtils.isEmpty(playerMaterial.getDesc())) {
            return 0;
        }

        requestDeepLinkAd(listener, playerMaterial);
        return 2;
    }

    private void requestDeepLinkAd(Listener listener, MaterialInfo materialInfo) {
        showToastOnUi();

        // The toast passed here is the field's value at this moment, and showToastOnUi assigns the
        // field later from its task. The stored toast may therefore be an earlier one or null, so
        // onSuccess reads the field again through getToast.
        ResultCallback callback = new ResultCallback(listener, materialInfo, toast) {
            @Override
            public void onSuccess(JSONObject json) {
                // This override replaces ResultCallback.onSuccess, so no Intent is opened on this
                // path; the reply's target and extra go to AdSdkCheckHelper.loadAd instead.
                String target = json.optString(Base64Decryptor.decodeString(new byte[]{}, 9));
                String extra = json.optString(Base64Decryptor.decodeString(new byte[]{}, 203));
                // A missing target is routed to onError with code 605, which resets the material's
                // sort order to 0 and reports failure to the listener.
                if (TextUtils.isEmpty(target)) {
                    onError(605, Base64Decryptor.decodeString(new byte[]{}, 45));
                    return;
                }
                if (getToast(DeepLinkHandler.this) != null) {
                    getToast(DeepLinkHandler.this).cancel();
                }
                AdSdkCheckHelper
                        .getInstance()
                        .loadAd(getAdModel(DeepLinkHandler.this), target, extra, listener,
                                getFallbackUrl(DeepLinkHandler.this), isShowToast(DeepLinkHandler.this));
            }
        };

        SdkContext
                .getInstance()
                .requestAd(materialInfo, adModel.getAdSlotId(), adModel.getLandingPageUrl(), callback, 1, 2000L);
    }

    /**
     * Same request as requestDeepLinkAd but with 2 in place of 1, a caller-given timeout and the
     * plain ResultCallback, whose success opens the returned URL directly.
     */
    private void requestDeepLinkWithTimeout(Listener listener,
            MaterialInfo materialInfo,
            long timeoutMs) {
        showToastOnUi();
        ResultCallback callback = new ResultCallback(listener, materialInfo, toast);

        SdkContext
                .getInstance()
                .requestAd(materialInfo, adModel.getAdSlotId(), adModel.getLandingPageUrl(), callback, 2, timeoutMs);
    }

    public boolean tryOpen(Listener listener) {
        if (deepLinkInfo == null) {
            deepLinkInfo = adModel != null ? adModel.getAdRewardPlayer() : null;
        }
        if (deepLinkInfo == null) {
            return false;
        }

        int type = deepLinkInfo.getType();

        // Type 1 is used only when showToast is set. With a page URL present, it returns true only
        // if tryDeepLink started the helper request (2); with no page URL, it returns true without
        // a request.
        if (type == 1) {
            if (showToast) {
                if (!TextUtils.isEmpty(deepLinkInfo.getPageUrl()) && tryDeepLink(listener) != 2) {
                    return false;
                }
                return true;
            }
            return false;
        }
        // Any type other than 1 or 2 is not handled here.
        if (type != 2) {
            return false;
        }

        // Type 2 tries the helper first: 0 stops, 2 means the helper request is under way, and 1
        // falls through to the timed request, which also needs a non-empty name.
        int handledBySdk = tryDeepLink(listener);
        if (handledBySdk == 0) {
            return false;
        }

        if (handledBySdk == 2) {
            return true;
        }

        if (TextUtils.isEmpty(deepLinkInfo.getName())) {
            return false;
        }

        requestDeepLinkWithTimeout(listener, deepLinkInfo, 2000L);
        return true;
    }

    /**
     * Reached from ResultCallback.onSuccess through openLinkFor, with the URL taken from the
     * reply.
     */
    private void openIntent(String urlString, MaterialInfo materialInfo, Listener listener) {
        if (toast != null) {
            toast.cancel();
        }
        Uri uri = Uri.parse(urlString);
        Intent intent = new Intent(StringDecoder.decryptString(new byte[]{}, 221));
        intent.setData(uri);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), which is needed to start an
        // activity from a Context that is not an Activity.
        intent.addFlags(268435456);

        // Tag for all three reports below: fallbackUrl when the checker says so, otherwise the
        // name for sourceType.
        String eventTag = AdTypeChecker.shouldUseFallbackUrl(adModel)
                ? fallbackUrl
                : AdUtils.getSdkTypeName(sourceType);

        ActivityUtils.IntentCallback intentCallback = new ActivityUtils.IntentCallback() {
            @Override
            public void onSuccess() {
                // The sort order is set to 1 here and to 0 on every failure path in this class.
                materialInfo.setSortOrder(1);
                AdReporter.reportError(getAdModel(DeepLinkHandler.this), eventTag, StringDecoder.decryptString(new byte[]{}, 230), null);
                HashMap<String, Object> param = new HashMap<>();
                param.put(StringDecoder.decryptString(new byte[]{}, 191), Base64Decryptor.decodeString(new byte[]{}, 136));
                AdReporter.reportMapWithAdInfo(getAdModel(DeepLinkHandler.this), eventTag, Base64Decryptor.decodeString(new byte[]{}, 250), param);
                AdEventReporter2.getInstance().reportAdAsync(getAdModel(DeepLinkHandler.this), eventTag, false);
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(Throwable exception) {
                materialInfo.setSortOrder(0);
                if (listener != null) {
                    listener.onFailure();
                }
            }
        };

        // The flag comes only from comparing two encoded constants and does not depend on this
        // handler's state; it is passed as startActivity's last argument.
        boolean isSchemeCheckEnabled = TextUtils.equals(StringDecoder.decryptString(new byte[]{}, 222),
                StringDecoder.decryptString(new byte[]{}, 217));
        ActivityUtils.startActivity(context, intent, intentCallback, isSchemeCheckEnabled);
    }

    /**
     * Runs through AsyncExecutor, so the toast field may be assigned after this method returns;
     * any exception while building or showing the toast is logged, not thrown.
     */
    private void showToastOnUi() {
        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (toast != null) {
                        toast.cancel();
                    }
                    toast = ToastHelper
                            .makeToast(context, Base64Decryptor.decodeString(new byte[]{}, 112), Toast.LENGTH_LONG, Gravity.CENTER, 0, 0);
                    toast.show();
                } catch (Throwable th) {
                    Logger2
                            .logMessage(new StringBuilder(StringDecoder.decryptString(new byte[]{}, 177))
                                    .append(th.getMessage())
                                    .toString());
                }
            }
        });
    }

    /**
     * These static accessors, with openLinkFor, let the anonymous and inner classes reach private
     * state by taking the handler as an explicit argument.
     */
    public static Context getContext(DeepLinkHandler link) {
        return link.context;
    }

    public static String getFallbackUrl(DeepLinkHandler link) {
        return link.fallbackUrl;
    }

    public static boolean isShowToast(DeepLinkHandler link) {
        return link.showToast;
    }

    public static AdModel getAdModel(DeepLinkHandler link) {
        return link.adModel;
    }

    public static Toast getToast(DeepLinkHandler link) {
        return link.toast;
    }

    public static Toast setToast(DeepLinkHandler link, Toast toast) {
        return link.toast = toast;
    }

    public static void openLinkFor(DeepLinkHandler link, String urlString, MaterialInfo materialInfo, Listener listener) {
        link.openIntent(urlString, materialInfo, listener);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean allow) {
        enabled = allow;
    }

    /**
     * Told the outcome of openIntent and of ResultCallback errors; on the helper path, this
     * listener is passed on to loadAd.
     */
    public static interface Listener {

        void onSuccess();

        void onFailure();
    }

    /**
     * A non-static inner class, so it can call openLinkFor with DeepLinkHandler.this; it keeps its
     * own reference to the toast taken at construction.
     */
    public class ResultCallback implements AdLoader.NetworkCallback<JSONObject> {

        private final Listener listener;
        private final MaterialInfo info;
        private final Toast toast;

        public ResultCallback(Listener listener, MaterialInfo info, Toast toast) {
            this.listener = listener;
            this.info = info;
            this.toast = toast;
        }

        /**
         * Also reached from both success paths with code 605 when the reply lacks the needed
         * value.
         */
        @Override
        public void onError(int resultCode, String resultMessage) {
            Logger2.logInfo(Base64Decryptor.decodeString(new byte[]{}, 20), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 241))
                    .append(resultCode)
                    .append(Base64Decryptor.decodeString(new byte[]{}, 12))
                    .append(resultMessage)
                    .toString());
            info.setSortOrder(0);

            if (toast != null) {
                toast.cancel();
            }
            if (listener != null) {
                listener.onFailure();
            }
        }

        @Override
        public void onSuccess(JSONObject json) {
            // A non-empty URL from the reply is opened as an Intent, and an empty one becomes
            // error 605.
            String url = json.optString(Base64Decryptor.decodeString(new byte[]{}, 107));
            if (!TextUtils.isEmpty(url)) {
                openLinkFor(DeepLinkHandler.this, url, info, listener);
            } else {
                onError(605, StringDecoder.decryptString(new byte[]{}, 212));
            }
        }
    }
}
