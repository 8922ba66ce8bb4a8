// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.VideoEventJsHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class VideoEventJsHandler {
    public VideoEventJsHandler() {}
    public void onPlayError(com.kwad.components.core.webview.tachikoma.model.BaseResponse p0) {}
    public void onPlayStart(com.kwad.components.core.webview.tachikoma.model.BaseResponse p0) {}
    public void onPlayEnd(com.kwad.components.core.webview.tachikoma.model.BaseResponse p0) {}
    public void onPlayProgress(com.kwad.components.core.webview.tachikoma.model.BaseResponse p0) {}
}
