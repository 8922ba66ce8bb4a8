/*
 * Routes the navigation and page events of an ad WebView. shouldOverrideUrlLoading records a load
 * step and blocks navigation when no ClientConfig is set or its time window has passed. Otherwise
 * the config's interceptor and then handleUrlScheme may claim the URL before the base class
 * decides. handleUrlScheme lets two prefixes load in the WebView and opens two others through an
 * Intent. Remaining URLs go to handleDownload, which launches them through SchemeLauncher and
 * reports the outcome to the listener and the ad log. Page start, finish and error callbacks
 * record progress under mUniqueId and are forwarded to the config's page listener.
 */
package com.kwad.sdk.core.webview.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.download.deeplink.SchemeLauncher;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.cache.WebViewLoadReporter;

import app.crypto.Base64Decryptor;
import app.crypto.text.builder.StringBuilderUtils;

public class AdWebViewClient extends WebViewClientBase {
    /**
     * Stays null until setClientConfig and becomes null again after destroy; the page callbacks
     * check for null before calling any listener.
     */
    private ClientConfig clientConfig;

    /**
     * Returns SchemeLauncher's result. A result of 1 calls onSuccess and logs a deep-link success.
     * Any other result calls onFailed, but only -1 is logged as a deep-link failure, so a result
     * of 0 fails without a log entry.
     */
    public static int handleDownload(@NonNull ClientConfig clientConfig, String url) {
        int launchResult = SchemeLauncher.launchWithDefaults(clientConfig.getContext(), url);
        if (launchResult == 1) {
            if (clientConfig.getDownloadListener() != null) {
                clientConfig.getDownloadListener().onSuccess();
            }
            AdLogReporter.reportDeepLinkSuccess(clientConfig.getAdTemplate(), "", 2, null);
        } else {
            if (clientConfig.getDownloadListener() != null) {
                clientConfig.getDownloadListener().onFailed();
            }
            if (launchResult == -1) {
                AdLogReporter.reportDeepLinkFailed(clientConfig.getAdTemplate(), "", 2, null);
            }
        }
        return launchResult;
    }

    /**
     * Returns true when the URL was handled here and must not load in the WebView. Any exception,
     * such as one from startActivity, is logged and yields false, so the WebView loads the URL
     * itself.
     */
    private boolean handleUrlScheme(String url) {
        try {
            if (url.startsWith(Base64Decryptor.decodeString(new byte[]{}, 43)) ||
                    url.startsWith(Base64Decryptor.decodeString(new byte[]{}, 16))) {
                return false;
            } else if (url.startsWith(StringDecoder.decryptString(new byte[]{}, 135)) ||
                    url.startsWith(Base64Decryptor.decodeString(new byte[]{}, 124))) {
                Intent intent = new Intent(StringDecoder.decryptString(new byte[]{}, 114), Uri.parse(url));
                if (clientConfig != null) {
                    clientConfig.getContext().startActivity(intent);
                }
                return true;
            } else {
                if (clientConfig != null) {
                    // With downloads enabled, every URL reaching this branch goes to
                    // handleDownload and is consumed whatever the launch result. With downloads
                    // disabled, URLs matching isDownloadUrl are still consumed, so they never load
                    // as pages.
                    if (clientConfig.isDownloadEnabled()) {
                        handleDownload(clientConfig, url);
                        return true;
                    } else if (isDownloadUrl(url)) {
                        return true;
                    }
                }
                return false;
            }
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            return false;
        }
    }

