/*
 * Base for a tab that builds its own fragment, publishes later fragment replacements as an
 * Observable, and logs its key to analytics when navigated to.
 */
package app.ui.tab

import android.graphics.drawable.Drawable
import app.analytics.Analytics
import io.reactivex.rxjava3.core.Observable

abstract class TabItem {
    var title: String = ""
    var fragment: androidx.fragment.app.Fragment? = null
    abstract val type: Int
    abstract val key: String
    abstract val labelRes: Int
    open val icon: Drawable?
        get() = null

    open val isReusable: Boolean
        get() = true

    abstract fun createFragment(): androidx.fragment.app.Fragment

    abstract fun fragmentChanges(): Observable<androidx.fragment.app.Fragment>

    open fun navigate() {
        // Subclasses that override navigate without calling super stop reporting this key to
        // analytics.
        Analytics.trackUrl(key)
    }

    open val isSelectable: Boolean
        get() = true
}
