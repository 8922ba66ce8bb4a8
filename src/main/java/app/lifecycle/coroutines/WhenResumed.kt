/*
 * Runs a suspending block once a lifecycle owner reaches RESUMED and reports the outcome as a
 * Result. The state is checked twice: once on the caller's dispatcher and again on the main
 * dispatcher, because it can change between the two. If the owner is already resumed, the block
 * runs at once; otherwise a one-shot observer suspends the caller until ON_RESUME or ON_DESTROY.
 * The observer is removed in a finally block, so it is unregistered when the call ends.
 */
package app.lifecycle.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.crypto.Base64Decryptor
import app.logging2.Logger2
import com.strings.codec.runtime.StringDecoder
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Runs [block] once the owner's lifecycle is at least RESUMED, waiting for it if needed.
 * Failures of [block] other than cancellation are logged.
 */
suspend fun <R> whenResumed(
    owner: LifecycleOwner,
    block: suspend CoroutineScope.() -> R
): Result<R> {
    val lifecycle = owner.lifecycle
    // This early exit skips the dispatcher switch when the owner is already gone.
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
        return Result.failure(LifecycleDestroyedException())
    }
    return coroutineScope {
        // Captured so that the observer callback, which is not a coroutine, can launch the block
        // inside the caller's structured scope.
        val coroutineScope = this
        @Suppress("NAME_SHADOWING")
        withContext(Dispatchers.Main.immediate) {
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return@withContext Result.failure(LifecycleDestroyedException())
            }
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                coroutineScope { 
                    // runCatching turns any failure, including cancellation, into Result.failure,
                    // and only failures other than cancellation are logged.
                    runCatching {
                        block()
                    }.onFailure {
                        if (it !is CancellationException) {
                            Logger2.logException(Base64Decryptor.decodeString(byteArrayOf(), 44), Base64Decryptor.decodeString(byteArrayOf(), 19), it)
                        }
                    }
                }
            } else {
                var observer: LifecycleEventObserver? = null
                try {
                    Result.success(suspendCancellableCoroutine<R> { continuation ->
                        val resumeOnce: AtomicBoolean = AtomicBoolean()
                        // For RESUMED, upTo yields ON_RESUME, the event that moves the lifecycle
                        // from STARTED to RESUMED.
                        val targetEvent = Lifecycle.Event.upTo(Lifecycle.State.RESUMED)
                        val lifecycleEventObserver = object : LifecycleEventObserver {
                            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                                if (event == targetEvent) {
                                    // The observer removes itself first, so a later ON_RESUME
                                    // cannot launch the block a second time.
                                    lifecycle.removeObserver(this)
                                    coroutineScope.launch {
                                        val result = coroutineScope { 
                                            runCatching {
                                                block()
                                            }.onFailure {
                                                if (it !is CancellationException) {
                                                    Logger2.logException(StringDecoder.decryptString(byteArrayOf(), 245), Base64Decryptor.decodeString(byteArrayOf(), 151), it)
                                                }
                                            }
                                        }
                                        // This flag ensures the continuation is resumed at most
                                        // once, whichever comes first: the block's result or
                                        // destruction.
                                        if (resumeOnce.compareAndSet(false, true)) {
                                            continuation.resumeWith(result)
                                        }
                                    }
                                } else if (event == Lifecycle.Event.ON_DESTROY) {
                                    if (resumeOnce.compareAndSet(false, true)) {
                                        // The exception is raised at the suspension point and
                                        // leaves this function; only the finally block runs on the
                                        // way out.
                                        continuation.resumeWithException(LifecycleDestroyedException())
                                    }
                                }
                            }
                        }
                        observer = lifecycleEventObserver
                        lifecycle.addObserver(lifecycleEventObserver)
                    })
                } finally {
                    // This covers cancellation while suspended, when no event has removed the
                    // observer.
                    observer?.let {
                        lifecycle.removeObserver(it)
                    }
                }
            }
        }
    }
}