    /**
     * Matches four prefixes; a null or empty URL returns false before any startsWith call.
     */
    private static boolean isDownloadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if ((!url.startsWith(Base64Decryptor.decodeString(new byte[]{}, 45))) && (!url.startsWith(StringDecoder.decryptString(new byte[]{}, 99))) && (!url.startsWith(StringDecoder.decryptString(new byte[]{}, 104)))) {
            return url.startsWith(Base64Decryptor.decodeString(new byte[]{}, 54));
        }
        return true;
    }

    public final void setUniqueId(String uniqueId) {
        mUniqueId = uniqueId;
    }

    public final void destroy() {
        if (clientConfig != null) {
            // Clears the config's listeners, context and ad template; dropping the reference
            // afterwards makes later callbacks skip all listener calls.
            clientConfig.release();
            clientConfig = null;
        }
    }

    public final ClientConfig getClientConfig() {
        return clientConfig;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Records the finish step before notifying the listener, so the step is recorded even
        // without a listener.
        WebViewLoadReporter.recordValue(mUniqueId, Base64Decryptor.decodeString(new byte[]{}, 17));
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            clientConfig.getPageListener().onPageFinished();
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        WebViewLoadReporter.recordValue(mUniqueId, StringDecoder.decryptString(new byte[]{}, 6));
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            clientConfig.getPageListener().onPageStart();
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        String suffix = Base64Decryptor.decodeString(new byte[]{}, 228);
        StringBuilderUtils.appendAll(
                new StringBuilder(StringDecoder.decryptString(new byte[]{}, 106)), errorCode, suffix);
        // Passes the raw error code, description and failing URL to the page listener. The failure
        // is then reported with the URL and description whether or not a listener exists.
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            clientConfig.getPageListener().onReceivedHttpError(errorCode, description, failingUrl);
        }
        WebViewLoadReporter.reportFailure(failingUrl, description);
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        boolean crashed;
        // didCrash exists only from API 26, so older versions or a null detail fall through to the
        // base class. Returning true tells the framework the lost renderer was handled, so the app
        // process is not killed.
        if (Build.VERSION.SDK_INT >= 26 && detail != null && detail.didCrash()) {
            crashed = true;
        } else {
            crashed = false;
        }
        return crashed || super.onRenderProcessGone(webView, detail);
    }

    public final void setClientConfig(ClientConfig config) {
        clientConfig = config;
        // The config is dereferenced at once, so it must be non-null. The hybrid-load flag is
        // copied into the base class only at this point, so later changes to the config are not
        // seen.
        setNeedHybridLoad(clientConfig.isNeedHybridLoad());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Logger2.w(StringDecoder.decryptString(new byte[]{}, 46), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 86)).append(url).toString());
        WebViewLoadReporter.recordValue(mUniqueId, Base64Decryptor.decodeString(new byte[]{}, 133));
        // Returning true stops the WebView from loading, so with no config, or outside the timeout
        // window, every navigation is blocked.
        if (clientConfig == null || !clientConfig.isWithinLoadWindow()) {
            return true;
        }
        // The interceptor gets the first chance and handleUrlScheme runs only if it declines. The
        // base class decides only when both decline.
        if ((clientConfig.getUrlInterceptor() == null || !clientConfig.getUrlInterceptor().shouldOverrideUrlLoading(webView, url)) && !handleUrlScheme(url)) {
            return super.shouldOverrideUrlLoading(webView, url);
        }
        return true;
    }

    /**
     * Holds the settings and callbacks for one client; most setters return this for chaining.
     * Defaults are loading, download and hybrid load on, with the timeout off.
     */
    public static final class ClientConfig {
        private KsAdWebView.CloseListener closeListener;
        private int templateType;
        private boolean firstLoadEnabled;
        private KsAdWebView.PageListener pageListener;
        private KsAdWebView.UrlInterceptor urlInterceptor;
        private boolean monitored;
        private KsAdWebView.DownloadListener downloadListener;
        private AdTemplate mAdTemplate;
        private boolean loadingEnabled = true;
        private boolean downloadEnabled = true;
        private boolean hybridLoadEnabled = true;
        private boolean timeoutEnabled = false;
        /**
         * Length of the navigation window in milliseconds, counted from loadStartTime.
         */
        private long timeoutMs = 600;
        /**
         * Zero means no start was recorded; with the timeout enabled, isWithinLoadWindow treats
         * that as outside the window.
         */
        private long loadStartTime = 0;
        private Context mContext;

        public ClientConfig(Context context) {
            mContext = context;
        }

        private boolean isTimeoutEnabled() {
            return timeoutEnabled;
        }

        public final KsAdWebView.UrlInterceptor getUrlInterceptor() {
            return urlInterceptor;
        }

        public final boolean isDownloadEnabled() {
            return downloadEnabled;
        }

        public final boolean isNeedHybridLoad() {
            return hybridLoadEnabled;
        }

        public final boolean isLoadingEnabled() {
            return loadingEnabled;
        }

        public final boolean isFirstLoadEnabled() {
            return firstLoadEnabled;
        }

        // With the timeout enabled, URLs are only handled within timeoutMs after the load start time.
        public final boolean isWithinLoadWindow() {
            if (isTimeoutEnabled()) {
                long currentTimeMillis = System.currentTimeMillis();
                long startTime = loadStartTime;
                // Example: start 10000 with a 600 ms window. At 10600 the difference is 600, which
                // is still inside; at 10601 it is outside. A start of zero or below fails at once.
                if (startTime <= 0 || currentTimeMillis - startTime > timeoutMs) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Both ad-type checks return false without a template; otherwise they delegate to
         * AdInfoHelper on the template's ad info.
         */
        public final boolean isApkDownloadAd() {
            if (mAdTemplate == null) {
                return false;
            }
            return AdInfoHelper.isKsUaPattern(AdInfoHelper2.getAdInfo(mAdTemplate));
        }

        public final boolean isH5Ad() {
            if (mAdTemplate == null) {
                return false;
            }
            return AdInfoHelper.isUnionMark(AdInfoHelper2.getAdInfo(mAdTemplate));
        }

        public final ClientConfig setUrlInterceptor(KsAdWebView.UrlInterceptor interceptor) {
            urlInterceptor = interceptor;
            return this;
        }

        /**
         * Sets the load start time that the window is measured from. The window length stays
         * timeoutMs, and the window applies only once the timeout is enabled.
         */
        public final void setTimeout(long startTime) {
            loadStartTime = startTime;
        }

        public final ClientConfig setPageListener(KsAdWebView.PageListener listener) {
            pageListener = listener;
            return this;
        }

        public final ClientConfig setDownloadEnabled(boolean enabled) {
            downloadEnabled = enabled;
            return this;
        }

        public final ClientConfig setLoadingEnabled(boolean enabled) {
            loadingEnabled = enabled;
            return this;
        }

        public final ClientConfig setFirstLoadFlag(boolean enabled) {
            firstLoadEnabled = true;
            return this;
        }

        public final ClientConfig setTimeoutEnabled(boolean enabled) {
            timeoutEnabled = true;
            return this;
        }

        public final ClientConfig setMonitored(boolean enabled) {
            monitored = true;
            return this;
        }

        public final ClientConfig setCloseListener(KsAdWebView.CloseListener listener) {
            closeListener = listener;
            return this;
        }

        public final ClientConfig setTemplateType(int type) {
            templateType = type;
            return this;
        }

        public final ClientConfig setAdTemplate(AdTemplate adTemplate) {
            mAdTemplate = adTemplate;
            return this;
        }

        public final AdTemplate getAdTemplate() {
            return mAdTemplate;
        }

        public final Context getContext() {
            return mContext;
        }

        public final KsAdWebView.PageListener getPageListener() {
            return pageListener;
        }

        public final KsAdWebView.DownloadListener getDownloadListener() {
            return downloadListener;
        }

        public final AdLogInfo createAdLogParams() {
            // The monitored flag is encoded as 1 or 0 in the log parameters.
            return AdLogInfo.create().setTemplateType(templateType).setMonitored(monitored ? 1 : 0);
        }

        public final KsAdWebView.CloseListener getCloseListener() {
            return closeListener;
        }

        public final void release() {
            // Clears the listeners, the context and the ad template, while the flags and timeout
            // settings keep their values; getContext returns null afterwards.
            downloadListener = null;
            urlInterceptor = null;
            closeListener = null;
            pageListener = null;
            mContext = null;
            mAdTemplate = null;
        }

        public final ClientConfig setDownloadListener(KsAdWebView.DownloadListener listener) {
            downloadListener = listener;
            return this;
        }
    }
}
