// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.widget.KSFrameLayout: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.widget;

public class KSFrameLayout extends android.view.ViewGroup {
    public KSFrameLayout(android.content.Context p0) { super(p0); }
    public KSFrameLayout(android.content.Context p0, java.lang.Object p1, int p2) { super(p0); }
    public void onLayout(boolean p0, int p1, int p2, int p3, int p4) {}
    public void doTask() {}
    public void onDetach() {}
    public void setWidthBasedRatio(boolean p0) {}
    public void setRadius(float p0) {}
}
