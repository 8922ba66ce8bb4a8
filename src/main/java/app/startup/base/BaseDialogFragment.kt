/*
 * Base dialog fragment that keeps its content view across view recreation, caches child lookups
 * and ignores repeated show calls. onCreateView builds the view once through onCreateContentView
 * and afterwards returns the same rootView, detached from its old parent, while onDestroyView
 * empties the id-to-view cache. The cancelable flag set by setCancelable2 is only stored here and
 * read back through isCancelableFlag.
 */
package app.startup.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import app.lifecycle.state.LifecycleDisposable
import app.ui.view.removeFromParent
import kotlinx.coroutines.CoroutineScope

abstract class BaseDialogFragment : AppCompatDialogFragment() {

    var rootView: View? = null

    val viewCache = mutableMapOf<Int, View>()

    open fun clearViewCache() {
        viewCache.clear()
    }

    private var cancelable: Boolean = false

    fun setCancelable2(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    private val presenter by lazy { LifecycleDisposable(this) }

    open fun <T : Any> createPresenter(): LifecycleDisposable.UntilTransformer<T> {
        return presenter.asTransformer()
    }

    fun isCancelableFlag(): Boolean {
        return cancelable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val cachedView = rootView
        // A reused view that is still attached to the old container has to be detached before the
        // fragment manager can add it again.
        if (cachedView != null) rootView?.removeFromParent()
        return cachedView ?: onCreateContentView(inflater, container, savedInstanceState).also { rootView = it }
    }

    inline fun <reified A> withActivity(function: (A) -> Unit) {
        val tempActivity = (activity as? A)
        if (tempActivity != null) {
            function(tempActivity)
        }
    }

    abstract fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    fun getLifecycleScope(): CoroutineScope {
        return this@BaseDialogFragment.lifecycleScope
    }

    /**
     * Null when the fragment is detached or its host is not a CoreActivity.
     */
    fun getActivityScope() = (activity as? CoreActivity)?.lifecycleScope

    open fun getPageTag() = ""

    /**
     * Skips the call when already added, so a second show does not add the same fragment twice.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.showNow(manager, tag)
        }
    }

    /**
     * Returns 0 instead of a back-stack id when the transaction is skipped.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return if (!isAdded) {
            super.show(transaction, tag)
        } else 0
    }

    open fun findCachedView(resId: Int): View? {
        var cached = viewCache[resId]
        if (cached == null) {
            // Searches the fragment's current view; before onCreateView or after the view is
            // destroyed this yields null and nothing is cached.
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
