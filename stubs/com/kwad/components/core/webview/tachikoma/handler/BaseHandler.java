// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.handler.BaseHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma.handler;

public class BaseHandler {
    public BaseHandler() {}
    public void sendModel(com.kwad.components.core.webview.tachikoma.model.TachikomaSoundState p0) {}
    public void handle(java.lang.String p0, com.kwad.sdk.core.webview.jsbridge.HandlerCallback p1) {}
    public void sendModel(com.kwad.components.core.webview.tachikoma.model.EnableState p0) {}
    public void dispatch(java.lang.Object p0) {}
    public void dispatch(com.kwad.components.core.webview.tachikoma.model.TachikomaInfo3 p0) {}
    public void onClickResult(com.kwad.components.core.webview.jshandler.ClickJsHandler.JsResultModel p0) {}
    public void dispatch(com.kwad.components.core.webview.jshandler.ClickJsHandler.JsResultModel p0) {}
    public void onDestroy() {}
    public void dispatch(com.kwad.components.core.webview.tachikoma.model.SceneModel p0) {}
    public void sendModel(com.kwad.sdk.core.response.model.AdStatusInfo p0) {}
    public void doTask() {}
    public void sendModel(java.lang.Object p0) {}
    public void sendModel(com.kwad.components.core.webview.tachikoma.model.TachikomaStateModel p0) {}
    public void sendModel(com.kwad.components.core.webview.tachikoma.model.TKPageConfig p0) {}
    public void dispatch(com.kwad.components.core.webview.jshandler.CloseJsHandler.CloseResult p0) {}
    public java.lang.String getKey() { return ""; }
}
