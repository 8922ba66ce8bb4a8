/*
 * Tracks each observer that subscribes to its inner Source. On dispose it completes every
 * subscription not yet disposed, at most once, and then disposes it, which removes it from the
 * list.
 */
package app.lifecycle.rx

import androidx.lifecycle.LifecycleObserver
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

abstract class AutoDisposable<R> : Disposable, LifecycleObserver {
	
	var source: Source? = null
	
	abstract fun compute(): R
	
	override fun dispose() {
		// The copy-on-write list iterates over a snapshot, so the removals made by dispose do not
		// disturb the loop.
		for (subscription in source?.subscriptions.orEmpty()) subscription.run {
			if (!isDisposed) {
				if (done.compareAndSet(false, true)) {
					observer.onComplete()
				}
			}
			dispose()
		}
	}
	
	/**
	 * True when no source is set, when the list is empty, or when every subscription is disposed.
	 */
	override fun isDisposed(): Boolean = source?.subscriptions?.all { it.isDisposed } ?: true
	
	inner class Source : Observable<R & Any>() {
		
		val subscriptions = CopyOnWriteArrayList<Subscription>()
		
		override fun subscribeActual(observer: Observer<in R & Any>) {
			val subscription = Subscription(observer).also { subscriptions.add(it) }
			observer.onSubscribe(subscription)
		}
		
		inner class Subscription(val observer: Observer<in R & Any>): MainThreadDisposable() {
			val done = AtomicBoolean()
			
			override fun onDispose() {
				subscriptions.remove(this)
			}
		}
	}
}
