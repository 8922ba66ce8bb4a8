/*
 * Tracks one-way lifecycle flags for a job and forwards requested state changes to an overridable
 * hook on the main thread. requestTransition wraps its ordinal switch in a callback and hands it
 * to runOnMainThread, which runs it at once on the main looper or posts it through a main-looper
 * Handler. Atomic flags let most states through only once, and public getters expose them. The
 * base transitionTo only records currentState, so subclasses override it to react.
 */
package app.log.tagged

import android.os.Handler
import android.os.Looper.getMainLooper
import android.os.Looper.myLooper
import app.ads.banner.AdEvent
import app.sdk.model.callback.ResultCallback
import app.crypto.Base64Decryptor
import java.lang.System.currentTimeMillis
import java.util.concurrent.atomic.AtomicBoolean

abstract class MainThreadGate : DelayedJob() {
    companion object {
        @JvmField
        val DECODED_TEXT = Base64Decryptor.decodeString(byteArrayOf(), 33)
    }

    /**
     * Adapts a callback to a Runnable so it can be posted to the Handler, and always passes true.
     */
    class CallbackRunnable(private val callback: ResultCallback<Boolean>) : Runnable {
        override fun run() {
            callback.accept(true)
        }
    }

    val isStarted: Boolean
        get() = started.get()

    /**
     * Wall-clock time since construction, so a job built at 1000 and read at 1500 reports 500.
     */
    val elapsedMillis: Long
        get() = currentTimeMillis() - startTime
    val isStopped: Boolean
        get() = stopped.get()
    val isPaused: Boolean
        get() = paused.get()
    val isDestroyed: Boolean
        get() = destroyed.get()
    val isRestored: Boolean
        get() = restored.get()
    val isFinished: Boolean
        get() = finished.get()

    /**
     * Bound to the main looper, so every posted runnable runs on the main thread.
     */
    private val mainHandler = Handler(getMainLooper())
    private val startTime = currentTimeMillis()
    /**
     * Only transitionTo assigns this, so a subclass override that skips super leaves it unchanged.
     */
    var currentState: AdEvent = AdEvent.INITIAL
        private set
    /**
     * Each flag below is set through compareAndSet in requestTransition, and no shown code resets
     * any of them.
     */
    private val initialized = AtomicBoolean(false)
    private val resumed = AtomicBoolean(false)
    private val stopped = AtomicBoolean(false)
    private val destroyed = AtomicBoolean(false)
    private var paused = AtomicBoolean(false)
    private var created = AtomicBoolean(false)
    private var started = AtomicBoolean(false)
    private var restored = AtomicBoolean(false)
    private var finished = AtomicBoolean(false)

    /**
     * Calling this directly bypasses the flags and the main-thread hop that requestTransition
     * provides.
     */
    open fun transitionTo(to: AdEvent, reason: String = "") {
        currentState = to
    }

    val isCreated: Boolean
        get() = created.get()
    val isResumed: Boolean
        get() = resumed.get()

    /**
     * The transition happens later, not before this returns, when the call is made off the main
     * thread.
     */
    fun requestTransition(to: AdEvent, reason: String = "") {
        runOnMainThread(object : ResultCallback<Boolean> {
            override fun accept(value: Boolean) {
                // Each state is passed on only the first time, except ordinal 6, which is passed on every time.
                when (to.ordinal) {
                    1 -> {
                        if (initialized.compareAndSet(false, true)) {
                            transitionTo(to, reason)
                        }
                    }

                    2 -> {
                        if (resumed.compareAndSet(false, true)) {
                            transitionTo(to, reason)
                        }
                    }

                    // Ordinals 3 and 9 share the stopped flag, so whichever arrives first is
                    // forwarded and the other is dropped. Ordinals 5 and 10 share the paused flag
                    // in the same way.
                    3, 9 -> {
                        if (stopped.compareAndSet(false, true)) {
                            transitionTo(to, reason)
                        }
                    }

                    4 -> {
                        if (destroyed.compareAndSet(false, true)) {
                            transitionTo(to, reason)
                        }
                    }

                    5, 10 -> {
                        if (paused.compareAndSet(false, true)) {
                            transitionTo(to, reason)
                        }
                    }

                    6 -> {
                        // Uses set instead of compareAndSet, so isStarted turns true and every
                        // repeat still reaches transitionTo.
                        started.set(true)
                        transitionTo(to, reason)
                    }

                    7 -> {
                        if (created.compareAndSet(false, true)) {
                            transitionTo(to, reason)
                        }
                    }

                    8 -> {
                        if (restored.compareAndSet(false, true)) {
                            transitionTo(to, reason)
                        }
                    }

                    11 -> {
                        if (finished.compareAndSet(false, true)) transitionTo(
                            to,
                            reason
                        )
                    }

                    else -> {}
                }
            }
        })
    }

    fun runOnMainThread(callback: ResultCallback<Boolean>) {
        // On the main looper the callback runs synchronously, which keeps main-thread callers in
        // order with no extra queue hop.
        if (myLooper() == getMainLooper()) {
            callback.accept(true)
        } else {
            mainHandler.post(CallbackRunnable(callback))
        }
    }
}
