// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.ParamJsHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class ParamJsHandler {
    public ParamJsHandler() {}
    public java.lang.String parseParam(java.lang.String p0) { return ""; }
    public void parseJson(org.json.JSONObject p0) {}
    public java.lang.String getKey() { return ""; }
}
