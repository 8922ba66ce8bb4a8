/*
 * Reads a whole asset from the app's assets into a String, or returns null if opening or reading
 * throws.
 */
package app.security.crypto

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.InputStream

object AssetReader {

    fun readAsset(context: Context, path: String): String? {
        var result: String? = null
        var inputStream: InputStream? = null
        var outputStream: ByteArrayOutputStream? = null
        return try {
            inputStream = context.assets.open(path)
            outputStream = ByteArrayOutputStream()
            // Copies in 1024-byte chunks until read returns -1, writing only the bytes actually
            // read in each pass.
            val buffer = ByteArray(1024)
            while (true) {
                val read = inputStream.read(buffer)
                if (read == -1) break
                outputStream.write(buffer, 0, read)
            }
            // Converts the collected bytes with the platform default charset.
            outputStream.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            // result is never assigned, so any open or read failure returns null.
            result
        } finally {
            try {
                outputStream?.close()
                inputStream?.close()
            } catch (ignored: Exception) {
                // Errors while closing are ignored.
            }
        }
    }
}
