/*
 * A lifecycle observer that disposes the wrapped AutoDisposable on the ON_DESTROY event and
 * ignores every other event.
 */
package app.lifecycle.rx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleDisposeObserver(val autoDisposable: AutoDisposable<*>): LifecycleEventObserver {
	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		if (event === Lifecycle.Event.ON_DESTROY) {
			autoDisposable.dispose()
		}
	}
}
