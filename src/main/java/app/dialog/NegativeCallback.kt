package app.dialog

/**
 * Called when the cancel (negative) button of a [MessageDialog] is clicked.
 */
interface NegativeCallback {
    fun onClick()
}
