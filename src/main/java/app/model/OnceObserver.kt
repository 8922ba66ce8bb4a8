package app.model

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

// Drops the first value delivered and forwards every later one to the wrapped observer.
class OnceObserver<T>(private val observer: Observer<T>) : Observer<T> {
    private val pending = AtomicBoolean(true)

    override fun onChanged(t: T) {
        if (pending.getAndSet(false)) return
        observer.onChanged(t)
    }
}
