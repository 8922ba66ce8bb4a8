// Stand-in for the Pangle SDK's com.bytedance.sdk.component.widget.SSWebView (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.widget;

public class SSWebView extends com.bytedance.sdk.component.webcore.WebViewHolder {
    public SSWebView() {
    }
    public SSWebView(com.bytedance.sdk.component.web.WebViewHolder a0) {
    }
    public SSWebView(android.content.MutableContextWrapper a0) {
    }
    private android.content.Context context;
    public SSWebView(android.content.Context a0) {
        this.context = a0;
    }
    public java.lang.String getUserAgentString() {
        return context != null ? android.webkit.WebSettings.getDefaultUserAgent(context) : null;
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
    public java.lang.Object getLayoutParams() {
        return null;
    }
    public int getMeasuredHeight() {
        return 0;
    }
    public int getMeasuredWidth() {
        return 0;
    }
    public boolean getParent() {
        return false;
    }
    public android.view.ViewTreeObserver getViewTreeObserver() {
        return null;
    }
    public int getVisibility() {
        return 0;
    }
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
    public void setBackgroundColor(int a0) {
    }
    public void setDisplayZoomControls(boolean a0) {
    }
    public void setDownloadListener(android.webkit.DownloadListener a0) {
    }
    public void setIsPreventTouchEvent(boolean a0) {
    }
    public void setLayoutParams(android.widget.FrameLayout.LayoutParams a0) {
    }
    public void setMixedContentMode(int a0) {
    }
    public void setVisibility(int a0) {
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
