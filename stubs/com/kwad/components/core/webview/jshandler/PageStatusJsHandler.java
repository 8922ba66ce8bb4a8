// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.PageStatusJsHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class PageStatusJsHandler {
    public PageStatusJsHandler() {}
    public PageStatusJsHandler(com.kwad.sdk.core.webview.JsBridgeRegistrar p0) {}
    public void onReport(boolean p0, com.kwad.sdk.core.response.model.AdTemplate p1, org.json.JSONObject p2, com.kwad.sdk.core.adlog.info.AdLogBuilder p3) {}
    public boolean isRewardActionEnabled() { return false; }
    public void doTask() {}
    public void handleAction(com.kwad.components.core.webview.jshandler.PageStatusJsHandler.ActionInfo p0) {}
    public void onBuildLog(com.kwad.sdk.core.adlog.info.AdLogBuilder p0) {}
    public static class ActionInfo {
        public ActionInfo() {}
        public int getActionType() { return 0; }
        public java.lang.String getPayload() { return ""; }
    }
}
