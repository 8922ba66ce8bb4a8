// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.mvp.Presenter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.mvp;

public class Presenter {
    public Presenter() {}
    public void a(com.kwad.components.core.webview.jshandler.as.a p0) {}
    public void J() {}
    public java.lang.Object MI() { return null; }
    public com.kwad.sdk.mvp.Presenter.RootView getRootView() { return null; }
    public void onDestroy() {}
    public static class RootView {
        public RootView() {}
        public java.lang.Object findViewById(java.lang.Object p0) { return null; }
    }
}
