// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.network.http.DownloadResult: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.network.http;

public class DownloadResult {
    public java.lang.String msg;
    public DownloadResult() {}
}
