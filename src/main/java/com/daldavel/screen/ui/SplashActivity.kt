/*
 * Shows a splash screen that plays two Lottie animations one after the other, then opens a target
 * activity. onCreate records the launch intent, reads a loop count from the uploader's pending
 * data, and starts a looping animation. When that ends, its listener clears itself and starts a
 * single-play animation. That animation's end listener copies several launch-intent extras into a
 * new intent and starts the target class. onAdComplete cancels whatever is playing and removes the
 * listeners.
 */
package com.daldavel.screen.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle

import com.strings.codec.runtime.StringDecoder
import com.airbnb.lottie.LottieAnimationView
import com.cxt.swwfksl.R

import app.crypto.Base64Decryptor
import app.ad.splash.AdBaseActivity
import app.binding.ReportUploader
import app.intent.analytics.IntentReporter
import app.lifecycle.coroutines.DeviceStateHelper
import core.framework.base.env.AppEnvironment

class SplashActivity : AdBaseActivity() {

    /**
     * Assigned in onCreate; onAdComplete reads it, so it must not run before onCreate.
     */
    private lateinit var animationView: LottieAnimationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Runs before any animation so the incoming intent is tracked even if navigation never
        // happens.
        IntentReporter.trackIntentDefaults(intent)

        val pendingConfig = ReportUploader.getInstance().pendingData
        // When the uploader has no pending data, the loop count defaults to 5.
        val loopCount = pendingConfig?.loopCount ?: 5

        animationView = findViewById(R.id.splash_animation)
        startLoop(loopCount, animationView)
    }

    private fun startLoop(loopCount: Int, view: LottieAnimationView) {
        // Enough repeats to cover (loopCount - 1) seconds of playback
        val repeatCount = (loopCount - 1) * 1000 / FRAME_DURATION_MS
        view.imageAssetsFolder = Base64Decryptor.decodeString(byteArrayOf(), 39)
        view.repeatCount = repeatCount
        view.setAnimation(StringDecoder.decryptString(byteArrayOf(), 115))
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Cleared before the second animation starts, so this listener does not fire again
                // when that animation ends.
                view.removeAllAnimatorListeners()
                playIntro(view)
            }
        })
        view.playAnimation()
    }

    private fun playIntro(view: LottieAnimationView) {
        view.setAnimation(StringDecoder.decryptString(byteArrayOf(), 120))
        view.repeatCount = 0
        view.playAnimation()
        // The listener is attached just after playback starts; it only reacts to the end of this
        // single play.
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Prevents the navigation block from running more than once on the same view.
                view.removeAllAnimatorListeners()
                IntentReporter.reportPushExtras(intent)

                val launchConfig = ReportUploader.getInstance().launchConfig
                // If no launch config or target class is set, the app's launcher activity is used
                // instead.
                val targetClass = launchConfig?.targetClass ?: DeviceStateHelper.findLauncherActivity(AppEnvironment.getApplicationContext())

                val mainIntent = Intent(this@SplashActivity, targetClass)
                // Four string extras from the launch intent are passed on under their own keys,
                // and a fixed value is added on the last line.
                mainIntent.putExtra(StringDecoder.decryptString(byteArrayOf(), 238), intent.getStringExtra(Base64Decryptor.decodeString(byteArrayOf(), 219)))
                mainIntent.putExtra(Base64Decryptor.decodeString(byteArrayOf(), 125), intent.getStringExtra(StringDecoder.decryptString(byteArrayOf(), 57)))
                mainIntent.putExtra(Base64Decryptor.decodeString(byteArrayOf(), 19), intent.getStringExtra(StringDecoder.decryptString(byteArrayOf(), 34)))
                mainIntent.putExtra(Base64Decryptor.decodeString(byteArrayOf(), 53), intent.getStringExtra(StringDecoder.decryptString(byteArrayOf(), 156)))
                mainIntent.putExtra(StringDecoder.decryptString(byteArrayOf(), 169), Base64Decryptor.decodeString(byteArrayOf(), 130))
                startActivity(mainIntent)
            }
        })
    }

    override fun onAdComplete() {
        animationView.cancelAnimation()
        animationView.removeAllAnimatorListeners()
    }

    companion object {
        /**
         * Used only as the divisor that turns seconds into a repeat count.
         */
        private const val FRAME_DURATION_MS = 450
    }
}
