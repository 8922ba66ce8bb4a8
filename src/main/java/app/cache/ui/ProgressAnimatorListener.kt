/*
 * Keeps a Lottie view's progress in step with a ValueAnimator by applying each Float animated
 * value to CacheCleanFragment's binding.
 */
package app.cache.ui

import android.animation.ValueAnimator
import app.ui.databinding4.LottieFrameBinding

class ProgressAnimatorListener(val fragment: CacheCleanFragment) : ValueAnimator.AnimatorUpdateListener{

    override fun onAnimationUpdate(animation: ValueAnimator) {
        (fragment.binding as LottieFrameBinding).animationView.progress = animation.animatedValue as Float

    }
}
