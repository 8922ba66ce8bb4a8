/*
 * Hands a file to another app for viewing. initialize turns the given path into a local file path,
 * wraps it in a content URI from a FileProvider, and starts an activity with read access granted
 * on that URI. buildContentUri is only called from initialize, after the path has been normalised.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import app.crypto.Base64Decryptor
import app.logging2.Logger2
import com.strings.codec.runtime.StringDecoder
import java.io.File

class FileOpener : LoaderFactory {
    override fun initialize(context: Context, path: String) {
        Logger2.logDebugMessage(Base64Decryptor.decodeString(byteArrayOf(), 4) + path)
        // 优先尝试将其识别为 file:// URI，然后统一转换为本地文件路径
        val localFile = try {
            val maybeFileUri = Uri.parse(path)
            maybeFileUri.toFile()
        } catch (@Suppress("SwallowedException") e: Exception) {
            null
        }
        val filePath = localFile?.absolutePath ?: path
        val intent = Intent(StringDecoder.decryptString(byteArrayOf(), 64)).apply {
            setDataAndType(buildContentUri(context, filePath), StringDecoder.decryptString(byteArrayOf(), 45))
            // Assigning flags replaces any earlier flags, so the new-task flag has to be added
            // afterwards. Starting an activity from a non-activity context requires that new-task
            // flag.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    private fun buildContentUri(context: Context, path: String): Uri {
        val file = File(path)
        return if (true) {
            FileProvider.getUriForFile(
                context,
                context.packageName + StringDecoder.decryptString(byteArrayOf(), 125),
                file
            )
        } else {
            Uri.fromFile(file)
        }
    }
}
