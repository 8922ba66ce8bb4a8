package app.ui.dialog

import android.content.Context

/** A confirm dialog: title, confirm/cancel buttons, the answer goes to the callback. */
class DialogBuilder(private val context: Context) {

    private var title: CharSequence? = null
    private var callback: DialogCallback? = null

    fun setTitle(title: CharSequence?): DialogBuilder {
        this.title = title
        return this
    }

    fun setCallback(callback: DialogCallback?): DialogBuilder {
        this.callback = callback
        return this
    }

}
