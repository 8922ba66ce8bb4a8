/*
 * Runs a looping animation on an install card: the start button fades out, then the install button
 * grows from zero to the container's size, holds, and fades out, and then the start button grows
 * back. start() measures the container and builds the sequence once. Its end listener reposts a
 * restart 1600 ms later unless cancelled is set. stop() and release() cancel the animator, drop
 * its listeners and remove the queued restart, which ends the loop.
 */
package com.kwad.components.ad.install;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.widget.tailframe.appbar.SimpleAnimatorListener;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.utils.IoUtils;

public final class ApkInstallAnimator {
    private View container;
    private Button installButton;
    /**
     * Built on the first start() that sees a measured container and reused after that; it stays
     * null until then, which stop() checks before touching it.
     */
    @Nullable
    private Animator animator;
    private View rootView;
    private Button startButton;
    /**
     * Restart task posted after each full pass. It is reused between passes, and stop() clears it
     * so that no restart stays queued.
     */
    private Runnable pendingRunnable;
    /**
     * Set by stop() or markCancelled(). The end listener checks it to skip reposting, and start()
     * clears it again.
     */
    private boolean cancelled = false;

    public ApkInstallAnimator(View view) {
        rootView = view;
        initView();
    }

    /**
     * Called from the constructor, so both buttons and the container are resolved before start()
     * can run.
     */
    private void initView() {
        installButton = (Button) rootView.findViewById(R.id.ksad_reward_apk_info_install_action);
        startButton = (Button) rootView.findViewById(R.id.ksad_reward_apk_info_install_start);
        container = rootView.findViewById(R.id.ksad_reward_apk_info_install_container);
    }

    public final void start() {
        Logger.d(StringDecoder.decryptString(new byte[]{}, 174), Base64Decryptor.decodeString(new byte[]{}, 20));
        // Before layout both sizes are 0, and start() then does nothing, so it has to be called
        // again once the container is measured.
        int height = container.getHeight();
        int width = container.getWidth();
        if (height != 0 && width != 0) {
            if (animator == null) {
                // The container's width and height become the target size that each button grows
                // to.
                animator = createInstallAnimator(startButton, installButton, width, height, 1600L, 200L);
                animator.addListener(new SimpleAnimatorListener() {
                    @Override
                    public final void onAnimationEnd(Animator endedAnimator) {
                        if (cancelled) {
                            return;
                        }
                        // Replay the whole sequence after a pause
                        if (pendingRunnable == null){
                            pendingRunnable = new Runnable() {
                                @Override
                                public final void run() {
                                    endedAnimator.start();
                                }
                            };
                        }
                        // A 1600 ms delay puts a pause between passes; the runnable restarts the
                        // same animator object.
                        IoUtils.postDelayed(pendingRunnable, null, 1600L);
                    }
                });
            }
            Logger.d(StringDecoder.decryptString(new byte[]{}, 199), Base64Decryptor.decodeString(new byte[]{}, 107) + animator.isStarted());
            // Repeated start() calls leave a pass that is already running alone instead of
            // restarting it.
            if (!animator.isStarted()) {
                Logger.d(Base64Decryptor.decodeString(new byte[]{}, 236), StringDecoder.decryptString(new byte[]{}, 122));
                animator.start();
            }
            cancelled = false;
        }
    }

    public final void release() {
        stop();
    }

    public final void stop() {
        if (animator != null) {
            // Cancelling can fire the end listener before cancelled is set, which can post a
            // restart; the removeCallbacks below drops that restart.
            animator.cancel();
            animator.removeAllListeners();
            cancelled = true;
        }
        if (pendingRunnable != null) {
            IoUtils.removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }
    }

    private static Animator createInstallAnimator(View startButton, View installStatusView, int width, int height, long installDuration, long fastOutSlowInDuration) {
        // The steps play in order: fade out the start button (200 ms), grow the install button
        // (200 ms), hold (1600 ms), fade out the install button (200 ms), grow the start button
        // (200 ms). That is 2400 ms per pass, before the 1600 ms pause.
        Animator installOutAnim = createFadeOutAnimator(startButton, 200L);
        Animator installInAnim = createShrinkAnimator(installStatusView, width, height, 200L);
        // Once the install button has grown, the hidden start button gets full alpha back and a 0
        // by 0 size, so it stays invisible but can grow in the last step.
        installInAnim.addListener(new SimpleAnimatorListener() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startButton.setAlpha(1.0f);
                ViewGroup.LayoutParams layoutParams = startButton.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = 0;
                    layoutParams.width = 0;
                    startButton.setLayoutParams(layoutParams);
                }
            }
        });
        // Animates a property from 1.0 to 1.0 for 1600 ms, which changes nothing and only keeps
        // the install button on screen.
        Animator installWaitAnim = ObjectAnimator.ofFloat(installStatusView, StringDecoder.decryptString(new byte[]{}, 180), 1.0f, 1.0f);
        installWaitAnim.setDuration(1600L);
        Animator installWaitOutAnim = createFadeOutAnimator(installStatusView, 200L);
        Animator ratio = createShrinkAnimator(startButton, width, height, 200L);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(installOutAnim, installInAnim, installWaitAnim, installWaitOutAnim, ratio);
        return set;
    }

    private static Animator createFadeOutAnimator(View target, long duration) {
        // The cubic curve with control points (0,0) and (0.58,1) starts fast and eases into the
        // end value.
        ObjectAnimator anim = ObjectAnimator.ofFloat(target, Base64Decryptor.decodeString(new byte[]{}, 205), 1.0f, 0.0f);
        anim.setDuration(duration);
        anim.setInterpolator(PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f));
        return anim;
    }

    private static Animator createShrinkAnimator(View target, float originWidth, float originHeight, long duration) {
        // Keeps the aspect ratio while growing: for a 300 by 100 container the ratio is 3, so an
        // animated height of 50 gives a width of 150. start() rejects a zero height before this
        // division.
        float ratio = originWidth / originHeight;
        ValueAnimator anim = ValueAnimator.ofFloat(0.0f, originHeight);
        anim.setDuration(duration);
        anim.setInterpolator(PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f));
        float textSize = target.getResources().getDimension(R.dimen.ksad_reward_apk_info_card_actionbar_text_size);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = ((Float) animation.getAnimatedValue()).floatValue();
                float width = animatedValue * ratio;
                if (originHeight != 0.0f) {
                    // Scale the text together with the view height
                    float textSize2 = (animatedValue / originHeight) * textSize;
                    View view = target;
                    if (view instanceof TextView) {
                        ((TextView) view).setTextSize(0, textSize2);
                    }
                }
                ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
                if (layoutParams != null) {
                    // Fractional sizes are truncated toward zero when stored in the layout params.
                    layoutParams.width = (int) width;
                    layoutParams.height = (int) animatedValue;
                    target.setLayoutParams(layoutParams);
                }
            }
        });
        return anim;
    }

    /**
     * Stops the next restart from being posted but leaves a running pass and any already queued
     * restart in place.
     */
    public final void markCancelled() {
        cancelled = true;
    }

    /**
     * Static accessors that give outside code access to the cancelled flag and the restart task.
     */
    public static boolean isCancelled(ApkInstallAnimator installAnimator) {
        return installAnimator.cancelled;
    }

    public static Runnable setPendingRunnable(ApkInstallAnimator installAnimator, Runnable runnable) {
        installAnimator.pendingRunnable = runnable;
        return runnable;
    }

    public static Runnable getPendingRunnable(ApkInstallAnimator installAnimator) {
        return installAnimator.pendingRunnable;
    }

}
