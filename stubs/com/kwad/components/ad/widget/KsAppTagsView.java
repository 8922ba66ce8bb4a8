// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.widget.KsAppTagsView: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.widget;

public class KsAppTagsView {
    public KsAppTagsView() {}
    public void setVisibility(int p0) {}
    public void setAppTags(java.util.List p0) {}
}
