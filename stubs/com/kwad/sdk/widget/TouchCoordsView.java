// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.widget.TouchCoordsView: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.widget;

public class TouchCoordsView {
    public TouchCoordsView() {}
    public java.lang.Object findViewById(java.lang.Object p0) { return null; }
    public void setOnClickListener(java.lang.Object p0) {}
    public int getContext() { return 0; }
    public void postDelayed(com.kwad.sdk.utils.Task p0, int p1) {}
    public java.lang.Object post(com.kwad.sdk.utils.Task p0) { return null; }
}
