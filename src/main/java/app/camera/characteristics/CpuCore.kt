/*
 * Holds one CPU core's name, current, maximum and minimum frequency and usage percentage as
 * strings, which Gson reads and writes under the annotated keys.
 */
package app.camera.characteristics

import com.google.gson.annotations.SerializedName as FieldKey
import com.strings.codec.runtime.StringDecoder

/**
 * Every property is private, so outside code reaches the values only through Gson or the generated
 * data class members such as copy, equals and toString.
 */
data class CpuCore(
    @field:FieldKey("coreName") private var coreName: String = "",
    @field:FieldKey("curFreq") private var curFreq: String = "",
    @field:FieldKey("maxFreq") private var maxFreq: String = "",
    @field:FieldKey("minFreq") private var minFreq: String = "",
    @field:FieldKey("corePercent") private var corePercent: String = StringDecoder.decode(byteArrayOf(), 130),
)
