/*
 * Turns the showing of a fragment into an Observable of results. Each show method first disposes
 * the previous subscription and installs a new ResultObservable. It then either commits the
 * fragment or, when the manager already holds a fragment with that tag, logs a warning, passes
 * defaultResult to emitResult and calls dispose. Results reach only the latest subscriber, and
 * dispose completes and then disposes that subscription.
 */
package app.dialog.rx

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.startup.base.FragmentBase
import app.ui.common.base.logging.output.Logger
import app.util.strings.builder.StringBuilders
import com.strings.codec.runtime.StringDecoder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base helper that shows a fragment and passes its results to the returned [Observable].
 *
 * [defaultResult] is emitted when a fragment with the same tag is already present.
 */
abstract class DialogResultObservable<R : Any> : Disposable, LifecycleObserver {

    /**
     * Holds the latest show call's Observable; only its subscription receives emitResult and
     * dispose.
     */
    private var currentResult: ResultObservable? = null

    constructor()

    constructor(lifecycleOwner: LifecycleOwner) : this() {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dispose()
                }
            }
        })
    }

    abstract fun defaultResult(): R

    /**
     * Completes before disposing, because complete does nothing once the subscription is disposed.
     */
    override fun dispose() {
        currentResult?.disposable?.let { disposable ->
            disposable.complete()
            disposable.dispose()
        }
        Logger.logWarningMessage(StringDecoder.decode(byteArrayOf(), 197).toString())
    }

    override fun isDisposed(): Boolean {
        // Reports disposed while nobody has subscribed yet, since there is no subscription to ask.
        return currentResult?.disposable?.isDisposed ?: true
    }

    fun showDialog(
        fragmentManager: FragmentManager,
        tag: String?,
        dialogFragment: AppCompatDialogFragment
    ): Observable<R> {
        val observable = ResultObservable()
        // Disposes the earlier subscription without completing it, so that observer never gets
        // onComplete.
        currentResult?.disposable?.dispose()
        currentResult = observable

        if (fragmentManager.findFragmentByTag(tag) != null) {
            val builder = StringBuilder()
            StringBuilders.append(byteArrayOf(), 232, builder, tag)
            Logger.logWarningMessage(StringBuilders.buildString(byteArrayOf(), 205, builder))
            emitResult(defaultResult())
            dispose()
        } else {
            dialogFragment.show(fragmentManager, tag)
        }
        return observable
    }

    /**
     * Same flow as showDialog, but puts the fragment into containerId by replacing the container's
     * contents in a committed transaction.
     */
    fun showInContainer(
        fragmentManager: FragmentManager,
        @IdRes containerId: Int,
        tag: String?,
        dialogFragment: FragmentBase
    ): Observable<R> {
        val observable = ResultObservable()
        currentResult?.disposable?.dispose()
        currentResult = observable

        if (fragmentManager.findFragmentByTag(tag) != null) {
            val builder = StringBuilder()
            StringBuilders.appendAlt(byteArrayOf(), 106, builder, tag)
            Logger.logWarningMessage(StringBuilders.buildString(byteArrayOf(), 135, builder))
            emitResult(defaultResult())
            dispose()
        } else {
            fragmentManager.beginTransaction().run {
                replace(containerId, dialogFragment, tag)
                commit()
            }
        }
        return observable
    }

    fun emitResult(result: R) {
        currentResult?.disposable?.emit(result)
    }

    /**
     * Same flow again, but adds the fragment with no container, identified only by its tag.
     */
    fun addDialog(
        fragmentManager: FragmentManager,
        tag: String?,
        dialogFragment: FragmentBase
    ): Observable<R> {
        val observable = ResultObservable()
        currentResult?.disposable?.dispose()
        currentResult = observable

        if (fragmentManager.findFragmentByTag(tag) != null) {
            val builder = StringBuilder()
            StringBuilders.appendAlt(byteArrayOf(), 50, builder, tag)
            Logger.logWarningMessage(StringBuilders.buildStringAlt(byteArrayOf(), 230, builder))
            emitResult(defaultResult())
            dispose()
        } else {
            fragmentManager.beginTransaction().run {
                add(dialogFragment, tag)
                commit()
            }
        }
        return observable
    }

    /**
     * Each subscribe creates a new ResultDisposable and overwrites disposable, so only the most
     * recent subscriber gets results.
     */
    inner class ResultObservable : Observable<R>() {

        var disposable: ResultDisposable? = null

        public override fun subscribeActual(observer: Observer<in R>) {
            ResultDisposable(observer).also {
                disposable = it
                observer.onSubscribe(it)
            }
        }

        inner class ResultDisposable(val observer: Observer<in R>) : MainThreadDisposable() {

            /**
             * Ensures onComplete reaches the observer at most once, even if complete is called
             * repeatedly.
             */
            private val completed = AtomicBoolean()

            /**
             * There is nothing to release; being disposed just stops emit and complete.
             */
            public override fun onDispose() = Unit

            fun complete() {
                if (!isDisposed) {
                    if (completed.compareAndSet(false, true)) {
                        observer.onComplete()
                    }
                }
            }

            fun emit(result: R) {
                // Results that arrive after disposal are dropped without any error.
                if (!isDisposed) {
                    observer.onNext(result)
                }
            }
        }
    }
}
