// Stand-in for the Pangle SDK's com.bytedance.sdk.component.widget.SSWebView (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.widget;

public class SSWebView extends com.bytedance.sdk.component.webcore.WebViewHolder {
    public SSWebView(com.bytedance.sdk.component.web.WebViewHolder a0) {
        super(a0 != null ? a0.getContext() : null);
    }
    public SSWebView(android.content.MutableContextWrapper a0) {
        super(a0);
    }
    public SSWebView(android.content.Context a0) {
        super(a0);
    }
    /**
     * Gives the system default user agent, even after setUserAgentString.
     */
    public java.lang.String getUserAgentString() {
        return getContext() != null ? android.webkit.WebSettings.getDefaultUserAgent(getContext()) : null;
    }
    public void addJavascriptInterface(com.bytedance.sdk.component.adexpress.webpool.JsBridge a0, java.lang.String a1) {
    }
    public boolean canGoBack() {
        return false;
    }
    public void clearView() {
    }
    public void destroy() {
    }
    /**
     * Returns null here, loadUrl and the other void methods do nothing, and canGoBack and
     * isPageLoaded are fixed at false; the SDK's view drives a real WebView.
     */
    public android.webkit.WebView getWebView() {
        return null;
    }
    public void goBack() {
    }
    public java.lang.Object initContent(int a0, java.lang.Object a1) {
        return null;
    }
    public void loadUrl(java.lang.String a0) {
    }
    public void onPause() {
    }
    public void onResume() {
    }
    public void pauseTimers() {
    }
    public void prepareForReuse() {
    }
    public void refreshContent() {
    }
    public void reloadPage() {
    }
    public void resumeTimers() {
    }
    public void setDisplayZoomControls(boolean a0) {
    }
    public void setDownloadListener(android.webkit.DownloadListener a0) {
    }
    public void setIsPreventTouchEvent(boolean a0) {
    }
    public void setMixedContentMode(int a0) {
    }
    public void setWebChromeClient(java.lang.Object a0) {
    }
    public void setWebViewClient(java.lang.Object a0) {
    }
    public interface PageVisibilityListener {
        default void onPause() {
        }
        void setPageVisible(boolean a0);
        default void setPaused(boolean a0) {
        }
    }
    public static class ScrollListener {
        public ScrollListener() {
        }
        public void onScrollChanged(int a0) {
        }
    }
    public java.lang.Object notify(int a0, java.lang.Object a1) {
        return null;
    }
    public boolean isPageLoaded() {
        return false;
    }
}
