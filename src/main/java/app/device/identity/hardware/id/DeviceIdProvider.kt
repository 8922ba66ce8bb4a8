/*
 * Builds a device identifier from the hardware address of one network interface, chosen by name,
 * and falls back to the full text of a file only when that lookup returns null. The interface
 * name, file path, charset and byte format all come from Base64Decryptor.decodeString.
 */
package app.device.identity.hardware.id

import app.crypto.Base64Decryptor
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.net.NetworkInterface
import java.util.Collections

object DeviceIdProvider {
    // Fallback identifier: reads the whole content of a file
    private fun readFile(): String? {
        var br: BufferedReader? = null
        var fis: FileInputStream? = null
        var writer: StringWriter? = null
        try {
            fis = FileInputStream(Base64Decryptor.decodeString(byteArrayOf(), 12))
            writer = StringWriter()
            // Reads 2048-char chunks and appends only the n chars each read fills, until read
            // returns -1.
            val buffer = CharArray(0x800)
            br = BufferedReader(InputStreamReader(fis, Base64Decryptor.decodeString(byteArrayOf(), 3)))
            var n: Int
            while (br.read(buffer).also { n = it } != -1) {
                writer.write(buffer, 0, n)
            }
            val line = writer.toString()
            br.close()
            writer.close()
            fis.close()
            return line
        } catch (e: Exception) {
            e.printStackTrace()
        }finally {
            // These closes run on both success and failure, so the streams are released even when
            // reading throws.
            br?.close()
            writer?.close()
            fis?.close()
        }
        return null
    }


    private fun getMacAddress(): String? {
        try {
            val all = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in all) {
                if (nif.name != Base64Decryptor.decodeString(byteArrayOf(), 255))
                    continue
                // A matching interface with no hardware address yields an empty string, not null,
                // so getDeviceId does not fall back.
                val macBytes = nif.hardwareAddress ?: return ""
                val res1 = StringBuilder()
                for (b in macBytes)
                    res1.append(java.lang.String.format(Base64Decryptor.decodeString(byteArrayOf(), 81), b))
                // drop the trailing separator
                if (res1.isNotEmpty())
                    res1.deleteCharAt(res1.length - 1)
                return res1.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached when no interface name matches or the enumeration throws.
        return null
    }

    fun getDeviceId(): String? {
        // The file is read only when getMacAddress returns null.
        return getMacAddress()?: readFile()
    }
}
