// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.widget.KSRatingBar: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.widget;

public class KSRatingBar {
    public KSRatingBar() {}
    public void setStar(float p0) {}
    public void setVisibility(int p0) {}
}
