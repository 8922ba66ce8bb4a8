/*
 * Holds one codec's capability description as a Gson-mapped record. Each private field has a JSON
 * key, and its starting value comes from a decoder call rather than a literal. Callers fill it
 * through per-field setters. isNormal, defaultFormatGetFeature and defaultFormatKey have no setter
 * here, so they change only through their initializers or through reflection such as Gson's.
 * toString renders every field as a label plus its value.
 */
package app.camera.characteristics

import com.strings.codec.runtime.StringDecoder
import app.crypto.Base64Decryptor
import FormatPackage.ParamBuilder.StringBuilderHelper
import com.google.gson.annotations.SerializedName as FieldKey

/**
 * 编解码器能力信息实体
 */
class CodecCapabilities {

    /**
     * The key given to the aliased SerializedName is the JSON name Gson reads and writes, so
     * renaming the Kotlin property keeps the serialized form, while changing the key does not.
     */
    @FieldKey("name")
    private var name: String = Base64Decryptor.decodeString(byteArrayOf(), 208)

    @FieldKey("baseName")
    private var baseName: String = StringDecoder.decryptString(byteArrayOf(), 229)

    @FieldKey("alias")
    private var alias: Boolean = false

    @FieldKey("hardware")
    private var hardware: Boolean = false

    @FieldKey("software")
    private var software: Boolean = false

    @FieldKey("isNormal")
    private var isNormal: Boolean = false

    @FieldKey("mediaType")
    private var mediaType: String = Base64Decryptor.decodeString(byteArrayOf(), 253)

    @FieldKey("androidSupport")
    private var androidSupport: Boolean = false

    /**
     * Counts and ranges here and below are plain strings, so this class does no numeric parsing or
     * range checking.
     */
    @FieldKey("maxInstance")
    private var maxInstance: String = StringDecoder.decryptString(byteArrayOf(), 162)

    @FieldKey("defaultFormatGetFeature")
    private var defaultFormatGetFeature: String = StringDecoder.decryptString(byteArrayOf(), 151)

    @FieldKey("defaultFormatKey")
    private var defaultFormatKey: String = StringDecoder.decryptString(byteArrayOf(), 206)

    @FieldKey("minInputNum")
    private var minInputNum: String = Base64Decryptor.decodeString(byteArrayOf(), 52)

    @FieldKey("maxInputNum")
    private var maxInputNum: String = Base64Decryptor.decodeString(byteArrayOf(), 175)

    @FieldKey("byteRange")
    private var byteRange: String = StringDecoder.decryptString(byteArrayOf(), 144)

    @FieldKey("samplingRange")
    private var samplingRange: String = Base64Decryptor.decodeString(byteArrayOf(), 177)

    @FieldKey("support")
    private var support: String = Base64Decryptor.decodeString(byteArrayOf(), 171)

    @FieldKey("supportSampling")
    private var supportSampling: String = StringDecoder.decryptString(byteArrayOf(), 133)

    /**
     * Each setter stores its argument as given, with no trimming or validation.
     */
    fun setName(name: String) { this.name = name }
    fun setBaseName(baseName: String) { this.baseName = baseName }
    fun setAlias(alias: Boolean) { this.alias = alias }
    fun setHardware(hardware: Boolean) { this.hardware = hardware }
    fun setSoftware(software: Boolean) { this.software = software }
    fun setMediaType(mediaType: String) { this.mediaType = mediaType }
    fun setAndroidSupport(androidSupport: Boolean) { this.androidSupport = androidSupport }
    fun setMaxInstance(maxInstance: String) { this.maxInstance = maxInstance }
    fun setMinInputNum(minInputNum: String) { this.minInputNum = minInputNum }
    fun setMaxInputNum(maxInputNum: String) { this.maxInputNum = maxInputNum }
    fun setByteRange(byteRange: String) { this.byteRange = byteRange }
    fun setSamplingRange(samplingRange: String) { this.samplingRange = samplingRange }
    fun setSupport(support: String) { this.support = support }
    fun setSupportSampling(supportSampling: String) { this.supportSampling = supportSampling }

    /**
     * Fields are emitted in a fixed order that differs from declaration order, from name and
     * support through maxInputNum and then minInputNum.
     */
    override fun toString(): String {
        // One shared array feeds every label decode, and only the selector number changes between
        // labels.
        val d = byteArrayOf()
        val builder = StringBuilder().apply {
            append(StringDecoder.decryptString(d, 179)).append(name)
            append(Base64Decryptor.decodeString(d, 237)).append(support)
            append(Base64Decryptor.decodeString(d, 108)).append(hardware)
            append(StringDecoder.decryptString(d, 76)).append(software)
            append(Base64Decryptor.decodeString(d, 94)).append(baseName)
            append(Base64Decryptor.decodeString(d, 151)).append(alias)
            // Boolean fields go through append(Boolean), so they print as true or false.
            append(Base64Decryptor.decodeString(d, 17)).append(androidSupport)
            append(Base64Decryptor.decodeString(d, 119)).append(isNormal)
            append(StringDecoder.decryptString(d, 218)).append(mediaType)
            append(Base64Decryptor.decodeString(d, 224)).append(maxInstance)
            append(Base64Decryptor.decodeString(d, 208)).append(defaultFormatGetFeature)
            append(Base64Decryptor.decodeString(d, 90)).append(defaultFormatKey)
            append(StringDecoder.decryptString(d, 176)).append(byteRange)
            append(Base64Decryptor.decodeString(d, 253)).append(samplingRange)
            append(StringDecoder.decryptString(d, 139)).append(supportSampling)
            append(Base64Decryptor.decodeString(d, 39)).append(maxInputNum)
            append(Base64Decryptor.decodeString(d, 134)).append(minInputNum)
        }
        // The helper's return value, not builder.toString(), is the result.
        return StringBuilderHelper.appendDecodedToString(byteArrayOf(), 211, builder)
    }
}
