// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.DownloadJsHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class DownloadJsHandler {
    public DownloadJsHandler() {}
    public DownloadJsHandler(com.kwad.sdk.core.webview.JsBridgeRegistrar p0, com.kwad.components.core.download.helper.ApkDownloadHelper p1, com.kwad.sdk.core.download.deeplink.DownloadStatusAdapter p2) {}
    public void onInstalled() {}
}
