// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.JsStatusBridge: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class JsStatusBridge {
    public JsStatusBridge() {}
    public static class JsStatusData {
        public java.lang.String extra;
        public java.lang.String message;
        public java.lang.String status;
        public JsStatusData() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class StatusResult {
        public int errorCode;
        public int state;
        public boolean success;
        public long time;
        public StatusResult() {}
    }
}
