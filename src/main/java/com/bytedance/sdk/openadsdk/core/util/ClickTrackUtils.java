/*
 * Builds a click-tracking URL for an ad and passes it to the SDK's track sender. It reads a type
 * value and a URL template from the ad's track config. It then fills macros in the template with
 * the click value, optional URLs and a value from the landing-page cache. Each entry point has a
 * plain form and an Async form, and the Async form moves the work to a background task only when
 * it is called on the main thread. Any failure while building or sending is swallowed, so callers
 * never get a signal back.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache2.CacheLoader;
import com.bytedance.sdk.openadsdk.core.config.AdModel;

import java.net.URL;
import java.net.URLEncoder;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class ClickTrackUtils {

    /**
     * Returns without sending unless the config holds a type entry whose text parses to 2 and a
     * non-empty URL template. A type that is not an integer throws, and the catch swallows it.
     */
    private static void sendTrackUrlInternal(final AdModel ad, final Double clickValue) {
        if (ad == null || ad.getTrackConfig() == null) {
            return;
        }

        try {
            Object typeValue = ad.getTrackConfig()
                    .get(Base64Decryptor.decodeString(new byte[] {}, 148));
            if (typeValue == null || Integer.parseInt(typeValue.toString()) != 2) {
                return;
            }
            String trackUrl = (String) ad.getTrackConfig()
                    .get(StringDecoder.decryptString(new byte[] {}, 67));
            if (TextUtils.isEmpty(trackUrl)) {
                return;
            }
            // A null clickValue leaves its macro in place. Otherwise the value is formatted by
            // String.valueOf, so 1.5 gives "1.5" and 2 gives "2.0".
            if (clickValue != null) {
                String valueMacro = StringDecoder.decryptString(new byte[] {}, 111);
                trackUrl = trackUrl.replace(valueMacro, String.valueOf(clickValue));
            }

            trackUrl = replaceUrlMacro(ad, trackUrl, Base64Decryptor.decodeString(new byte[] {}, 52));
            SdkContext.getTrackSender().sendTrackUrl(trackUrl);
        } catch (Throwable ignored) {
        }
    }

    public static void sendTrackUrl(AdModel ad, Double clickValue) {
        sendTrackUrlInternal(ad, clickValue);
    }

    /**
     * Comparing the loopers detects the main thread. There the cache lookup and send run through
     * TaskExecutor, while on any other thread they run inline and block the caller.
     */
    public static void sendTrackUrlAsync(final AdModel ad, final Double clickValue) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            TaskExecutor.execute(new NamedRunnable(StringDecoder.decryptString(new byte[] {}, 253)) {
                @Override
                public void run() {
                    ClickTrackUtils.sendTrackUrl(ad, clickValue);
                }
            });
        } else {
            sendTrackUrlInternal(ad, clickValue);
        }
    }

    // Replaces the macro with the encoded cached value and appends a suffix when a cached status is present.
    private static String replaceUrlMacro(AdModel ad, String url, String mac) throws Exception {
        // The cache is consulted only when the macro is actually present; otherwise the URL comes
        // back unchanged.
        if (ad == null || url == null || !url.contains(mac)) {
            return url;
        }

        // The landing page URL is the cache key. The loaded Pair carries a status Integer in first
        // and a JSONObject in second, and the body is taken from the JSONObject by a decoded key.
        String rid = ad.getLandingPageUrl();
        // 3 stands for nothing cached and is kept when the Pair or its first is null. Any other
        // status adds a suffix below.
        Integer httpStatusCode = 3;
        String responseBody = "";

        Pair p = CacheLoader.getInstance().loadWithOption(rid, false);
        if (p != null) {
            if (p.second != null) {
                responseBody = ((JSONObject) p.second).optString(Base64Decryptor.decodeString(new byte[] {}, 204));
            }

            if (p.first != null) {
                httpStatusCode = (Integer) p.first;
            }
        }

        if (httpStatusCode != 3) {
            try {
                // An empty or missing query takes one decoded suffix, and an existing query takes
                // the other. A malformed URL is logged and gets no suffix, but the macro is still
                // replaced.
                if (TextUtils.isEmpty((new URL(url)).getQuery())) {
                    url = url + StringDecoder.decryptString(new byte[] {}, 148);
                } else {
                    url += StringDecoder.decryptString(new byte[] {}, 105);
                }
            } catch (Exception e) {
                Logger2.logThrowable(e);
            }
        }
        // The body is URL-encoded before substitution. On a cache miss it is the empty string, so
        // the macro is still removed. An encoding failure propagates to the caller's catch.
        return url.replace(mac,
                URLEncoder.encode(responseBody, StringDecoder.decryptString(new byte[] {}, 155)));
    }

    /**
     * Same flow as sendTrackUrlInternal with two more macros. Replacements run in order: click
     * value, originalUrl, mutilUrl, then the cached macro. Each null argument leaves its macro
     * untouched.
     */
    private static void sendTrackUrlWithParamsInternal(final AdModel ad, final Double clickValue,
            final String originalUrl, final String mutilUrl) {
        if (ad == null || ad.getTrackConfig() == null) {
            return;
        }

        try {
            Object typeValue = ad.getTrackConfig()
                    .get(Base64Decryptor.decodeString(new byte[] {}, 167));
            if (typeValue == null || Integer.parseInt(typeValue.toString()) != 2) {
                return;
            }
            String trackUrl = (String) ad.getTrackConfig()
                    .get(Base64Decryptor.decodeString(new byte[] {}, 217));

            if (TextUtils.isEmpty(trackUrl)) {
                return;
            }
            if (clickValue != null) {
                trackUrl = trackUrl.replace(StringDecoder.decryptString(new byte[] {}, 49), String.valueOf(clickValue));
            }

            if (originalUrl != null) {
                // originalUrl and mutilUrl are inserted as given, without URL encoding, unlike the
                // cached body.
                trackUrl = trackUrl.replace(Base64Decryptor.decodeString(new byte[] {}, 36), originalUrl);
            }

            if (mutilUrl != null) {
                trackUrl = trackUrl.replace(Base64Decryptor.decodeString(new byte[] {}, 63), mutilUrl);
            }

            trackUrl = replaceUrlMacro(ad, trackUrl, StringDecoder.decryptString(new byte[] {}, 113));

            SdkContext.getTrackSender().sendTrackUrl(trackUrl);
        } catch (Throwable ignored) {
        }
    }

    public static void sendTrackUrlWithParams(AdModel ad, final Double clickValue, final String originalUrl,
            final String mutilUrl) {
        sendTrackUrlWithParamsInternal(ad, clickValue, originalUrl, mutilUrl);
    }

    public static void sendTrackUrlWithParamsAsync(final AdModel ad, final Double clickValue,
            final String originalUrl,
            final String mutilUrl) {
        // Same main-thread check as sendTrackUrlAsync, which keeps the cache lookup and send off
        // the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            TaskExecutor.execute(
                    new NamedRunnable(Base64Decryptor.decodeString(new byte[] {}, 169)) {
                        @Override
                        public void run() {
                            ClickTrackUtils.sendTrackUrlWithParams(ad, clickValue, originalUrl, mutilUrl);
                        }
                    });
        } else {
            sendTrackUrlWithParamsInternal(ad, clickValue, originalUrl, mutilUrl);
        }
    }
}
