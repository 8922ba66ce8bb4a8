/*
 * Opens an ad's deep link on click and reports whether it worked. handle runs handleAdClick, which
 * reads the link from the ReportInfo title and, for interaction type 3, launches it through
 * openDeepLink. A throw during launch reports failure at once, while a clean launch starts a
 * three-second timer whose finish reports the result. adData and pageUrl are read by both the type
 * check and the report, so setAdData and setPageUrl should run before handle.
 */
package com.bytedance.sdk.openadsdk.core.ad.request.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.ActivityUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.ad.request.action.ActionHandler;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.ReportInfo;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;

import java.util.Map;

import app.crypto.Base64Decryptor;

public class DeepLinkHandler implements ActionHandler {

    private Context context;
    private AdModel adData;
    private ReportInfo adObject;
    private String pageUrl;

    public DeepLinkHandler(ReportInfo adObject, Context context) {
        this.adObject = adObject;
        this.context = context;
    }

    // Reports the outcome once the three-second timer has run out.
    private void startCountdown() {
        // The interval equals the total and onTick is empty, so the only work happens in onFinish,
        // once, three seconds after start.
        CountDownTimer successChecker = new CountDownTimer(3000, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // A missing config manager counts as success; only one that exists and is not
                // ready reports failure.
                if (AdSdkManager.getConfigManager() != null && !AdSdkManager.getConfigManager().isReady()) {
                    reportResult(false);
                } else {
                    reportResult(true);
                }
            }
        };

        successChecker.start();
    }

    public void setAdData(AdModel info) {
        this.adData = info;
    }

    /**
     * Returns false for a null context; otherwise true once startActivity returns, and false if
     * parsing, building the intent or starting it throws anything.
     */
    public boolean openDeepLink(String uri) {
        boolean deepLinkSuccess = false;
        if (context == null) {
            return false;
        }

        try {
            Uri deepLinkUri = Uri.parse(uri);
            Intent intent = new Intent(Base64Decryptor.decodeString(new byte[]{}, 37));
            intent.setData(deepLinkUri);
            // NEW_TASK lets the activity start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Base64Decryptor.decodeString(new byte[]{}, 143), uri);
            ActivityUtils.startActivity(context, intent, TextUtils.equals(Base64Decryptor.decodeString(new byte[]{}, 16), Base64Decryptor.decodeString(new byte[]{}, 154)));
            deepLinkSuccess = true;
        } catch (Throwable ignored) {
        }

        return deepLinkSuccess;
    }

    public void setPageUrl(String url) {
        pageUrl = url;
    }

    @Override
    public boolean handle(Map<String, Object> params) {
        return handleAdClick();
    }

    private boolean handleAdClick() {
        if (adObject == null) {
            return false;
        }

        String deepLink = adObject.getTitle();
        int interactionType = AdUtils.getInteractionType(adData);
        // Other interaction types, or an empty link, return false without reporting anything.
        if (interactionType == 3 && !TextUtils.isEmpty(deepLink)) {
            boolean isSuccess = openDeepLink(deepLink);
            if (isSuccess) {
                startCountdown();
            } else {
                reportResult(false);
            }

            // The return reflects only the launch, not the later timer outcome.
            return isSuccess;
        }
        return false;
    }

    private void reportResult(boolean isSuccess) {
        if (isSuccess) {
            AdReporter.reportStringEvent(adData, pageUrl, Base64Decryptor.decodeString(new byte[]{}, 174));
        } else {
            AdReporter.reportStringEvent(adData, pageUrl, StringDecoder.decryptString(new byte[]{}, 158));
        }
    }

}
