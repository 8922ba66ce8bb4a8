// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.HttpUrl (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request;

/**
 * parse keeps a string only if java.net.URL accepts it, else null; toHttpUrl returns null in this
 * stub; Builder.build joins scheme, host, slash-prefixed path and query, then parses the result.
 */
public class HttpUrl {
    public HttpUrl() {
    }
    private java.lang.String url;
    public static HttpUrl parse(java.lang.String a0) {
        try {
            new java.net.URL(a0);
        } catch (java.net.MalformedURLException e) {
            return null;
        }
        HttpUrl httpUrl = new HttpUrl();
        httpUrl.url = a0;
        return httpUrl;
    }
    @Override
    public java.lang.String toString() {
        return url;
    }
    public java.lang.Object toHttpUrl() {
        return null;
    }
    public java.net.URL toUrl() {
        try {
            return new java.net.URL(url);
        } catch (java.net.MalformedURLException | java.lang.NullPointerException e) {
            return null;
        }
    }
    public static class Builder {
        private java.lang.String scheme;
        private java.lang.String host;
        private java.lang.String path;
        private final android.net.Uri.Builder query = new android.net.Uri.Builder();
        public Builder() {
        }
        public void addQueryParameter(java.lang.String a0, java.lang.String a1) {
            query.appendQueryParameter(a0, a1);
        }
        public HttpUrl build() {
            android.net.Uri.Builder b = new android.net.Uri.Builder().scheme(scheme).authority(host);
            if (path != null) {
                b.encodedPath("/" + path);
            }
            b.encodedQuery(query.build().getEncodedQuery());
            return HttpUrl.parse(b.build().toString());
        }
        public void encodedPath(java.lang.String a0) {
            this.path = a0;
        }
        public void host(java.lang.String a0) {
            this.host = a0;
        }
        public void scheme(java.lang.String a0) {
            this.scheme = a0;
        }
    }
}
