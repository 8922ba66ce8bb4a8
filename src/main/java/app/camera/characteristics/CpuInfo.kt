/*
 * Holds CPU frequency text and core count, which Gson maps from the JSON keys frep and coreNum; a
 * missing key leaves the empty-string or zero default.
 */
package app.camera.characteristics

import runtime.text.codec.core.impl.ByteStringDecoder
import com.google.gson.annotations.SerializedName as FieldKey

/**
 * CPU信息数据类
 */
data class CpuInfo(
    @FieldKey("frep")
    var frequency: String = "",    // CPU频率信息
    @FieldKey("coreNum")
    var coreCount: Int = 0         // CPU核心数量
) {
    /**
     * Appends a decoded label before each field and closes with a parenthesis.
     */
    override fun toString(): String {
        return StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 170)).append(frequency)
            .append(ByteStringDecoder.decode(byteArrayOf(), 81)).append(coreCount)
            .append(')')
            .toString()
    }
}
