// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.widget.ValueAnimatorCompat: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.widget;

public class ValueAnimatorCompat {
    public ValueAnimatorCompat() {}
    public static android.animation.ValueAnimator ofArgb(int p0, int p1) { return null; }
}
