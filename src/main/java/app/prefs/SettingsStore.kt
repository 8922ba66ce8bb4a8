/*
 * Wraps the default MMKV store in typed properties on a single shared object reached through the
 * companion. Each Boolean and Long property reads with decodeBool or decodeLong, so a key never
 * written yields false or 0, and writes back with encode. The key string for each access is
 * produced by a decode call every time rather than kept in a field. Only selectedStatus uses a
 * plain constant key. MMKV must be initialized before the first instance is built.
 */
package app.prefs

import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder
import com.tencent.mmkv.MMKV

/** Flags and timestamps kept in the default MMKV store. */
class SettingsStore private constructor() {

    /**
     * Fetched once when the singleton is created, so every property below shares this one store
     * handle.
     */
    private val kv: MMKV = MMKV.defaultMMKV()

    /**
     * A key that has never been written reads as 0; every Long property below behaves the same
     * way.
     */
    var longSenary: Long
        get() = kv.decodeLong(
            Base64Decryptor.decodeString(byteArrayOf(), 110),
            0
        )
        set(value) {
            kv.encode(StringDecoder.decryptString(byteArrayOf(), 152), value)
        }

    /**
     * An unset flag reads as false, as with every Boolean property here; a write goes straight
     * through encode with no separate commit step.
     */
    var booleanPrimary: Boolean
        get() = kv.decodeBool(
            StringDecoder.decryptString(byteArrayOf(), 51),
            false
        )
        set(value) {
            kv.encode(
                StringDecoder.decryptString(byteArrayOf(), 71),
                value
            )
        }

    var booleanSecondary: Boolean
        get() = kv.decodeBool(
            Base64Decryptor.decodeString(byteArrayOf(), 161), false
        )
        set(value) {
            kv.encode(
                Base64Decryptor.decodeString(byteArrayOf(), 254), value
            )
        }

    var booleanTertiary: Boolean
        get() = kv.decodeBool(
            Base64Decryptor.decodeString(byteArrayOf(), 73),
            false
        )
        set(value) {
            kv.encode(
                StringDecoder.decryptString(byteArrayOf(), 23),
                value
            )
        }

    var booleanQuaternary: Boolean
        get() = kv.decodeBool(
            StringDecoder.decryptString(byteArrayOf(), 45),
            false
        )
        set(value) {
            kv.encode(
                Base64Decryptor.decodeString(byteArrayOf(), 51),
                value
            )
        }

    var longPrimary: Long
        get() = kv.decodeLong(StringDecoder.decryptString(byteArrayOf(), 84), 0)
        set(value) {
            kv.encode(
                Base64Decryptor.decodeString(byteArrayOf(), 243),
                value
            )
        }

    var longSecondary: Long
        get() = kv.decodeLong(
            Base64Decryptor.decodeString(byteArrayOf(), 62),
            0
        )
        set(value) {
            kv.encode(StringDecoder.decryptString(byteArrayOf(), 232), value)
        }

    var longTertiary: Long
        get() = kv.decodeLong(
            Base64Decryptor.decodeString(byteArrayOf(), 208),
            0
        )
        set(value) {
            kv.encode(StringDecoder.decryptString(byteArrayOf(), 227), value)
        }

    var longQuaternary: Long
        get() = kv.decodeLong(StringDecoder.decryptString(byteArrayOf(), 188), 0)
        set(value) {
            kv.encode(
                Base64Decryptor.decodeString(byteArrayOf(), 17),
                value
            )
        }

    var longQuinary: Long
        get() = kv.decodeLong(
            StringDecoder.decryptString(byteArrayOf(), 53),
            0
        )
        set(value) {
            kv.encode(
                Base64Decryptor.decodeString(byteArrayOf(), 185),
                value
            )
        }

    /** The status the user picked in the status list; "" until one is picked. */
    var selectedStatus: String
        get() = kv.decodeString(KEY_SELECTED_STATUS, "") ?: ""
        set(value) {
            // The value is stored as given, so writing "" reads back the same as never having
            // picked a status.
            kv.encode(KEY_SELECTED_STATUS, value)
        }

    companion object {
        private const val KEY_SELECTED_STATUS = "selected_status"

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
         * SettingsStore and one MMKV handle.
         */
        val instance: SettingsStore by lazy { SettingsStore() }

        /**
         * Lets Java call getInstanceLazy() as a static method; it returns the same object as
         * instance.
         */
        @JvmStatic
        fun getInstanceLazy(): SettingsStore = instance
    }
}
