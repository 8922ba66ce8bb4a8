// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.widget.KSRatingBar: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.widget;

public class KSRatingBar extends android.widget.LinearLayout {
    private float star;
    public KSRatingBar(android.content.Context context) { super(context); }
    public KSRatingBar(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
    public void setStar(float p0) { this.star = p0; }
}
