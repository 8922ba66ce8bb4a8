/*
 * Ties an ad session task to an Android LifecycleOwner, so the task starts only while the owner is
 * resumed and closes on terminal states. attach clears the flags, tags the session and hands it to
 * the ViewHost, then registers this object as a lifecycle observer, or calls onResume at once when
 * there is no lifecycle. An ON_RESUME event runs shouldResume and then start, which asks the
 * subclass's isAllowed and stores the answer in running. updateState records each new AdEvent and,
 * by its ordinal, either calls start again or closes the task. Subclasses supply isAllowed,
 * onStart and getConfig.
 */
package app.http.proxy.session

import androidx.lifecycle.Lifecycle
import app.logging.logEvent
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.strings.codec.runtime.StringDecoder
import app.ads.banner.AdEvent
import app.ads.banner.ViewHost
import sdk.core.common.base.api.task.AdConfig
import sdk.core.common.base.api.task.TaskCallback
import app.session.tags.TagHolder
import app.logging.TaggedLogger
import ad.loader.AbstractAdSession
import app.crypto.Base64Decryptor
import FormatPackage.ParamBuilder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * owner may be null, and getOwner then falls back to the lifecycle owner held by the scheduler.
 */
abstract class LifecycleBoundTask(
    private val owner: LifecycleOwner?
) : TaskCallback, LifecycleObserver {

    companion object {
        @JvmField
        val TAG = Base64Decryptor.decodeString(byteArrayOf(), 217)
    }

    /**
     * running holds the last isAllowed result and is cleared only by reset; closed blocks start
     * until reset or attach clears it.
     */
    private val running = AtomicBoolean(false)
    private val closed = AtomicBoolean(false)
    /**
     * setScheduler swaps this holder; close and reset release whichever holder is current.
     */
    private var scheduler = ViewHost()
    private var state: AdEvent = AdEvent.IDLE
    abstract fun isAllowed(): Boolean
    abstract fun onStart()

    /**
     * The checks run in a fixed order: closed, then running, then lifecycle state. With no owner
     * at all, the lifecycle check is skipped and isAllowed is asked directly.
     */
    open fun start() {
        TagHolder.logEvent(StringDecoder.decryptString(byteArrayOf(), 196), Base64Decryptor.decodeString(byteArrayOf(), 178))
        if (closed.get()) {
            TagHolder.logEvent(Base64Decryptor.decodeString(byteArrayOf(), 89), Base64Decryptor.decodeString(byteArrayOf(), 206))
            return;
        }
        if (running.get()) {
            TagHolder.logEvent(Base64Decryptor.decodeString(byteArrayOf(), 248), Base64Decryptor.decodeString(byteArrayOf(), 191))
            return;
        }
        val owner = getOwner()
        val lifecycle = owner?.lifecycle

        // Only RESUMED passes; for example, a STARTED owner returns here and running stays false.
        if (lifecycle != null && lifecycle.currentState != Lifecycle.State.RESUMED) {
            TagHolder.logEvent(Base64Decryptor.decodeString(byteArrayOf(), 251), Base64Decryptor.decodeString(byteArrayOf(), 168) + lifecycle.currentState + "]")
            return
        }
        try {
            val allowed = isAllowed()
            // A false answer leaves running false, so a later start can ask again.
            running.set(allowed)
            TagHolder.logEvent(Base64Decryptor.decodeString(byteArrayOf(), 127), StringDecoder.decryptString(byteArrayOf(), 226) + allowed + "]")
        } catch (e: Exception) {
            e.printStackTrace()
            // If isAllowed throws, running is left unchanged and the error goes through
            // updateState, which may in turn close or restart the task depending on the ordinal.
            updateState(AdEvent.ERROR, e.message ?: "")
            TagHolder.logEvent(StringDecoder.decryptString(byteArrayOf(), 99), StringDecoder.decryptString(byteArrayOf(), 136) + e.message)
        }
    }

    /**
     * Returns true only when the state's ordinal is in the listed set and the config has no next
     * ad, which is the reverse of the next-ad check in shouldResume.
     */
    fun shouldStart(): Boolean {
        // states, by ordinal, in which the task may be started
        val stateAllowed = when (state.ordinal) {
            0, 4, 9, 10, 11 -> true
            else -> false
        }
        val noNextAd = getConfig().getNextAd() == null
        TagHolder.logEvent(Base64Decryptor.decodeString(byteArrayOf(), 20), ParamBuilder.appendFlag(byteArrayOf(), 62, StringBuilder().append(Base64Decryptor.decodeString(byteArrayOf(), 197)).append(state), noNextAd))
        return stateAllowed && noNextAd
    }

    override fun close() {
        TagHolder.logEvent(Base64Decryptor.decodeString(byteArrayOf(), 141), StringDecoder.decryptString(byteArrayOf(), 7))
        // closed stays true until reset, so a later onDestroy skips its DESTROY update.
        closed.set(true)
        // The observer is removed from getOwner's lifecycle, which may come from the scheduler
        // rather than the constructor.
        getOwner()?.lifecycle?.removeObserver(this)
        scheduler.release()
    }

    fun getOwner(): LifecycleOwner? {
        return owner ?: scheduler.getLifecycleOwner()
    }

    fun setState(newState: AdEvent) {
        state = newState
    }

    fun setScheduler(handler: ViewHost) {
        scheduler = handler
    }

    fun getScheduler(): ViewHost {
        return scheduler
    }

    open fun reset() {
        closed.set(false)
        scheduler.release()
        running.set(false)
    }

    override fun attach(session: AdConfig): Boolean {
        // reset runs first so that a task closed earlier can be attached and started again.
        reset()
        session.setTag(toString())
        scheduler.setSession(session)

        val lifecycle = getOwner()?.lifecycle
        if (lifecycle != null) {
            // Removing before adding keeps a repeated attach from registering this observer twice.
            lifecycle.removeObserver(this)
            lifecycle.addObserver(this)
        } else {
            // With no lifecycle, whether the task starts depends only on shouldResume.
            onResume()
        }
        return true
    }

    fun shouldResume(): Boolean {
        val stateAllowed = state.isAtLeast(AdEvent.READY)
        val hasNextAd = getConfig().getNextAd() != null
        TagHolder.logEvent(Base64Decryptor.decodeString(byteArrayOf(), 102), ParamBuilder.appendFlagText(byteArrayOf(), 186, StringBuilder().append(Base64Decryptor.decodeString(byteArrayOf(), 165)).append(state), hasNextAd))
        return stateAllowed && hasNextAd
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // shouldStart is called twice, once for this log and once for the decision, and each call
        // logs its own line.
        TagHolder.logEvent(Base64Decryptor.decodeString(byteArrayOf(), 7), Base64Decryptor.decodeString(byteArrayOf(), 48) + shouldStart())
        if (shouldStart()) {
            onStart()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        TagHolder.logEvent(StringDecoder.decryptString(byteArrayOf(), 121), Base64Decryptor.decodeString(byteArrayOf(), 159) + state)
        // compareAndSet makes the DESTROY update happen at most once and not at all after close.
        if (closed.compareAndSet(false, true)) {
            updateState(AdEvent.DESTROY)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val shouldResume = shouldResume()
        TagHolder.logEvent(Base64Decryptor.decodeString(byteArrayOf(), 79), ParamBuilder.appendFlagText(byteArrayOf(), 141, StringBuilder(), shouldResume))
        if (shouldResume) {
            start()
        }
    }

    open fun updateState(newState: AdEvent, reason: String = "") {
        // state is assigned before dispatch, so start and close already see the new value.
        state = newState
        // one state (by ordinal) starts the task, the terminal ones close it
        when (newState.ordinal) {
            3 -> {
                start()
            }
            8, 9, 10, 11 -> {
                close()
            }
            else -> {
            }
        }
    }

    fun getState(): AdEvent = state
    /**
     * Returns the flag object itself, so callers can change running directly.
     */
    fun getRunning(): AtomicBoolean = running

    abstract fun getConfig(): AbstractAdSession
}
