// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.fc.bridge2.DownloadConnectionProvider (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.bridge2;

public class DownloadConnectionProvider {
    public DownloadConnectionProvider() {
    }
    public static com.bytedance.sdk.openadsdk.core.fc.bridge2.DownloadConnectionProvider.Result connect(java.lang.String a0, java.util.List<com.ss.android.socialbase.downloader.model.HttpHeader> a1) {
        return null;
    }
    public static class Result {
        public java.net.HttpURLConnection connection;
        public java.util.Map<java.lang.String, java.lang.String> headers;
        public int statusCode;
        public java.io.InputStream stream;
        public Result() {
        }
    }
}
