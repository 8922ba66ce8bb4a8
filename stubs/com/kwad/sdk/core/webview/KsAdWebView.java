// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.webview.KsAdWebView: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.webview;

/**
 * This is a real Android WebView, but its SDK methods are empty in this stub. getClientConfig
 * returns null, so chaining bC on its result throws NullPointerException.
 */
public class KsAdWebView extends android.webkit.WebView {
    public KsAdWebView(android.content.Context p0) { super(p0); }
    public void release() {}
    public com.kwad.sdk.core.webview.KsAdWebView.ClientConfig getClientConfig() { return null; }
    public void onActivityCreate() {}
    public void onActivityDestroy() {}
    public void setClientConfig(java.lang.Object p0) {}
    public static class CloseListener {
        public CloseListener() {}
    }
    public static class PageListener {
        public PageListener() {}
        public void onPageFinished() {}
        public void onPageStart() {}
        public void onReceivedHttpError(int p0, java.lang.String p1, java.lang.String p2) {}
    }
    public static class UrlInterceptor {
        public UrlInterceptor() {}
        public boolean shouldOverrideUrlLoading(android.webkit.WebView p0, java.lang.String p1) { return false; }
    }
    public static class DownloadListener {
        public DownloadListener() {}
        public void onSuccess() {}
        public void onFailed() {}
    }
    public static class WebViewListener {
        public WebViewListener() {}
        public void onPageStart() {}
        public void onPageFinished() {}
        public void onReceivedHttpError(int p0, java.lang.String p1, java.lang.String p2) {}
    }
    public static class Background {
        public Background() {}
        public void setAlpha(int p0) {}
    }
    public static class ClientConfig {
        public ClientConfig() {}
        public com.kwad.sdk.core.webview.KsAdWebView.ClientConfig.BC bC(boolean p0) { return null; }
        public static class BC {
            public BC() {}
            public java.lang.Object eJ(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
        }
    }
}
