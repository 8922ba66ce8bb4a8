/*
 * Opens screens by passing the context and two strings, decoded from byte arrays on each call, to
 * navigateWithParam; each entry point supplies its own pair.
 */
package app.permission.flow

import android.content.Context
import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder

object NavigationHelper {

    fun showSettings(context: Context) {
        navigateWithParam(
            context,
            StringDecoder.decryptString(byteArrayOf(), 15),
            Base64Decryptor.decodeString(byteArrayOf(), 56),
        )
    }

    /**
     * Both arguments here come from Base64Decryptor, while the other two entries use StringDecoder
     * for one of theirs.
     */
    fun showHelp(context: Context) {
        navigateWithParam(
            context,
            Base64Decryptor.decodeString(byteArrayOf(), 248),
            Base64Decryptor.decodeString(byteArrayOf(), 65),
        )
    }

    fun showPrivacyPolicy(context: Context) {
        navigateWithParam(
            context,
            Base64Decryptor.decodeString(byteArrayOf(), 167),
            StringDecoder.decryptString(byteArrayOf(), 4),
        )
    }
}
