// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.webview.jshandler.model.ViewRect: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.webview.jshandler.model;

public class ViewRect {
    public int height;
    public int width;
    public double x;
    public double y;
    public ViewRect() {}
    public void parseJson(org.json.JSONObject p0) {}
}
