/*
 * Launches the ad's URL with params as an external activity 50 ms after openUrl is called, using
 * the SDK handler, then reports the result. The url field, set through the chainable setUrl, is
 * passed only to the reporters as a label. The launched URI is read from the AdModel. After the
 * launch, one success or failure event is sent, then a map event with one extra entry, then an
 * asynchronous ad report.
 */
package com.bytedance.sdk.openadsdk.core.live.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.ActivityUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.report2.AdEventReporter2;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;

import java.util.HashMap;

import app.crypto.Base64Decryptor;

public class DeepLinkOpener {
    /**
     * Starts as an empty string, so reports carry "" unless setUrl was called first.
     */
    private String url = "";

    /**
     * Static accessor that the inner Runnable uses through DeepLinkOpener.this.
     */
    public static String getUrl(DeepLinkOpener opener) {
        return opener.url;
    }

    public DeepLinkOpener setUrl(String url) {
        this.url = url;
        return this;
    }

    public void openUrl(final Context context, final AdModel adContext) {
        // These checks run before posting. The Runnable reads the URL again from the AdModel when
        // it fires.
        if (adContext == null || adContext.getAdVideoInfo() == null) {
            return;
        }
        if(TextUtils.isEmpty(adContext.getAdVideoInfo().getUrlWithParams())){
            return;
        }

        // The Runnable keeps context and adContext alive until it runs, 50 ms later.
        AdSettings.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent(StringDecoder.decryptString(new byte[0], 249));
                    intent.setData(Uri.parse(adContext.getAdVideoInfo().getUrlWithParams()));
                    // Needed so the intent can start an activity from a context that is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Compares two decoded constants, so the flag does not depend on the ad or the
                    // URL.
                    boolean startFlag = TextUtils.equals(StringDecoder.decryptString(new byte[0], 175), StringDecoder.decryptString(new byte[0], 30));
                    // The returned boolean only chooses which event name is reported. Later
                    // reports are sent in both cases.
                    if (ActivityUtils.startActivity(context, intent, null, startFlag)) {
                        //调起成功
                        AdReporter.reportError(adContext, getUrl(DeepLinkOpener.this),
                                StringDecoder.decryptString(new byte[0], 93),
                                null);
                    } else {
                        //调起失败
                        AdReporter.reportError(adContext, getUrl(DeepLinkOpener.this),
                                StringDecoder.decryptString(new byte[0], 211),
                                null);
                    }
                    HashMap<String, Object> extraMessage = new HashMap<>();
                    extraMessage.put(Base64Decryptor.decodeString(new byte[0], 53),
                            StringDecoder.decryptString(new byte[0], 153));
                    AdReporter.reportMapWithAdInfo(adContext, getUrl(DeepLinkOpener.this),
                            Base64Decryptor.decodeString(new byte[0], 151),
                            extraMessage);
                    AdEventReporter2.getInstance().reportAdAsync(adContext, getUrl(DeepLinkOpener.this),
                            false);
                } catch (Throwable ex) {
                    Logger2.logThrowable(ex);
                }
            }
        }, 50L);
    }
}
