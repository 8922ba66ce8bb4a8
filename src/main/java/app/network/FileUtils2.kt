/*
 * Reads and writes whole files as text. writeText stores a string as UTF-8 and replaces any
 * earlier contents. readFile and readAsset open a stream and pass it to readStream, which collects
 * every byte before turning them into a string. Both readers read AppContextHolder.context, so
 * that holder must be initialised first. Failures inside the try blocks are printed and reported
 * as false or null rather than thrown.
 */
package app.network

import app.logging2.Logger2
import runtime.text.codec.core.impl.ByteStringDecoder
import com.strings.codec.runtime.StringDecoder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

object FileUtils2 {
    @JvmField
    val logTag = ByteStringDecoder.decode(byteArrayOf(), 133)

    /**
     * Writes data to the specified file, overwriting it, or creating it if it doesn't exist
     *
     * @param filePath filePath to write data to
     * @param data data to write
     * @return success
     */
    fun writeText(filePath: String, data: String): Boolean {
        Logger2.logVerbose(ByteStringDecoder.decode(byteArrayOf(), 115), ByteStringDecoder.decode(byteArrayOf(), 9) + filePath)
        // An empty path is logged and rejected before any File is built.
        if(filePath.isEmpty()) {
            Logger2.logNoticeLegacy(ByteStringDecoder.decode(byteArrayOf(), 177), ByteStringDecoder.decode(byteArrayOf(), 104))
            return false
        }

        val file = File(filePath)
        // Missing parent directories are created before createNewFile. An exception thrown here
        // escapes to the caller, because these calls sit outside the try.
        if(!file.exists()) {
            val parentFile = file.parentFile
            parentFile?.mkdirs()
            file.createNewFile()
        }
        var fileOutputStream: FileOutputStream? = null
        try {
            // append is false, so the file is truncated: writing "ab" over "abcd" leaves "ab".
            fileOutputStream = FileOutputStream(file, false)
            fileOutputStream.write(data.toByteArray(Charsets.UTF_8))
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        return false
    }

    fun readStream(inputStream: InputStream): String? {
        val byteArrayOutputStream = ByteArrayOutputStream()
        try {
            // Reads in 1024-byte chunks until read returns -1. A 2500-byte stream takes reads of
            // 1024, 1024 and 452 bytes, then a fourth read returns -1.
            val buffer = ByteArray(1024)
            var len: Int
            while (true) {
                len = inputStream.read(buffer)
                if (len == -1) {
                    break
                }
                byteArrayOutputStream.write(buffer, 0, len)
            }
            // ByteArrayOutputStream.toString decodes with the platform default charset.
            return byteArrayOutputStream.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                byteArrayOutputStream.close()
            } catch (e: Exception) {
            }
        }
        return null
    }

    fun readFile(filePath: String): String? {
        Logger2.logVerbose(StringDecoder.decryptString(byteArrayOf(), 183), ByteStringDecoder.decode(byteArrayOf(), 196) + filePath)
        if(filePath.isEmpty()) {
            Logger2.logNoticeLegacy(StringDecoder.decryptString(byteArrayOf(), 67), StringDecoder.decryptString(byteArrayOf(), 239))
            return null
        }

        val file = File(filePath)
        // Existence is checked through FileUtils.fileExistsInContext with the held application
        // context. A false result returns null before any stream is opened.
        if(!FileUtils.fileExistsInContext(AppContextHolder.context, file)) {
            Logger2.logNoticeLegacy(StringDecoder.decryptString(byteArrayOf(), 137), StringDecoder.decryptString(byteArrayOf(), 195))
            return null
        }
        var fileInputStream: FileInputStream? = null
        try {
            fileInputStream = FileInputStream(file)
            // readStream also returns null on a read error, so null here can come from either the
            // open or the read.
            return readStream(fileInputStream)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        return null
    }

    fun readAsset(fileName: String): String? {
        var inputStream: InputStream? = null
        try {
            // The name is resolved inside the app's packaged assets, not the file system. A
            // missing asset throws, which ends as null.
            inputStream = AppContextHolder.context.assets.open(fileName)
            return readStream(inputStream)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        return null
    }
}
