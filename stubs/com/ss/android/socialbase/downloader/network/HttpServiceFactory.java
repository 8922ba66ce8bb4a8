// Stand-in for the Pangle SDK's com.ss.android.socialbase.downloader.network.HttpServiceFactory (the SDK is not in this build): only the members its callers use.
package com.ss.android.socialbase.downloader.network;

public interface HttpServiceFactory {
    com.ss.android.socialbase.downloader.network.HttpConnection createConnection(int a0, java.lang.String a1, java.util.List<com.ss.android.socialbase.downloader.model.HttpHeader> a2) throws java.io.IOException;
}
