// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.ResultStatusHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class ResultStatusHandler {
    public ResultStatusHandler() {}
    public static class ResultInfo {
        public int id;
        public int status;
        public ResultInfo() {}
    }
}
