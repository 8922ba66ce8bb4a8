/*
 * Holds a snapshot of CPU-related device properties as strings, plus an optional list of per-core
 * CpuInfo entries. Each property carries a Gson SerializedName key equal to its own name for JSON
 * mapping. Equality, hashing and the text form all walk the same seventeen properties in
 * constructor order.
 */
package app.camera.characteristics

import com.strings.codec.runtime.StringDecoder
import app.crypto.Base64Decryptor
import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Every string property is a mutable var with a default, so Gson or callers can fill fields one by
 * one; cpuCoresInfo is only a constructor parameter here and becomes a property below.
 */
class AdInfo2(@field:FieldKey("parts") var parts: String = "", @field:FieldKey("implementer") var implementer: String = "", @field:FieldKey("hardware") var hardware: String = "", @field:FieldKey("features") var features: String = "", @field:FieldKey("cores") var cores: String = "", @field:FieldKey("clockSpeed") var clockSpeed: String = "", @field:FieldKey("clusters") var clusters: String = "", @field:FieldKey("machine") var machine: String = "", @field:FieldKey("abi") var abi: String = "", @field:FieldKey("thermal") var thermal: String = "", @field:FieldKey("cpu") var cpu: String = "", cpuCoresInfo: List<CpuInfo>? = null, @field:FieldKey("cpuUsePercent") var cpuUsePercent: String = "", @field:FieldKey("bogoMIPS") var bogoMIPS: String = "", @field:FieldKey("cpuType") var cpuType: String = "", @field:FieldKey("adjustSpeed") var adjustSpeed: String = "", @field:FieldKey("scalingDriver") var scalingDriver: String = ""
) {
    /**
     * Declared in the body so the annotation sits on the backing field; the init block copies the
     * constructor argument into it, and null stays a valid value.
     */
    @field:FieldKey("cpuCoresInfo")
    var cpuCoresInfo: List<CpuInfo>?

    init {
        this.cpuCoresInfo = cpuCoresInfo
    }

    /**
     * After the identity and type checks, fields are compared one at a time and the first mismatch
     * returns false, so the order of checks affects only speed, not the result.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true

        other !is AdInfo2 -> false

        parts != other.parts -> false

        implementer != other.implementer -> false

        hardware != other.hardware -> false

        features != other.features -> false

        cores != other.cores -> false

        clockSpeed != other.clockSpeed -> false

        clusters != other.clusters -> false

        machine != other.machine -> false

        abi != other.abi -> false

        thermal != other.thermal -> false

        cpu != other.cpu -> false

        cpuCoresInfo != other.cpuCoresInfo -> false

        cpuUsePercent != other.cpuUsePercent -> false

        bogoMIPS != other.bogoMIPS -> false

        cpuType != other.cpuType -> false

        adjustSpeed != other.adjustSpeed -> false

        scalingDriver != other.scalingDriver -> false

        else -> true
    }

    /**
     * Folds the field hashes left to right as h = h * 31 + next, so for two fields with hashes 2
     * and 5 the result is 67; a null core list adds 0, and Int overflow wraps silently.
     */
    override fun hashCode(): Int = ((((((((((((((((((((((((((((((((parts.hashCode() * 31) + implementer.hashCode()) * 31) + hardware.hashCode()) * 31) + features.hashCode()) * 31) + cores.hashCode()) * 31) + clockSpeed.hashCode()) * 31) + clusters.hashCode()) * 31) + machine.hashCode()) * 31) + abi.hashCode()) * 31) + thermal.hashCode()) * 31) + cpu.hashCode()) * 31) + (cpuCoresInfo?.hashCode() ?: 0)) * 31) + cpuUsePercent.hashCode()) * 31) + bogoMIPS.hashCode()) * 31) + cpuType.hashCode()) * 31) + adjustSpeed.hashCode()) * 31) + scalingDriver.hashCode())

    /**
     * Alternates a label from one of the two decoder helpers with each field value in constructor
     * order, then closes with ')'; a null core list prints as "null".
     */
    override fun toString(): String = (((((((((((((((((((((((((((((((((Base64Decryptor.decodeString(byteArrayOf(), 253) + parts) + Base64Decryptor.decodeString(byteArrayOf(), 47)) + implementer) + Base64Decryptor.decodeString(byteArrayOf(), 88)) + hardware) + Base64Decryptor.decodeString(byteArrayOf(), 37)) + features) + StringDecoder.decryptString(byteArrayOf(), 62)) + cores) + Base64Decryptor.decodeString(byteArrayOf(), 27)) + clockSpeed) + StringDecoder.decryptString(byteArrayOf(), 91)) + clusters) + Base64Decryptor.decodeString(byteArrayOf(), 10)) + machine) + Base64Decryptor.decodeString(byteArrayOf(), 24)) + abi) + StringDecoder.decryptString(byteArrayOf(), 24)) + thermal) + Base64Decryptor.decodeString(byteArrayOf(), 27)) + cpu) + StringDecoder.decryptString(byteArrayOf(), 236)) + cpuCoresInfo) + StringDecoder.decryptString(byteArrayOf(), 229)) + cpuUsePercent) + StringDecoder.decryptString(byteArrayOf(), 75)) + bogoMIPS) + Base64Decryptor.decodeString(byteArrayOf(), 0)) + cpuType) + Base64Decryptor.decodeString(byteArrayOf(), 91)) + adjustSpeed) + StringDecoder.decryptString(byteArrayOf(), 34)) + scalingDriver) + ')'
}
