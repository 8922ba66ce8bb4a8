package app.startup.base

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments: a cache of the views looked up in the fragment's view, which subclasses keep
 * and clear.
 */
abstract class FragmentBase : Fragment() {

    /** Drops the cached views; called when the fragment's view is destroyed. */
    open fun clearViewCache() {}

    /** The view [resId] of the fragment's view, looked up once. */
    open fun findCachedView(resId: Int): View? = view?.findViewById(resId)
}
