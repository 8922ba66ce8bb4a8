// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.view.AdBaseFrameLayout: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.view;

public class AdBaseFrameLayout extends android.widget.FrameLayout {
    public AdBaseFrameLayout(android.content.Context context) { super(context); }
    public AdBaseFrameLayout(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
