/*
 * Returns a new mutable two-item list of DialogKey, each pairing a drawable with an application
 * string resolved at every call.
 */
package app.agreement.dialog

import com.cxt.swwfksl.R
import app.startup.base.AppContextHolder

object ItemListProvider {
    fun getItems(): List<DialogKey> {
        val app = AppContextHolder.getApplication()
        val infoCollected = app.getString(R.string.z5r)
        val apiCallParams = app.getString(R.string.xpy)
        return mutableListOf(
            DialogKey(R.drawable.g09, infoCollected),
            DialogKey(R.drawable.f2i, apiCallParams)
        )
    }
}
