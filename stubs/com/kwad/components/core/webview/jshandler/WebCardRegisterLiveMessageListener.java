// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class WebCardRegisterLiveMessageListener {
    public WebCardRegisterLiveMessageListener() {}
    public static class AdLiveMessageInfoList {
        public java.util.List<com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo> adLiveMessageInfos;
        public AdLiveMessageInfoList() {}
        public static class AdLiveMessageItemInfo {
            public java.lang.String content;
            public java.lang.String userName;
            public AdLiveMessageItemInfo() {}
            public void parseJson(org.json.JSONObject p0) {}
        }
    }
}
