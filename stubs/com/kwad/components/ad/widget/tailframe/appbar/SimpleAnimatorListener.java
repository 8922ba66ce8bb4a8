// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.widget.tailframe.appbar.SimpleAnimatorListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.widget.tailframe.appbar;

public class SimpleAnimatorListener {
    public SimpleAnimatorListener() {}
    public void onAnimationEnd(android.animation.Animator p0) {}
}
