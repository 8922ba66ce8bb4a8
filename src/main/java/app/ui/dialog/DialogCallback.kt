package app.ui.dialog

/** Answer of a confirm dialog: [confirmed] is true for the positive button. */
fun interface DialogCallback {
    fun onResult(confirmed: Boolean)
}
