/*
 * Wraps a Downloader as a lifecycle observer. Every lifecycle event is forwarded to the
 * Downloader, and the wrapper's equality, hash and text all come from it.
 */
package app.fragment.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.strings.codec.runtime.StringDecoder

class DelegatingLifecycleObserver(
    @JvmField val delegate: Downloader
) : LifecycleEventObserver {

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // The owner and event are passed on unchanged, and the wrapper keeps no state of its own.
        delegate.onStateChanged(source, event)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DelegatingLifecycleObserver) return false
        // Two wrappers are equal exactly when their delegates are equal, which keeps this
        // consistent with hashCode below.
        if (delegate != other.delegate) return false

        return true
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 11) + delegate + ")"
    }
}
