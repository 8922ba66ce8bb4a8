// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.widget.KSFrameLayout: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.widget;

public class KSFrameLayout {
    public KSFrameLayout() {}
    public KSFrameLayout(android.content.Context p0, java.lang.Object p1, int p2) {}
    public void onLayout(boolean p0, int p1, int p2, int p3, int p4) {}
    public int getChildCount() { return 0; }
    public android.view.View getChildAt(int p0) { return null; }
    public void doTask() {}
    public void onDetach() {}
    public void setWidthBasedRatio(boolean p0) {}
    public void getHeight() {}
    public void post(com.kwad.sdk.utils.Task p0) {}
    public void setRadius(float p0) {}
    public int getVisibility() { return 0; }
    public void setVisibility(int p0) {}
}
