// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.WebViewDownloadHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class WebViewDownloadHandler {
    public WebViewDownloadHandler() {}
    public static class Status {
        public int extraCode;
        public int progress;
        public long soFarBytes;
        public int status;
        public long totalBytes;
        public Status() {}
    }
    public static class Info {
        public java.lang.String packageName;
        public java.lang.String url;
        public Info() {}
    }
}
