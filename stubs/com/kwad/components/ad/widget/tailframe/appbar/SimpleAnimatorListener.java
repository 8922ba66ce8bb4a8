// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.widget.tailframe.appbar.SimpleAnimatorListener:
// an Animator listener whose callbacks do nothing unless overridden.
package com.kwad.components.ad.widget.tailframe.appbar;

import android.animation.Animator;

public class SimpleAnimatorListener implements Animator.AnimatorListener {
    public SimpleAnimatorListener() {}
    @Override public void onAnimationStart(Animator animation) {}
    @Override public void onAnimationEnd(Animator animation) {}
    @Override public void onAnimationCancel(Animator animation) {}
    @Override public void onAnimationRepeat(Animator animation) {}
}
