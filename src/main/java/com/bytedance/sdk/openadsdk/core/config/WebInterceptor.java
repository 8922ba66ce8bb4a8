/*
 * Decides whether a navigation inside an ad's WebView should be intercepted, using static sets of
 * regular-expression rules that come from a JSON config or a key-value store, and reports matches
 * as ad events. The URL form of shouldIntercept first skips a few prefixes and may consult a
 * remote per-path lookup in fetchPathRule. It then tests the URL against the exclude, block and
 * inject sets, and finally against category-specific sets through resolveMatch. Rule sets,
 * configReady and pathCache are static and shared by every instance and thread, so loadRules or
 * restoreRules must run before matching gives config-driven answers. Instances carry only an
 * integer status, and createResponseInterceptor separately reports header values and redirect
 * chains from network responses.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.http.base.HttpResponse;
import com.bytedance.sdk.component.net.request.Interceptor2;
import com.bytedance.sdk.component.network.AdRequestInfo;
import com.bytedance.sdk.component.network.callback.DownloadCallback;
import com.bytedance.sdk.component.fileCache.BaseRequest;
import com.bytedance.sdk.component.fileCache.HttpRequest;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.AdSessionInfo;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.util.ClickHandler;
import com.bytedance.sdk.openadsdk.core.util.NetworkHelper;
import com.bytedance.sdk.openadsdk.core.net.ConfigManager;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.AdEventBuilder;
import com.bytedance.sdk.openadsdk.core.tt.report.EventRequest;
import com.bytedance.sdk.openadsdk.stats.supplier.RequestSupplier;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebInterceptor {

    /**
     * Checked first among the rule sets in shouldIntercept, and a hit returns false before any
     * other set is tested. Unlike the other sets it is a plain HashSet.
     */
    private static final Set<String> excludeUrlPatterns = new HashSet<>();
    /**
     * A hit here stops interception in shouldIntercept and suppresses the redirect report in the
     * response interceptor. CopyOnWriteArraySet lets matchPattern iterate while loadRules clears
     * and refills the set.
     */
    private static final Set<String> blockUrlPatterns = new CopyOnWriteArraySet<>();

    /**
     * Tested before secondaryPatterns in categories 2 and 3 of resolveMatch.
     */
    private static final Set<String> primaryPatterns = new CopyOnWriteArraySet<>();
    /**
     * The only set checked for category 1, and the fallback after primaryPatterns for categories 2
     * and 3.
     */
    private static final Set<String> secondaryPatterns = new CopyOnWriteArraySet<>();
    /**
     * A hit only triggers reportWebEvent; it does not change what shouldIntercept returns.
     */
    private static final Set<String> injectPatterns = new CopyOnWriteArraySet<>();
    /**
     * Loaded, saved, restored and exposed through getDirectPatterns, but not matched anywhere in
     * this class.
     */
    private static final Set<String> directPatterns = new CopyOnWriteArraySet<>();
    /**
     * Matched against the host passed to reportPageLoad, where a hit marks the page load as
     * blocked.
     */
    private static final Set<String> trackPatterns = new CopyOnWriteArraySet<>();
    /**
     * Becomes true at the end of loadRules even when every array was missing, and restoreRules
     * replaces it with the stored flag. While false, resolveMatch returns null or a fixed key
     * instead of consulting the rule sets.
     */
    private static boolean configReady = false;
    /**
     * Maps a URL path to the rule type returned by the remote lookup. Once it holds more than 1000
     * entries, the download callback drops 200 of them in HashMap iteration order, which is
     * unspecified.
     */
    private static final Map<String, String> pathCache = new HashMap<>();
    public static final Set<String> sharedUrlPatterns = new CopyOnWriteArraySet<>();
    /**
     * True while a delayed write of pathCache to storage is pending. While it is false,
     * fetchPathRule first reloads the persisted entries before it goes to the network.
     */
    private static volatile boolean rulesRequested = false;

    /**
     * Integer read from the ad info node at construction and written back by fillJson.
     */
    private int status;

    static {
        // Both seed arrays are empty, so the direct and primary sets start empty until loadRules
        // or restoreRules fills them.
        String[] directFilter = new String[]{
        };
        directPatterns.addAll(Arrays.asList(directFilter));

        String[] filter3 = new String[]{
        };
        primaryPatterns.addAll(Arrays.asList(filter3));
    }

    public WebInterceptor(JSONObject adInfoNode) {
        // optInt yields 0 when the key is absent or not numeric, so status defaults to 0.
        status = adInfoNode.optInt(StringDecoder.decryptString(new byte[]{}, 111));
    }

    public static boolean isConfigReady() {
        return configReady;
    }

    /**
     * Returns the live map, not a copy; the download callback in fetchPathRule mutates the cache
     * through this getter.
     */
    public static Map getPathCache() {
        return pathCache;
    }

    public static boolean isRulesRequested() {
        return rulesRequested;
    }

    /**
     * Each array replaces its set only when it is present and non-empty, so a missing or empty
     * array keeps the previous rules, and blank entries are dropped. The three top-level arrays
     * each have their own try, so a failure in one does not stop the others.
     */
    public static void loadRules(JSONObject config) {
        try {
            JSONArray blockArray = config.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 47));
            if (blockArray != null && blockArray.length() > 0) {
                blockUrlPatterns.clear();
                for (int i = 0; i < blockArray.length(); i++) {
                    String host = blockArray.optString(i);
                    if (!TextUtils.isEmpty(host)) {
                        blockUrlPatterns.add(host);
                    }
                }
            }
        } catch (Exception ignored) {
        }

        try {
            JSONArray primaryArray = config.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 5));
            if (primaryArray != null && primaryArray.length() > 0) {
                primaryPatterns.clear();
                for (int i = 0; i < primaryArray.length(); i++) {
                    String host = primaryArray.optString(i);
                    if (!TextUtils.isEmpty(host)) {
                        primaryPatterns.add(host);
                    }
                }
            }
        } catch (Exception ignored) {
        }

        try {
            JSONArray secondaryArray = config.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 222));
            if (secondaryArray != null && secondaryArray.length() > 0) {
                secondaryPatterns.clear();
                for (int i = 0; i < secondaryArray.length(); i++) {
                    String host = secondaryArray.optString(i);
                    if (!TextUtils.isEmpty(host)) {
                        secondaryPatterns.add(host);
                    }
                }
            }
        } catch (Exception ignored) {
        }

        // The inject, direct and track arrays share one try block, so an exception while reading
        // inject skips direct and track as well.
        JSONObject handlerConfig = config.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 242));
        if (handlerConfig != null) {
            try {
                JSONArray injectArray = handlerConfig.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 29));
                if (injectArray != null && injectArray.length() > 0) {
                    injectPatterns.clear();
                    for (int i = 0; i < injectArray.length(); i++) {
                        String host = injectArray.optString(i);
                        if (!TextUtils.isEmpty(host)) {
                            injectPatterns.add(host);
                        }
                    }
                }
                JSONArray directArray = handlerConfig.optJSONArray(StringDecoder.decryptString(new byte[]{}, 233));
                if (directArray != null && directArray.length() > 0) {
                    directPatterns.clear();
                    for (int i = 0; i < directArray.length(); i++) {
                        String host = directArray.optString(i);
                        if (!TextUtils.isEmpty(host)) {
                            directPatterns.add(host);
                        }
                    }
                }
                JSONArray trackArray = handlerConfig.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 116));
                if (trackArray != null && trackArray.length() > 0) {
                    trackPatterns.clear();
                    for (int i = 0; i < trackArray.length(); i++) {
                        String host = trackArray.optString(i);
                        if (!TextUtils.isEmpty(host)) {
                            trackPatterns.add(host);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // Set even if nothing was loaded, which moves resolveMatch from its fallback answers onto
        // the rule sets.
        configReady = true;
    }

    /**
     * Public entry to the private matcher, used by the response interceptor; it returns the first
     * matching rule string, or null.
     */
    public static String findMatchingPattern(String url, Set blockUrls) {
        return matchPattern(url, blockUrls);
    }

    public static Set getBlockUrlPatterns() {
        return blockUrlPatterns;
    }

    /**
     * Returns the value it just stored.
     */
    public static boolean setRulesRequested(boolean rulesRequested) {
        WebInterceptor.rulesRequested = rulesRequested;
        return rulesRequested;
    }

    public void fillJson(JSONObject node) {
        try {
            // A JSONException from put is logged and otherwise ignored, leaving the node without
            // the status.
            node.put(Base64Decryptor.decodeString(new byte[]{}, 133), status);
        } catch (JSONException e) {
            Logger2.logException(e);
        }
    }

    /**
     * Writes the live rule sets and the configReady flag; pathCache is not included and is
     * persisted separately by the delayed task in fetchPathRule.
     */
    public static void saveRules(KeyValueStore kv) {
        kv.putStringSet(Base64Decryptor.decodeString(new byte[]{}, 92), blockUrlPatterns);
        kv.putStringSet(Base64Decryptor.decodeString(new byte[]{}, 238), primaryPatterns);
        kv.putStringSet(Base64Decryptor.decodeString(new byte[]{}, 9), secondaryPatterns);
        kv.putStringSet(Base64Decryptor.decodeString(new byte[]{}, 146), injectPatterns);
        kv.putStringSet(Base64Decryptor.decodeString(new byte[]{}, 118), directPatterns);
        kv.putBoolean(StringDecoder.decryptString(new byte[]{}, 125), configReady);
        kv.putStringSet(Base64Decryptor.decodeString(new byte[]{}, 140), trackPatterns);
    }

    /**
     * Returns 0 when the context or its node is missing, which is the same value the constructor
     * stores when the key is absent.
     */
    public static int getStatusCode(AdModel adCtx) {
        if (adCtx == null) {
            return 0;
        }
        WebInterceptor adInfo = adCtx.getAdInfoNode();
        if (adInfo == null) {
            return 0;
        }
        return adInfo.status;
    }

    /**
     * Order matters: the prefix checks run first, and then a remote rule can intercept before a
     * session is required. Exclude and block hits return false, while an inject hit only reports.
     * The session category picks the rule set in resolveMatch, and any non-empty key means
     * intercept. For example, category 3 with fullMode true yields a non-empty key, so the result
     * is true even before any config has loaded.
     */
    public static boolean shouldIntercept(WebView view, AtomicInteger flag, AdSession session, String url, boolean fullMode, boolean skipKnown) {

        // URLs with any of these three prefixes are never intercepted and never reach the remote
        // lookup or reporting.
        if (url.startsWith(Base64Decryptor.decodeString(new byte[]{}, 169)) || url.startsWith(Base64Decryptor.decodeString(new byte[]{}, 103)) || url.startsWith(StringDecoder.decryptString(new byte[]{}, 246))) {
            return false;
        }
        // The empty branch is intentional: allowed URLs skip the remote lookup and fall through to
        // the rule checks.
        if (AdUtils.isAllowedUrl(url, flag)) {
        } else if (fetchPathRule(view, flag, url, true)) {
            return true;
        }

        // The remote lookup above works without a session, but every later step needs its category
        // and ad context.
        if (session == null) {
            return false;
        }

        String excludeHit = matchPattern(url, excludeUrlPatterns);
        if (!TextUtils.isEmpty(excludeHit)) {
            return false;
        }

        String blockHit = matchPattern(url, blockUrlPatterns);
        if (!TextUtils.isEmpty(blockHit)) {
            return false;
        }

        String injectHit = matchPattern(url, injectPatterns);
        if (!TextUtils.isEmpty(injectHit)) {
            reportWebEvent(session.getAdContext(), url, injectHit);
        }

        // The category selects the branch in resolveMatch; only 1, 2 and 3 can produce a key.
        int statusCode = session.getCategory(skipKnown);
        String ruleKey = resolveMatch(url, statusCode, fullMode, skipKnown);

        // When configReady is false, category 2 in fullMode and category 3 still return a key, so
        // the URL is intercepted without an action report.
        if (!TextUtils.isEmpty(ruleKey) && configReady) {
            reportAdAction(session.getAdContext(), url, ruleKey);
        }

        return !TextUtils.isEmpty(ruleKey);
    }

    /**
     * Answers from pathCache by URL path when it can. On a miss with no write pending, it reloads
     * persisted entries and checks again. Otherwise it posts the URL to a remote endpoint and
     * blocks the calling thread until a callback releases the latch. The resulting type string
     * goes to tryOpenInApp, so an empty result, a failed request or any exception ends in false.
     */
    private static boolean fetchPathRule(final WebView view, final AtomicInteger flag, final String url, final boolean needPath) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (view == null) {
            return false;
        }
        // A one-element array, so the anonymous callback can hand its result back to this method.
        final String[] result = {""};
        try {
            Uri uri = Uri.parse(url);
            String path = uri.getPath();
            // getPath can be null for some URIs, and HashMap accepts a null key.
            if (pathCache.containsKey(path)) {
                return tryOpenInApp(flag, pathCache.get(path), url, view, needPath);
            }

            if (!rulesRequested) {
                KeyValueStore cacheMgr = NetworkHelper.newRequest(StringDecoder.decryptString(new byte[]{}, 38));
                Set<String> cached = cacheMgr.getStringSet(StringDecoder.decryptString(new byte[]{}, 125), new HashSet<String>());
                for (String entry : cached) {
                    if (!TextUtils.isEmpty(entry)) {
                        // Persisted entries are the path and the type joined by a separator, as
                        // written by the delayed task below; the first part becomes the key and
                        // the second the value.
                        String[] parts = entry.split(StringDecoder.decryptString(new byte[]{}, 109));
                        pathCache.put(parts[0], parts[1]);
                    }
                }
                if (pathCache.containsKey(path)) {
                    return tryOpenInApp(flag, pathCache.get(path), url, view, needPath);
                }
            }
            // The query identifies the session, and the JSON body carries the current time and the
            // full URL being checked.
            HttpRequest request = ConfigManager.getInstance().getNetClient().newDownloader();
            Uri.Builder apiBuilder = Uri.parse(Base64Decryptor.decodeString(new byte[]{}, 119)).buildUpon();
            apiBuilder.appendQueryParameter(StringDecoder.decryptString(new byte[]{}, 132), Base64Decryptor.decodeString(new byte[]{}, 68));
            apiBuilder.appendQueryParameter(StringDecoder.decryptString(new byte[]{}, 28), StringDecoder.decryptString(new byte[]{}, 97));
            apiBuilder.appendQueryParameter(StringDecoder.decryptString(new byte[]{}, 82), AdSessionInfo.getSessionId());
            apiBuilder.appendQueryParameter(StringDecoder.decryptString(new byte[]{}, 156), Base64Decryptor.decodeString(new byte[]{}, 62));
            apiBuilder.appendQueryParameter(StringDecoder.decryptString(new byte[]{}, 101), Base64Decryptor.decodeString(new byte[]{}, 191));
            String apiUrl = apiBuilder.toString();
            request.setUrl(apiUrl);
            JSONObject body = new JSONObject();
            body.put(Base64Decryptor.decodeString(new byte[]{}, 165), System.currentTimeMillis());
            body.put(StringDecoder.decryptString(new byte[]{}, 95), StringDecoder.decryptString(new byte[]{}, 66));
            body.put(StringDecoder.decryptString(new byte[]{}, 99), url);
            body.put(Base64Decryptor.decodeString(new byte[]{}, 66), "");
            request.setJsonBody(body);
            // The latch starts at 1 and each callback path counts it down once, which is what
            // releases the waiting thread.
            final CountDownLatch latch = new CountDownLatch(1);
            request.enqueue(new DownloadCallback() {
                @Override
                public void onResponse(BaseRequest request, AdRequestInfo info) {
                    try {
                        // If the payload object is missing, the resulting NullPointerException is
                        // caught below, result[0] stays empty and the latch is still released.
                        JSONObject jsonObject = new JSONObject(info.getBody());
                        JSONObject payload = jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 230));
                        result[0] = payload.optString(Base64Decryptor.decodeString(new byte[]{}, 14));
                        if (TextUtils.isEmpty(result[0])) {
                            latch.countDown();
                            return;
                        }
                        // The cache is trimmed before the new entry is added; for example, 1001
                        // entries drop to 801 and then grow to 802 with the put.
                        if (WebInterceptor.getPathCache().size() > 1000) {
                            Iterator<Map.Entry<String, String>> iterator = WebInterceptor.getPathCache().entrySet().iterator();
                            for (int i = 0; i < 200; i++) {
                                iterator.next();
                                iterator.remove();
                            }
                        }
                        WebInterceptor.getPathCache().put(path, result[0]);

                        // Only one write is scheduled per window, because the flag stays true
                        // until the task runs 1800000 ms (30 minutes) later. While the flag is
                        // true, fetchPathRule skips reloading from storage.
                        if (!WebInterceptor.isRulesRequested()) {
                            WebInterceptor.setRulesRequested(true);
                            // Persist the path cache after a delay
                            HandlerUtils.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The store is cleared and then rewritten with every current
                                    // entry, so entries trimmed from the map also disappear from
                                    // storage.
                                    KeyValueStore cacheStore = NetworkHelper.newRequest(Base64Decryptor.decodeString(new byte[]{}, 221));
                                    cacheStore.clear();
                                    Set<String> toPersist = new HashSet<>();
                                    Set<Map.Entry<String, String>> entries = WebInterceptor.getPathCache().entrySet();
                                    for (Map.Entry<String, String> item : entries) {
                                        toPersist.add(item.getKey() + Base64Decryptor.decodeString(new byte[]{}, 156) + item.getValue());
                                    }
                                    cacheStore.putStringSet(StringDecoder.decryptString(new byte[]{}, 50), toPersist);
                                    // Resetting the flag lets the next successful lookup schedule
                                    // another write and lets cache misses reload from storage
                                    // again.
                                    WebInterceptor.setRulesRequested(false);
                                }
                            }, 1800000);
                        }
                    } catch (Throwable ignored) {
                    }
                    latch.countDown();
                }

                @Override
                public void onFailure(BaseRequest request, IOException e) {
                    // A failed request leaves result[0] empty, so tryOpenInApp returns false.
                    latch.countDown();
                }
            });

            // Block until the rule lookup has answered
            latch.await();
        } catch (Throwable th) {
            // Interruption of the wait or any error while building or sending the request means
            // the URL is not intercepted here.
            return false;
        }

        return tryOpenInApp(flag, result[0], url, view, needPath);
    }

    /**
     * The payload is built inside the supplier's get, so the URL, the nested ad JSON (stored as a
     * string) and the rule key are read when the reporter calls it, with the landing page URL as
     * fallback.
     */
    public static void reportWebEvent(final AdModel adCtx, final String url, final String ruleKey) {
        AdEventReporter.getInstance().reportRequestWith(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                JSONObject payload = new JSONObject();
                payload.putOpt(StringDecoder.decryptString(new byte[]{}, 155), url);
                JSONObject adJson = new JSONObject();
                adJson.put(StringDecoder.decryptString(new byte[]{}, 70), adCtx.getAdId());
                adJson.put(StringDecoder.decryptString(new byte[]{}, 173), adCtx.getRequestId());
                adJson.put(StringDecoder.decryptString(new byte[]{}, 127), adCtx.getCreativeId());
                adJson.put(Base64Decryptor.decodeString(new byte[]{}, 23), AdUtils.getDisplayName(adCtx));
                payload.putOpt(StringDecoder.decryptString(new byte[]{}, 144), adJson.toString());
                payload.putOpt(Base64Decryptor.decodeString(new byte[]{}, 222), ruleKey);
                return AdEventBuilder.create().setAdType(Base64Decryptor.decodeString(new byte[]{}, 61)).setFallbackUrl(adCtx.getLandingPageUrl()).setSource(payload.toString());
            }
        }, StringDecoder.decryptString(new byte[]{}, 7));
    }

    /**
     * The request proceeds first, and every branch returns that same response, so the interceptor
     * only observes and reports. A special response code reports the body with three header
     * values. Then a list-valued header is split into a redirect host (first element) and a final
     * URL (last element), and a report is sent when that header is non-empty and the status header
     * parses to a non-zero integer.
     */
    public static Interceptor2 createResponseInterceptor() {

        return new Interceptor2() {
            @Override
            public HttpResponse intercept(Interceptor2.Chain chain) throws IOException {
                HttpResponse response = chain.proceed(chain.request());

                // Each header defaults to an empty string, so later checks see "" rather than null
                // when a header is absent.
                final String url = response.header(Base64Decryptor.decodeString(new byte[]{}, 100), "");
                final String statusCode = response.header(Base64Decryptor.decodeString(new byte[]{}, 183), "");
                final String contentType = response.header(StringDecoder.decryptString(new byte[]{}, 210), "");

                if (response.code() == 8848) {
                    final String body = response.getBody();
                    AdEventReporter.getInstance().reportRequestWith(new RequestSupplier() {
                        @Override
                        public EventRequest get() throws Exception {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.putOpt(Base64Decryptor.decodeString(new byte[]{}, 36), body);
                            jsonObject.putOpt(Base64Decryptor.decodeString(new byte[]{}, 2), statusCode);
                            jsonObject.putOpt(Base64Decryptor.decodeString(new byte[]{}, 228), contentType);
                            return AdEventBuilder.create().setAdType(StringDecoder.decryptString(new byte[]{}, 203)).setSource(jsonObject.toString());
                        }
                    }, Base64Decryptor.decodeString(new byte[]{}, 17));
                }

                String redirectHost = "";
                String finalUrl = "";
                int code = 0;
                try {
                    // The host and final URL are taken only when the list has more than one
                    // element; otherwise both stay empty.
                    String[] entityURLs = WebInterceptor.parseList(url);
                    if (entityURLs != null && entityURLs.length > 1) {
                        redirectHost = entityURLs[0];
                        finalUrl = entityURLs[entityURLs.length - 1];
                    }
                    // A non-numeric status header, or an exception from parseList, leaves code at
                    // 0, which skips the redirect report below.
                    code = Integer.parseInt(statusCode);
                } catch (Exception ignored) {
                }

                // Final copies so the anonymous supplier can capture the values.
                final String finalUrlCopy = finalUrl;
                final String redirectHostCopy = redirectHost;
                if (!TextUtils.isEmpty(url) && code != 0) {
                    // The redirect host is checked against the block rules, and a hit returns
                    // without reporting.
                    String blockHit = findMatchingPattern(redirectHost, getBlockUrlPatterns());
                    if (!TextUtils.isEmpty(blockHit)) {
                        return response;
                    }
                    AdEventReporter.getInstance().reportRequestWith(new RequestSupplier() {
                        @Override
                        public EventRequest get() throws Exception {
                            JSONObject json = new JSONObject();
                            json.putOpt(StringDecoder.decryptString(new byte[]{}, 157), url);
                            json.putOpt(Base64Decryptor.decodeString(new byte[]{}, 32), statusCode);
                            json.putOpt(StringDecoder.decryptString(new byte[]{}, 153), redirectHostCopy);
                            json.putOpt(Base64Decryptor.decodeString(new byte[]{}, 223), finalUrlCopy);
                            json.putOpt(Base64Decryptor.decodeString(new byte[]{}, 136), contentType);
                            return AdEventBuilder.create().setAdType(StringDecoder.decryptString(new byte[]{}, 28)).setSource(json.toString());
                        }
                    }, StringDecoder.decryptString(new byte[]{}, 169));
                }

                return response;
            }
        };
    }

    /**
     * A null request or a null URL returns false; otherwise it delegates with the URL's string
     * form.
     */
    public static boolean shouldIntercept(WebView view, AtomicInteger flag, AdSession session, WebResourceRequest request, boolean fullMode, boolean skipKnown) {
        if (request == null) {
            return false;
        }
        Uri requestUri = request.getUrl();
        if (requestUri == null) {
            return false;
        }
        return shouldIntercept(view, flag, session, requestUri.toString(), fullMode, skipKnown);
    }

    /**
     * Matches the host against trackPatterns and treats the load as blocked when config is not
     * ready or a rule matched. It reports exactly one event either way and returns that flag; for
     * example, with configReady false the result is true whatever the host is.
     */
    public static boolean reportPageLoad(final AdSession session, final int errorCode, final String rawHost) {
        String matchedHost = null;
        matchedHost = matchPattern(rawHost, trackPatterns);
        final String finalMatch = matchedHost;
        boolean blocked = !configReady || !TextUtils.isEmpty(matchedHost);
        AdEventReporter.getInstance().reportRequestWith(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.putOpt(StringDecoder.decryptString(new byte[]{}, 214), rawHost);
                    jsonObject.putOpt(Base64Decryptor.decodeString(new byte[]{}, 126), errorCode);
                    jsonObject.putOpt(Base64Decryptor.decodeString(new byte[]{}, 163), blocked);
                    // configReady is read again when the supplier runs, so it can differ from the
                    // value used to compute blocked.
                    jsonObject.putOpt(StringDecoder.decryptString(new byte[]{}, 20), configReady);
                    jsonObject.putOpt(StringDecoder.decryptString(new byte[]{}, 13), finalMatch);
                    jsonObject.putOpt(Base64Decryptor.decodeString(new byte[]{}, 193), AdUtils.getDisplayName(session.getAdContext()));
                    return AdEventBuilder.create().setAdType(Base64Decryptor.decodeString(new byte[]{}, 154)).setFallbackUrl(session.getAdContext().getLandingPageUrl()).setSource(jsonObject.toString());
                } catch (Throwable ignored) {
                }
                return AdEventBuilder.create();
            }
        }, Base64Decryptor.decodeString(new byte[]{}, 141));
        return blocked;
    }

    /**
     * isAdLanding is true only when skipKnown is set and the URL starts with neither of two
     * prefixes. Category 1 checks only secondary rules once configured. Categories 2 and 3 fall
     * back to fixed keys when not configured, return a fixed key for ad landing URLs, and
     * otherwise try primary rules and then secondary rules. Any other category yields null.
     */
    private static String resolveMatch(String url, int category, boolean fullMode, boolean skipKnown) {
        boolean isAdLanding;
        if (skipKnown && !url.startsWith(StringDecoder.decryptString(new byte[]{}, 204)) && !url.startsWith(StringDecoder.decryptString(new byte[]{}, 90))) {
            isAdLanding = true;
        } else {
            isAdLanding = false;
        }
        switch (category) {
            case 1: {
                if (!configReady) {
                    return null;
                }
                return matchPattern(url, secondaryPatterns);
            }
            case 2: {
                if (!configReady) {
                    // Before config is loaded, category 2 intercepts only in fullMode.
                    return fullMode ? StringDecoder.decryptString(new byte[]{}, 112) : null;
                }
                if (isAdLanding) {
                    return StringDecoder.decryptString(new byte[]{}, 160);
                }
                String result = matchPattern(url, primaryPatterns);
                if (!TextUtils.isEmpty(result)) {
                    return result;
                }
                result = matchPattern(url, secondaryPatterns);
                if (!TextUtils.isEmpty(result)) {
                    return result;
                }
                return null;
            }
            case 3: {
                if (fullMode || !configReady) {
                    // The key is a prefix followed by "true" or "false", so with fullMode true and
                    // configReady true the key ends in "true". A non-empty key means category 3 in
                    // fullMode is always intercepted.
                    return new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 28)).append(configReady).toString();
                }
                if (isAdLanding) {
                    return Base64Decryptor.decodeString(new byte[]{}, 216);
                }
                String result = matchPattern(url, primaryPatterns);
                if (!TextUtils.isEmpty(result)) {
                    return result;
                }
                result = matchPattern(url, secondaryPatterns);
                if (!TextUtils.isEmpty(result)) {
                    return result;
                }
                return null;
            }
            default:
                return null;
        }
    }

    /**
     * Stored entries are added to the current sets rather than replacing them. Because each
     * default is the set itself, a missing key leaves that set unchanged, while configReady falls
     * back to false when absent.
     */
    public static void restoreRules(KeyValueStore kv) {
        blockUrlPatterns.addAll(kv.getStringSet(Base64Decryptor.decodeString(new byte[]{}, 167), blockUrlPatterns));
        primaryPatterns.addAll(kv.getStringSet(StringDecoder.decryptString(new byte[]{}, 102), primaryPatterns));
        secondaryPatterns.addAll(kv.getStringSet(Base64Decryptor.decodeString(new byte[]{}, 5), secondaryPatterns));
        injectPatterns.addAll(kv.getStringSet(StringDecoder.decryptString(new byte[]{}, 195), injectPatterns));
        directPatterns.addAll(kv.getStringSet(Base64Decryptor.decodeString(new byte[]{}, 135), directPatterns));
        configReady = kv.getBoolean(StringDecoder.decryptString(new byte[]{}, 155), false);
        trackPatterns.addAll(kv.getStringSet(Base64Decryptor.decodeString(new byte[]{}, 217), trackPatterns));
    }

    private static String matchPattern(String url, Set<String> ruleSet) {
        if (url == null) {
            return null;
        }
        try {
            Iterator iter = ruleSet.iterator();
            while (iter.hasNext()) {
                String rule = (String) iter.next();
                if (!TextUtils.isEmpty(rule) && Pattern.compile(rule).matcher(url).find()) {
                    return rule;
                }
            }
        } catch (Exception e) {
            Logger2.log(Base64Decryptor.decodeString(new byte[]{}, 158), "" + e.getMessage());
        }
        return null;
    }

    /**
     * A null view, an empty type or a null flag gives false. A flag already at 1 gives true
     * without opening anything again, so the caller's flag limits opening to once.
     */
    private static boolean tryOpenInApp(AtomicInteger flag, String type, String url, WebView view, boolean showToast) {
        if (view == null) {
            return false;
        }
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        if (flag == null) {
            return false;
        }
        if (flag.get() == 1) {
            return true;
        }
        // Only this rule type opens the page; every other type is left alone
        if (type.equals(StringDecoder.decryptString(new byte[]{}, 29))) {
            // The flag is set before opening, so later calls that share the same flag return true
            // at once.
            flag.set(1);
            ClickHandler.openLink(view.getContext(), null, true, null);
            return true;
        }
        return false;
    }

    /**
     * Same shape as reportWebEvent but with its own keys and event type; shouldIntercept calls it
     * only after a rule key was found and config is ready.
     */
    public static void reportAdAction(final AdModel adCtx, final String url, final String ruleKey) {
        AdEventReporter.getInstance().reportRequestWith(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                JSONObject payload = new JSONObject();
                payload.putOpt(StringDecoder.decryptString(new byte[]{}, 34), url);
                JSONObject adJson = new JSONObject();
                adJson.put(StringDecoder.decryptString(new byte[]{}, 175), adCtx.getAdId());
                adJson.put(StringDecoder.decryptString(new byte[]{}, 103), adCtx.getRequestId());
                adJson.put(StringDecoder.decryptString(new byte[]{}, 12), adCtx.getCreativeId());
                adJson.put(Base64Decryptor.decodeString(new byte[]{}, 83), AdUtils.getDisplayName(adCtx));
                payload.putOpt(StringDecoder.decryptString(new byte[]{}, 139), adJson.toString());
                payload.putOpt(Base64Decryptor.decodeString(new byte[]{}, 183), ruleKey);
                return AdEventBuilder.create().setAdType(Base64Decryptor.decodeString(new byte[]{}, 169)).setFallbackUrl(adCtx.getLandingPageUrl()).setSource(payload.toString());
            }
        }, Base64Decryptor.decodeString(new byte[]{}, 45));
    }

    /**
     * Returns the live set, so changes made by callers affect later loads and saves.
     */
    public static Set<String> getDirectPatterns() {
        return directPatterns;
    }

    /**
     * Null or empty input gives null. Otherwise it drops the first and last characters, which are
     * expected to wrap the list, and splits the rest with String.split, which treats the separator
     * as a regular expression. A value with no separator inside yields a one-element array, which
     * the response interceptor ignores.
     */
    public static String[] parseList(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return str.substring(1, str.length() - 1).split(Base64Decryptor.decodeString(new byte[]{}, 51));
    }

}
