package app.lifecycle.rx

import androidx.lifecycle.LifecycleObserver
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

abstract class AutoDisposable<R> : Disposable, LifecycleObserver {
	
	var source: Source? = null
	
	abstract fun compute(): R
	
	override fun dispose() {
		source?.subscription?.run {
			if (!isDisposed) {
				if (done.compareAndSet(false, true)) {
					observer.onComplete()
				}
			}
			dispose()
		}
	}
	
	override fun isDisposed(): Boolean = source?.subscription?.isDisposed ?: true
	
	inner class Source : Observable<R & Any>() {
		
		var subscription: Subscription? = null
		
		override fun subscribeActual(observer: Observer<in R & Any>) {
			val subscription = Subscription(observer).also { this.subscription = it }
			observer.onSubscribe(subscription)
		}
		
		inner class Subscription(val observer: Observer<in R & Any>): MainThreadDisposable() {
			val done = AtomicBoolean()
			
			override fun onDispose() {
			
			}
		}
	}
}
