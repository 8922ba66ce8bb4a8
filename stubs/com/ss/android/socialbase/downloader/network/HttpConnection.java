// Stand-in for the Pangle SDK's com.ss.android.socialbase.downloader.network.HttpConnection (the SDK is not in this build): only the members its callers use.
package com.ss.android.socialbase.downloader.network;

public class HttpConnection {
    public HttpConnection() {
    }
    public void cancel() {
    }
    public void end() {
    }
    public java.io.InputStream getInputStream() {
        return null;
    }
    public int getResponseCode() {
        return 0;
    }
    public java.lang.String getResponseHeader(java.lang.String a0) {
        return null;
    }
}
