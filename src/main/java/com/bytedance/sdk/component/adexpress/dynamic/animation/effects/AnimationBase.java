/*
 * Shared base for view animations. The constructor stores the view and settings, then asks the
 * subclass for its animators, which subclasses pass through configure for start delay, repeat
 * count and mode, interpolator and a first-frame visibility hook. startAnimations launches them.
 * When a repeat interval is set, each animator pauses at every repeat, and a ResumeTask resumes it
 * on the main handler after the interval. The set of pending futures is shared: the repeat
 * listener adds to it, ResumeTask removes its own future once it fires, and cancel cancels
 * whatever is left.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.sdk.component.adexpress.cache.db.CacheDbProvider;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.AnimationController;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.model.AdMaterialItem;
import com.bytedance.sdk.component.adexpress.image.TaskScheduler;
import com.strings.codec.runtime.StringDecoder;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.crypto.Base64Decryptor;

public abstract class AnimationBase implements AnimationController {
    /**
     * Filled once by the constructor. It is null if a subclass returns null, and startAnimations
     * and cancel both return early in that case.
     */
    public List<ObjectAnimator> animators;
    /**
     * Futures of pending resume tasks. One is added on each repeat pause and removed when its task
     * runs with an ad core present.
     */
    private Set<ScheduledFuture<?>> scheduledFutures;
    public AdMaterialItem settings;
    public View view;

    /**
     * Called from the base constructor; implementations normally pass each animator through
     * configure before adding it.
     */
    public abstract List<ObjectAnimator> createAnimators();

    public AnimationBase(View view, AdMaterialItem adMaterialItem) {
        this.view = view;
        this.settings = adMaterialItem;
        this.scheduledFutures = new HashSet();
        // This runs inside the constructor after view and settings are assigned. Subclass
        // implementations can read those fields, but any field declared in a subclass is not yet
        // initialised at this point.
        this.animators = createAnimators();
    }

    // Starts every animator; with a repeat interval each repeat pauses and is resumed later.
    public void startAnimations() {
        List<ObjectAnimator> list = this.animators;
        if (list == null) {
            return;
        }
        Iterator<ObjectAnimator> it = list.iterator();
        while (it.hasNext()) {
            final ObjectAnimator objectAnimator = it.next();
            objectAnimator.start();
            // The interval is in seconds. At zero or below no listener is added, and repeats play
            // back to back.
            if (this.settings.getRepeatInterval() > 0.0d) {
                objectAnimator.addListener(new Animator.AnimatorListener() { // from class: com.bytedance.sdk.component.adexpress.dynamic.animation.effects.AnimationBase.1
                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationRepeat(Animator animator) {
                        // The animator is held at the start of its new cycle until the task
                        // resumes it. An interval of 2.0 gives a 2000 ms pause.
                        objectAnimator.pause();
                        ResumeTask resumeTask = new ResumeTask(objectAnimator);
                        ScheduledFuture scheduledFutureSchedule = TaskScheduler.schedule(resumeTask, (long) (AnimationBase.this.settings.getRepeatInterval() * 1000.0d), TimeUnit.MILLISECONDS);
                        // The task keeps its own future so it can take itself out of the set when
                        // it runs.
                        resumeTask.setFuture(scheduledFutureSchedule);
                        AnimationBase.this.scheduledFutures.add(scheduledFutureSchedule);
                    }

                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationEnd(Animator animator) {
                    }

                    @Override // android.animation.Animator.AnimatorListener
                    public void onAnimationCancel(Animator animator) {
                    }
                });
            }
        }
    }

    @Override // com.bytedance.sdk.component.adexpress.dynamic.dynamicview.AnimationController
    public void cancel() {
        List<ObjectAnimator> list = this.animators;
        if (list == null) {
            return;
        }
        Iterator<ObjectAnimator> it = list.iterator();
        while (it.hasNext()) {
            ValueAnimator valueAnimator = (ObjectAnimator) it.next();
            valueAnimator.cancel();
            valueAnimator.removeAllUpdateListeners();
        }
        Iterator it2 = this.scheduledFutures.iterator();
        while (it2.hasNext()) {
            ((ScheduledFuture) it2.next()).cancel(true);
        }
    }

    /**
     * Applies the shared settings to one animator and returns the same instance, so callers can
     * add the result straight to their list.
     */
    public ObjectAnimator configure(final ObjectAnimator objectAnimator) {
        // Start delay is in seconds; 0.5 becomes 500 ms.
        objectAnimator.setStartDelay((long) (this.settings.getStartDelay() * 1000.0d));
        // The setting counts total plays, while setRepeatCount counts extra plays, hence the minus
        // one: 3 plays gives a repeat count of 2. A setting of zero or less gives -1, which
        // repeats forever.
        if (this.settings.getRepeatCount() > 0) {
            objectAnimator.setRepeatCount(this.settings.getRepeatCount() - 1);
        } else {
            objectAnimator.setRepeatCount(-1);
        }
        // For the first decoded type the repeat mode is left at the animator's default. Two other
        // types get mode 2, which plays back and forth; every other type gets mode 1, which
        // restarts each cycle.
        if (!Base64Decryptor.decodeString(new byte[0], 155).equals(this.settings.getAnimationType())) {
            if (Base64Decryptor.decodeString(new byte[0], 136).equals(this.settings.getAnimationType()) || Base64Decryptor.decodeString(new byte[0], 64).equals(this.settings.getAnimationType())) {
                objectAnimator.setRepeatMode(2);
            } else {
                objectAnimator.setRepeatMode(1);
            }
        }
        // The first branch tests the interpolator type, while the accelerate and decelerate
        // branches test the animation type. Anything unmatched gets a linear interpolator.
        if (Base64Decryptor.decodeString(new byte[0], 110).equals(this.settings.getInterpolatorType())) {
            objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        } else if (Base64Decryptor.decodeString(new byte[0], 181).equals(this.settings.getAnimationType())) {
            objectAnimator.setInterpolator(new AccelerateInterpolator());
        } else if (StringDecoder.decryptString(new byte[0], 50).equals(this.settings.getAnimationType())) {
            objectAnimator.setInterpolator(new DecelerateInterpolator());
        } else {
            objectAnimator.setInterpolator(new LinearInterpolator());
        }
        // Keeps the view hidden-state untouched until a frame with positive play time arrives.
        // That frame makes the view visible (0 is View.VISIBLE), along with its parent if the
        // parent is a DynamicBaseWidgetImp.
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() { // from class: com.bytedance.sdk.component.adexpress.dynamic.animation.effects.AnimationBase.2
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (valueAnimator.getCurrentPlayTime() > 0) {
                    AnimationBase.this.view.setVisibility(0);
                    if (AnimationBase.this.view.getParent() instanceof DynamicBaseWidgetImp) {
                        ((View) AnimationBase.this.view.getParent()).setVisibility(0);
                    }
                    // This removes every update listener on this animator, not only this one, so
                    // the reveal happens at most once.
                    objectAnimator.removeAllUpdateListeners();
                }
            }
        });
        return objectAnimator;
    }

    /**
     * Scheduled on the task scheduler after a repeat pause. It posts the resume to the main
     * handler, so the animator is resumed there rather than on the scheduler's thread.
     */
    public class ResumeTask implements Runnable {
        public ObjectAnimator animator;
        public ScheduledFuture<?> future;

        public ResumeTask(ObjectAnimator objectAnimator) {
            this.animator = objectAnimator;
        }

        @Override // java.lang.Runnable
        public void run() {
            // With no ad core, nothing is posted: the animator stays paused and its future stays
            // in the set until cancel.
            if (CacheDbProvider.getInstance().getAdCore() != null) {
                CacheDbProvider.getInstance().getAdCore().getMainHandler().post(new Runnable() { // from class: com.bytedance.sdk.component.adexpress.dynamic.animation.effects.AnimationBase.ResumeTask.1
                    @Override // java.lang.Runnable
                    public void run() {
                        ResumeTask.this.animator.resume();
                    }
                });
                // The future is null if the task runs before setFuture is called. In that case its
                // entry is left in the set.
                ScheduledFuture<?> scheduledFuture = this.future;
                if (scheduledFuture != null) {
                    AnimationBase.this.scheduledFutures.remove(scheduledFuture);
                }
            }
        }

        public void setFuture(ScheduledFuture<?> scheduledFuture) {
            this.future = scheduledFuture;
        }
    }
}
