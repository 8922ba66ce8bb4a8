/*
 * Confirm handler for the exit dialog; dismissal comes first, then each tracked activity is
 * finished, with null entries skipped.
 */
package app.ui.dialog

import android.view.View
import app.lifecycle2.ActivityTracker

/**
 * 关闭对话框，并结束所有已记录的Activity
 */
class FinishAllClickListener (private val fragment: ExitDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.dismissAllowingStateLoss()
        ActivityTracker.createdActivities.forEach { activity ->
            activity?.finish()
        }
    }
}
