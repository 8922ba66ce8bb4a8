// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.webview.request.WebCardGetDataResponse: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.webview.request;

public class WebCardGetDataResponse {
    public WebCardGetDataResponse() {}
}
