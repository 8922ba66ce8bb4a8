/*
 * Click handler that finishes the activity hosting the given fragment.
 */
package app.ui.status

import android.view.View

class FinishOnClickAction(private val fragment: LoadingFragment2) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.requireActivity().finish()
    }
}
