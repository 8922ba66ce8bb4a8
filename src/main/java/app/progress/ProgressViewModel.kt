/*
 * Runs an ordered startup checklist and animates a shared 0–100 progress value while it runs.
 * runChecks builds the list of checks from the account provider's login state and a feature flag.
 * It then runs the checks one at a time and stops at the first one that fails. While each check
 * runs, startProgressAnimation moves the progress LiveData across that check's slice over the
 * check's expected delay. Progress is written with LiveData.setValue, so callers must use the main
 * thread.
 */
package app.progress

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.services.ServiceRegistry
import app.confirm.prompt.ActivityCheck
import app.confirm.prompt.ActivityConfirm
import app.confirm.prompt.ActivityPermissionChecker
import app.confirm.prompt.BasicCheck
import app.confirm.prompt.DelayedCheck
import app.confirm.prompt.FirstValueCheck
import app.confirm.prompt.FragmentNotifyPermissionCheck
import app.confirm.prompt.FragmentPermissionChecker
import app.confirm.prompt.LaunchDelayTask
import app.confirm.prompt.NotifyFlowCheck
import app.confirm.prompt.PeriodicCheckBase
import app.confirm.prompt.ShortcutPinner
import app.consent.splash.TimedLoadHelper
import app.crypto.Base64Decryptor
import app.base.viewmodel.BaseViewModel
import app.flags.FeatureFlags
import app.logging2.Logger2
import com.strings.codec.runtime.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ProgressViewModel : BaseViewModel() {
    /**
     * Kept for the lifetime of this view model, so a later runChecks call passes the previous
     * run's value to the LaunchDelayTask constructor before it is refreshed.
     */
    private var lastStartTime: Long = 0

    // A new logger is looked up on every access
    val getLog
        get() = Logger2.getLogger(Base64Decryptor.decrypt(byteArrayOf(), 104))

    private val stateHolder = TimedLoadHelper()

    private val progress = MutableLiveData(0)

    private val maxProgress = 100f
    fun getProgress(): MutableLiveData<Int> = progress
    private fun isGuestUser(): Boolean =
        ServiceRegistry.getInstance().getAccountProvider()?.isGuest ?: false

    private fun isAutoLoginUser(): Boolean =
        ServiceRegistry.getInstance().getAccountProvider()?.isAutoLogin()
            ?: false

    /**
     * Animates progress from first to second over duration ms in a child job, and suspends until
     * the animator ends or the job is cancelled.
     */
    private fun startProgressAnimation(
        progressPair: Pair<Int, Int>,
        duration: Long
    ): Job {
        return viewModelScope.launch {
            coroutineScope {
                val anim = ValueAnimator.ofInt(progressPair.first, progressPair.second)
                    .setDuration(duration)
                suspendCancellableCoroutine<Unit> {
                    // Ensures the continuation is resumed at most once, because cancel is
                    // forwarded to end and both onAnimationEnd overloads resume.
                    val flag = AtomicBoolean(false)
                    val objJson = object : ValueAnimator.AnimatorUpdateListener {
                        override fun onAnimationUpdate(animation: ValueAnimator) {
                            getProgress().value =
                                animation.animatedValue as Int
                        }
                    }
                    val lisp = object : AnimatorListenerAdapter() {
                        override fun onAnimationCancel(animation: Animator) {
                            super.onAnimationCancel(animation)
                            onAnimationEnd(animation = animation)
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            if (flag.compareAndSet(false, true)) {
                                it.resume(Unit)
                            }
                        }

                        override fun onAnimationEnd(
                            animation: Animator,
                            isReverse: Boolean
                        ) {
                            super.onAnimationEnd(animation, isReverse)
                            if (flag.compareAndSet(false, true)) {
                                it.resume(Unit)
                            }
                        }
                    }
                    anim.apply {
                        addUpdateListener(objJson)
                        addListener(lisp)
                        start()
                    }
                    // Runs when the caller cancels the returned Job after its check finishes, so
                    // the animator stops and no further values are written to progress.
                    it.invokeOnCancellation {
                        anim.apply {
                            cancel()
                            removeUpdateListener(objJson)
                            removeListener(lisp)
                        }
                        getLog.wtfMessage(Base64Decryptor.decrypt(byteArrayOf(), 81))
                    }
                }
                runCatching {
                    anim.cancel()
                }
            }
        }
    }

    /**
     * Runs the startup checks in order while animating the progress value,
     * stopping at the first failed check.
     * @return the result of the last check that was run.
     */
    suspend fun runChecks(mainFragment: Fragment): Result<Boolean> {
        val mainActivity = mainFragment.requireActivity()

        // All of the progress checklist items
        val checks = ArrayList<PeriodicCheckBase>()
        checks.add(BasicCheck())
        checks.add(ActivityPermissionChecker(mainActivity))
        if (!isAutoLoginUser()) {
            checks.add(FragmentPermissionChecker(mainFragment))
        }
        checks.add(DelayedCheck())
        checks.add(NotifyFlowCheck())
        checks.add(FirstValueCheck())

        if (!isAutoLoginUser()) {
            checks.add(ActivityConfirm(false, mainActivity))
            checks.add(ShortcutPinner(mainActivity))
            if (!FeatureFlags.isLimitedFacility()) {
                checks.add(FragmentNotifyPermissionCheck(mainFragment))
            }
        }
        if (!isAutoLoginUser() || isGuestUser()) {
            checks.add(ActivityCheck(mainActivity))
        }

        // LaunchDelayTask is always added last and receives the current auto-login state.
        checks.add(LaunchDelayTask(isAutoLoginUser(), lastStartTime, mainActivity))

        // At least six checks are always added, so the division cannot be zero; for example, 11
        // checks give a step of 9, and the bar reaches 99 before the final jump to 100.
        val maxValue = 100
        val stepSize = maxValue / checks.size
        var logicResult: Result<Boolean> = Result.success(false)
        var currentProgress = 0
        checkFlow@ for (chk in checks) {
            // A non-positive delay from a check falls back to 15 seconds of animation.
            var delay = chk.getDelayMillis()
            if (delay <= 0L) {
                delay = 15000L
            }
            // lastStartTime is refreshed only when a check whose tag matches this fixed value
            // comes up in the loop.
            if (chk.getTag() == StringDecoder.decrypt(byteArrayOf(), 20)) {
                // Record last start time
                lastStartTime = System.currentTimeMillis()
            }
            if (chk is LaunchDelayTask) {
                chk.setStartTime(lastStartTime)
            }
            // The animation runs alongside execute(). A quick check cuts its slice short, and a
            // slow one leaves the bar waiting at the slice end.
            val localAnimation = startProgressAnimation(currentProgress to currentProgress + stepSize, delay)
            getLog.wtfMessage(Base64Decryptor.decrypt(byteArrayOf(), 146) + chk.getTag() + "]")
            val startTime = System.currentTimeMillis()
            // The result is checked before the animation is cancelled below, so this call blocks
            // progress past this slice until it returns.
            logicResult = chk.execute()
            if (logicResult.isFailure) {
                getLog.wtfMessage(Base64Decryptor.decrypt(byteArrayOf(), 90) + chk.getTag() + "]")
                break@checkFlow
            } else {
                // Elapsed time is converted to seconds for the log, for example 1250 ms becomes
                // 1.25.
                val duration: Float = (System.currentTimeMillis() - startTime) / 1000f
                getLog.wtfMessage(
                    Base64Decryptor.decrypt(byteArrayOf(), 76) + chk.getTag() +
                        StringDecoder.decrypt(byteArrayOf(), 233) +
                        String.format(Base64Decryptor.decrypt(byteArrayOf(), 107), duration) +
                        Base64Decryptor.decrypt(byteArrayOf(), 191)
                )
            }
            runCatching {
                localAnimation.cancel()
            }
            currentProgress += stepSize
            // Clamps the running total so it never passes 100.
            if (currentProgress > maxValue) {
                currentProgress = maxValue
            }
            progress.value = currentProgress
        }
        // This runs after all checks pass and also after a break, so the bar shows full even when
        // a check failed and a failure Result is returned.
        progress.value = maxValue
        return logicResult
    }

    /**
     * Clearing the view model cancels viewModelScope, which ends any animation job still running.
     */
    override fun onCleared() {
        super.onCleared()
    }
}
