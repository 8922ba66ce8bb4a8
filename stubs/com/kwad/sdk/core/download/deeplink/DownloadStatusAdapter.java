// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.download.deeplink.DownloadStatusAdapter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.download.deeplink;

public class DownloadStatusAdapter {
    public DownloadStatusAdapter() {}
    public void onInstalled() {}
}
