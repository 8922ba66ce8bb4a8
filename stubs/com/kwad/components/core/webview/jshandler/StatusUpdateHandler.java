// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.StatusUpdateHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class StatusUpdateHandler {
    public StatusUpdateHandler() {}
    public void sendStatus(com.kwad.sdk.core.response.json.BaseJsonParseable p0) {}
}
