package app.dialog

/**
 * Called when the confirm (positive) button of a [MessageDialog] is clicked.
 */
interface PositiveCallback {
    fun onClick()
}
