/*
 * Ends Rx streams from a lifecycle. dispose() and reset() flip an atomic state and mirror it into
 * an ObservableBoolean. ObservableFlag turns that flag into a one-shot Observable, which
 * UntilTransformer uses to cut off Observable, Flowable, Single, Maybe and Completable chains.
 * When built with an owner, LifecycleStateObserver disposes on ON_DESTROY and resets on ON_CREATE.
 * Streams already cut off stay terminated after a reset.
 */
package app.lifecycle.state

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.crypto.Base64Decryptor
import app.lifecycle.observer.LifecycleObserverWrapper
import app.lifecycle.observer.StateChangeListener
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import org.reactivestreams.Publisher
import androidx.databinding.Observable as DataBindingObservable

class LifecycleDisposable() : Disposable {
    /**
     * Source of truth for isDisposed. compareAndSet lets each transition happen once, so
     * disposedFlag is written only on a real change.
     */
    private val disposed = AtomicBoolean(false)
    private val disposedFlag = ObservableBoolean(false)

    /**
     * Registers with the owner's lifecycle. With the no-arg constructor, state changes only
     * through manual dispose() and reset() calls.
     */
    constructor(owner: LifecycleOwner) : this() {
        observeOwner(owner)
    }

    private fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(LifecycleObserverWrapper(LifecycleStateObserver()))
    }

    private fun observeOwner(owner: LifecycleOwner) {
        observeLifecycle(owner.lifecycle)
    }

    override fun dispose() {
        if (disposed.compareAndSet(false, true)) {
            disposedFlag.set(true)
        }
    }

    override fun isDisposed() = disposed.get()

    /**
     * Does nothing unless disposed. Clearing the flag lets new subscriptions made through
     * asTransformer run instead of ending at once.
     */
    fun reset() {
        if (disposed.compareAndSet(true, false)) {
            disposedFlag.set(false)
        }
    }

    /**
     * Each call wraps the same flag, so every transformer made here fires together on the next
     * dispose().
     */
    fun <T : Any> asTransformer() = UntilTransformer<T>(ObservableFlag(disposedFlag))

    inner class LifecycleStateObserver : StateChangeListener {
        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    if (isDisposed()) reset()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    if (!isDisposed()) dispose()
                }
                Lifecycle.Event.ON_START -> { }
                Lifecycle.Event.ON_RESUME -> { }
                Lifecycle.Event.ON_PAUSE -> { }
                Lifecycle.Event.ON_STOP -> { }
                Lifecycle.Event.ON_ANY -> { }
            }
        }
    }

    class UntilTransformer<T : Any>(
        private val trigger: Observable<*>
    ): ObservableTransformer<T, T>,
        FlowableTransformer<T, T>,
        SingleTransformer<T, T>,
        MaybeTransformer<T, T>,
        CompletableTransformer {

        override fun apply(observable: Observable<T>): ObservableSource<T> = observable.takeUntil(trigger)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false
            other as UntilTransformer<*>
            if (trigger != other.trigger) return false
            return true
        }

        override fun hashCode(): Int = trigger.hashCode()

        override fun toString(): String = Base64Decryptor.decrypt(byteArrayOf(), 237) + trigger + "}"

        override fun apply(flowable: Flowable<T>): Publisher<T> {
            // A flag trigger emits once and then completes, so LATEST drops nothing. On that item
            // the Flowable completes.
            return flowable.takeUntil(trigger.toFlowable(BackpressureStrategy.LATEST))
        }

        override fun apply(single: Single<T>): SingleSource<T> {
            // When firstOrError succeeds, RxJava ends the Single with CancellationException. A
            // trigger that completes empty makes firstOrError fail, and that error ends the Single
            // too.
            return single.takeUntil(trigger.firstOrError())
        }

        override fun apply(maybe: Maybe<T>): MaybeSource<T> {
            // The Maybe completes empty once firstElement succeeds or completes.
            return maybe.takeUntil(trigger.firstElement())
        }

        override fun apply(completable: Completable): CompletableSource {
            // The trigger side fails with CancellationException on its first item. ambArray keeps
            // whichever source terminates first and disposes the other, so a completable that
            // finishes first still completes normally.
            return Completable.ambArray(completable, trigger.flatMapCompletable {
                Completable.error(CancellationException())
            })
        }
    }

    class ObservableFlag(private val flag: ObservableBoolean): Observable<Boolean>() {

        /**
         * onSubscribe must come before run(), because run() may call onNext at once when the flag
         * is already true.
         */
        override fun subscribeActual(observer: Observer<in Boolean>) {
            ObservableFlagListener(observer).run { observer.onSubscribe(this); run() }
        }

        inner class ObservableFlagListener(
            val observer: Observer<in Boolean>
        ): MainThreadDisposable(), Runnable {

            private val callback = object : DataBindingObservable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: DataBindingObservable?, propertyId: Int) {
                    (sender as? ObservableBoolean ?: return).let { flag ->
                        if (flag.get()) {
                            // Removing itself on the first true makes each subscription emit one
                            // true and then complete. A disposed subscriber receives nothing.
                            this@ObservableFlag.flag.removeOnPropertyChangedCallback(this)
                            if (!this@ObservableFlagListener.isDisposed) {
                                this@ObservableFlagListener.observer.onNext(true)
                                this@ObservableFlagListener.observer.onComplete()
                            }
                        }
                    }
                }
            }

            /**
             * RxAndroid's MainThreadDisposable runs this on the main thread when disposed,
             * detaching the callback from the flag.
             */
            override fun onDispose() {
                flag.removeOnPropertyChangedCallback(callback)
            }

            override fun run() {
                // Registering before reading the value means a later change is still seen. A flag
                // that is already true is delivered by calling the callback directly, and the
                // callback ignores propertyId.
                flag.addOnPropertyChangedCallback(callback)

                // Check the value
                if (flag.get()) {
                    callback.onPropertyChanged(flag, 0)
                }
            }
        }
    }
}
