package app.lifecycle.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle observer that hands every event of the owner on to [listener].
 */
class LifecycleObserverWrapper(private val listener: StateChangeListener) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        listener.onStateChanged(source, event)
    }
}
