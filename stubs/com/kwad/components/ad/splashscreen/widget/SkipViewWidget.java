// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.splashscreen.widget.SkipViewWidget: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.splashscreen.widget;

public class SkipViewWidget extends android.view.View {
    public SkipViewWidget(android.content.Context p0) { super(p0); }
    public int getWidthOffset(int p0) { return 0; }
    public void bind(com.kwad.components.ad.splashscreen.local.SplashSkipViewModel p0, com.kwad.sdk.core.response.model.AdInfo p1) {}
    public void onResume(com.kwad.sdk.core.response.model.AdInfo p0) {}
    public void onStop(com.kwad.sdk.core.response.model.AdInfo p0) {}
    public void release() {}
    public com.kwad.components.ad.splashscreen.widget.SkipViewWidget setOnViewListener(com.kwad.components.ad.splashscreen.widget.SkipView.Listener p0) { return this; }
}
