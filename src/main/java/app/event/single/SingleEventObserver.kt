package app.event.single

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

// Passes every value except the first one on to [observer].
class SingleEventObserver<T>(private val observer: Observer<T>) : Observer<T> {
    private val pending = AtomicBoolean(true)

    override fun onChanged(t: T) {
        if (!pending.getAndSet(false)) {
            observer.onChanged(t)
        }
    }
}
