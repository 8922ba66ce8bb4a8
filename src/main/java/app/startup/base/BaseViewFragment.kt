/*
 * Fragment base on top of FragmentBase that caches child-view lookups per id in viewCache and
 * empties the cache in onDestroyView, so lookups after recreation search the new view; it also
 * supplies a lazily built lifecycle transformer.
 */
package app.startup.base

import android.view.View
import app.lifecycle.state.LifecycleDisposable

abstract class BaseViewFragment : FragmentBase() {

    val viewCache = mutableMapOf<Int, View>()

    override fun clearViewCache() {
        viewCache.clear()
    }

    private val presenter by lazy { LifecycleDisposable(this) }

    open fun <T : Any> createPresenter(): LifecycleDisposable.UntilTransformer<T> {
        return presenter.asTransformer()
    }

    /**
     * Returns the cast host activity, or null when it is absent or of another type.
     */
    inline fun <reified T> withActivity(function: (T) -> Unit): T? {
        val tempActivity = (activity as? T)
        if (tempActivity != null) {
            function(tempActivity)
        }
        return tempActivity
    }

    override fun findCachedView(resId: Int): View? {
        var cached = viewCache[resId]
        if (cached == null) {
            cached = view?.findViewById(resId)
            if (cached != null) {
                viewCache[resId] = cached
            }
        }
        return cached
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
