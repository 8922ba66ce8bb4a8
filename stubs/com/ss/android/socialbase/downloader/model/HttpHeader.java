// Stand-in for the Pangle SDK's com.ss.android.socialbase.downloader.model.HttpHeader (the SDK is not in this build): only the members its callers use.
package com.ss.android.socialbase.downloader.model;

public class HttpHeader {
    public HttpHeader() {
    }
}
