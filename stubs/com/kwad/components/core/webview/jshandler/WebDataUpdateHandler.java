// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.WebDataUpdateHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class WebDataUpdateHandler extends com.kwad.components.core.webview.jshandler.StatusUpdateHandler {
    public WebDataUpdateHandler() {}
    public WebDataUpdateHandler(com.kwad.components.core.webview.jshandler.WebDataUpdateListener p0) {}
    public java.lang.Object sendData(com.kwad.components.ad.reward.status.RewardStatus p0) { return null; }
    public void onRegister(com.kwad.components.core.webview.jshandler.WebDataUpdateHandler p0, java.lang.String p1) {}
}
