// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class WebCardRegisterLiveShopListener {
    public WebCardRegisterLiveShopListener() {}
    public static class AdLiveItemShopInfo {
        public java.lang.String price;
        public int status;
        public java.lang.String title;
        public java.lang.String url;
        public AdLiveItemShopInfo() {}
    }
}
