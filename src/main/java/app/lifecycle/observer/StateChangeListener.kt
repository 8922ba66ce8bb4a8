package app.lifecycle.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Told of each lifecycle event of the owner it watches (through [LifecycleObserverWrapper]).
 */
interface StateChangeListener {
    fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event)
}
