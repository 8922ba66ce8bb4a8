/*
 * Describes one device as a value object whose five fields map to JSON keys. The no-argument
 * constructor fills empty strings and false, and the full constructor sets every field. equals and
 * hashCode cover all five fields, so two profiles match only when every field agrees.
 */
package app.camera.characteristics

import com.strings.codec.runtime.StringDecoder
import app.crypto.Base64Decryptor
import com.google.gson.annotations.SerializedName as FieldKey

/**
 * 设备属性信息实体
 */
class DeviceProfile {

    @FieldKey("name")
    private val name: String

    @FieldKey("vendor")
    private val vendor: String

    @FieldKey("type")
    val type: String

    @FieldKey("power")
    private val power: String

    @FieldKey("wake")
    private var wake: Boolean = false

    constructor() : this("", "", "", "", false)

    constructor(
        name: String,
        vendor: String,
        type: String,
        power: String,
        wake: Boolean
    ) {
        this.name = name
        this.vendor = vendor
        this.type = type
        this.power = power
        this.wake = wake
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceProfile) return false
        if (name != other.name) return false
        if (vendor != other.vendor) return false
        if (type != other.type) return false
        if (power != other.power) return false
        return wake == other.wake
    }

    /**
     * Folds the fields in order with multiplier 31, and wake adds 1 or 0, so profiles that differ
     * only in wake have hash codes exactly one apart.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + vendor.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + power.hashCode()
        result = 31 * result + if (wake) 1 else 0
        return result
    }

    /**
     * Labels are decoded on each call, and a literal ')' closes the text after wake.
     */
    override fun toString(): String {
        val d = byteArrayOf()
        return buildString {
            append(StringDecoder.decryptString(d, 253)).append(name)
            append(StringDecoder.decryptString(d, 65)).append(vendor)
            append(Base64Decryptor.decodeString(d, 123)).append(type)
            append(StringDecoder.decryptString(d, 45)).append(power)
            append(Base64Decryptor.decodeString(d, 54)).append(wake).append(')')
        }
    }
}
