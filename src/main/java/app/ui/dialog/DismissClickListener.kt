/*
 * Click handler that just dismisses the given exit dialog, tolerating state loss.
 */
package app.ui.dialog

import android.view.View

/**
 * 取消退出，只关闭对话框
 */
class DismissClickListener (private val fragment: ExitDialogFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.dismissAllowingStateLoss()
    }
}
