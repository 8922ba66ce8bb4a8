/*
 * Holds a process-wide key/value store, a set of string constants, and helpers for page navigation
 * and path joining. Callers store values with put and read them back with get.
 */
package app.deeplink

import app.crypto.Base64Decryptor
import com.alibaba.android.arouter.launcher.ARouter as PageRouter
import com.strings.codec.runtime.StringDecoder

object RouteRegistry {
    /**
     * The map is created on first access and lives as long as the object does.
     */
    val map: MutableMap<String, Any> by lazy {
        mutableMapOf()
    }

    /**
     * A later put with the same key overwrites the earlier value.
     */
    fun put(key: String, value: Any) {
        map[key] = value
    }

    @JvmField
    val key154 = StringDecoder.decryptString(byteArrayOf(), 154)

    @JvmField
    val key152 = StringDecoder.decryptString(byteArrayOf(), 152)

    @JvmField
    val key64 = Base64Decryptor.decodeString(byteArrayOf(), 64)

    @JvmField
    val key155 = Base64Decryptor.decodeString(byteArrayOf(), 155)

    @JvmField
    val key252 = Base64Decryptor.decodeString(byteArrayOf(), 252)

    @JvmField
    val key145 = StringDecoder.decryptString(byteArrayOf(), 145)

    @JvmField
    val key49 = Base64Decryptor.decodeString(byteArrayOf(), 49)

    @JvmField
    val key237 = Base64Decryptor.decodeString(byteArrayOf(), 237)

    @JvmField
    val key167 = Base64Decryptor.decodeString(byteArrayOf(), 167)

    @JvmField
    val key7 = StringDecoder.decryptString(byteArrayOf(), 7)

    @JvmField
    val key132 = Base64Decryptor.decodeString(byteArrayOf(), 132)

    @JvmField
    val key148 = StringDecoder.decryptString(byteArrayOf(), 148)

    @JvmField
    val key211 = StringDecoder.decryptString(byteArrayOf(), 211)

    @JvmField
    val key11 = Base64Decryptor.decodeString(byteArrayOf(), 11)

    @JvmField
    val key48 = StringDecoder.decryptString(byteArrayOf(), 48)

    @JvmField
    val key113 = Base64Decryptor.decodeString(byteArrayOf(), 113)

    @JvmField
    val key77 = StringDecoder.decryptString(byteArrayOf(), 77)

    @JvmField
    val key147 = StringDecoder.decryptString(byteArrayOf(), 147)

    @JvmField
    val key106 = StringDecoder.decryptString(byteArrayOf(), 106)

    @JvmField
    val key67 = Base64Decryptor.decodeString(byteArrayOf(), 67)

    @JvmField
    val key80 = StringDecoder.decryptString(byteArrayOf(), 80)

    @JvmField
    val key234 = StringDecoder.decryptString(byteArrayOf(), 234)

    @JvmField
    val key220 = Base64Decryptor.decodeString(byteArrayOf(), 220)

    @JvmField
    val key84 = StringDecoder.decryptString(byteArrayOf(), 84)

    @JvmField
    val key53 = StringDecoder.decryptString(byteArrayOf(), 53)

    @JvmField
    val key98 = Base64Decryptor.decodeString(byteArrayOf(), 98)

    @JvmField
    val key124 = Base64Decryptor.decodeString(byteArrayOf(), 124)

    @JvmField
    val key131 = Base64Decryptor.decodeString(byteArrayOf(), 131)

    @JvmField
    val key40 = StringDecoder.decryptString(byteArrayOf(), 40)

    @JvmField
    val key170 = Base64Decryptor.decodeString(byteArrayOf(), 170)

    /**
     * Returns null when the key is absent. Because T is erased, the cast is not checked at this
     * point, so a type mismatch shows up where the caller uses the value.
     */
    fun <T> get(key: String): T? {
        return map[key] as? T
    }

    fun <T> navigate(path: String): T? {
        // Builds a route for the path through the router and returns the result of navigation()
        // cast to T, or null if navigation() returns null.
        return PageRouter.getInstance().build(path).navigation() as? T
    }

    // Joins the non-empty parts, dropping one trailing suffix from each part longer than one char
    fun joinPath(vararg parts: String): String {
        // With no parts at all, the method returns an empty string before creating a builder.
        if (parts.isEmpty()) return ""
        val sb = StringBuilder()
        parts.forEach { part ->
            if (part.isNullOrEmpty()) return@forEach
            // The length check leaves a one-character part unchanged even when it ends with the
            // suffix.
            val segment = if (part.endsWith(
                    StringDecoder.decryptString(byteArrayOf(), 49)
                ) && part.length > 1
            ) part.substring(0, part.length - 1) else part
            // Segments are concatenated directly, with no separator added between them.
            sb.append(segment)
        }
        return sb.toString()
    }
}
