/*
 * Activity base that moves view caching into its own presenterLazy map, overriding both the lookup
 * and its clearing, and adds a lazily built lifecycle transformer and a hook on saved state.
 */
package app.startup.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.ExposeXApp
import app.lifecycle.state.LifecycleDisposable

abstract class CoreActivity : BaseActivity() {

    val presenterLazy = mutableMapOf<Int, View>()

    private val viewCache4 by lazy { LifecycleDisposable(this) }

    open fun <T : Any> createPresenter(): LifecycleDisposable.UntilTransformer<T> {
        return viewCache4.asTransformer()
    }

    public override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Runs after super, so ExposeXApp.removeSaveInstance receives the bundle after the
        // framework has filled it.
        ExposeXApp.removeSaveInstance(savedInstanceState)
    }

    override fun obtainRouter() {
        presenterLazy.clear()
    }

    override fun findCachedView(resId: Int): View? {
        var cached = presenterLazy[resId]
        if (cached == null) {
            cached = findViewById(resId)
            if (cached != null) {
                presenterLazy[resId] = cached
            }
        }
        return cached
    }
}
