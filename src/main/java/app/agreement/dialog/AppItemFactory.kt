/*
 * Maps a key to a StyledLabel holding an icon resource and two strings resolved from the
 * application, passing the key through unchanged.
 */
package app.agreement.dialog

import com.cxt.swwfksl.R
import app.startup.base.AppContextHolder
import app.crypto.Base64Decryptor

object AppItemFactory {
    fun getItem(key: String): StyledLabel {
        val app = AppContextHolder.getApplication()
        // Candidates are compared in order, and the first match wins. An unknown key yields icon
        // id 0 and empty texts.
        return when (key) {
            Base64Decryptor.decodeString(byteArrayOf(), 88) -> StyledLabel(R.drawable.bdd, app.getString(R.string.wss), app.getString(R.string.g33), key)
            Base64Decryptor.decodeString(byteArrayOf(), 17) -> StyledLabel(R.mipmap.o19, app.getString(R.string.shd), app.getString(R.string.db_), key)
            Base64Decryptor.decodeString(byteArrayOf(), 71) -> StyledLabel(R.drawable.s3x, app.getString(R.string.k_4), app.getString(R.string.s9o), key)
            else -> StyledLabel(0, "", "", key)
        }
    }
}
