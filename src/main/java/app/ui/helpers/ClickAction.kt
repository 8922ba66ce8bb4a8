/*
 * Wraps a view-taking lambda as a click listener, always passing the constructor's view, not the
 * clicked one.
 */
package app.ui.helpers

import android.view.View

class ClickAction(private val action: (View) -> Unit, private val view: View) : View.OnClickListener {
    override fun onClick(v: View) {
        action.invoke(view)
    }
}
