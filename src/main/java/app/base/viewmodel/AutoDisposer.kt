/*
 * Adapts a LifecycleDisposable to Closeable, so closing it disposes it.
 */
package app.base.viewmodel

import app.lifecycle.state.LifecycleDisposable
import java.io.Closeable

class AutoDisposer(private val disposable: LifecycleDisposable) : Closeable {
    override fun close() {
        disposable.dispose()
    }
}
