// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.widget.KsAppTagsView: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.widget;

public class KsAppTagsView extends android.widget.LinearLayout {
    private java.util.List tags;
    public KsAppTagsView(android.content.Context context) { super(context); }
    public KsAppTagsView(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public void setAppTags(java.util.List p0) { this.tags = p0; }
}
