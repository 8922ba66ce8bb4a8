// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.webview.offline.model.CachedResource: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.webview.offline.model;

public class CachedResource {
    public java.lang.String contentEncoding;
    public com.kwad.sdk.core.webview.offline.model.JsHandlerParams handlerParams;
    public com.kwad.sdk.core.webview.offline.model.CachedResource.Headers headers;
    public java.lang.String host;
    public java.lang.String localPath;
    public java.lang.String mimeType;
    public int status;
    public java.lang.String url;
    public CachedResource() {}
    public java.lang.Object parseJson(org.json.JSONObject p0) { return null; }
    public static class Headers {
        public java.lang.String primaryHeader;
        public java.lang.String secondaryHeader;
        public java.lang.String tertiaryHeader;
        public Headers() {}
    }
}
