package app.activity.monitor

import app.crypto.Base64Decryptor
import app.ui.util.ReflectUtil
import com.strings.codec.runtime.StringDecoder
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicBoolean

object Md5Checker {

    private var verified = false
    private val pending = AtomicBoolean(true)

    var forceFlag = false

    // Reads a value through a reflected static call and compares its MD5 with the expected hash.
    private fun checkRemoteHash(): Boolean {
        val clazz = Class.forName(Base64Decryptor.decodeString(ByteArray(0), 228))
        val str = ReflectUtil.invokeStatic(
            clazz,
            Base64Decryptor.decodeString(ByteArray(0), 1),
            arrayOf(String::class.java),
            Base64Decryptor.decodeString(ByteArray(0), 186)
        ) as String?
        if (str.isNullOrEmpty()) return false
        val md5 = md5Hex(str)
        return md5 == Base64Decryptor.decodeString(ByteArray(0), 49)
    }

    fun md5Hex(s: String): String {
        val digest = MessageDigest.getInstance(StringDecoder.decryptString(ByteArray(0), 87))
        val bytes = digest.digest(s.toByteArray(Charsets.UTF_8))
        var hex = BigInteger(1, bytes).toString(16)
        while (hex.length < 32) hex = "0$hex"
        return hex
    }

    fun isEnabled(): Boolean {
        // The hash check runs only on the first call.
        if (pending.get() && pending.compareAndSet(pending.get(), false)) {
            verified = checkRemoteHash()
        }
        return verified || forceFlag
    }
}
