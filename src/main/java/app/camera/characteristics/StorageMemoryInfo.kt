/*
 * Carries storage and memory figures as strings, each bound by Gson to its own JSON key, plus an
 * optional ActivityManager.MemoryInfo. Every string defaults to empty and the MemoryInfo to null,
 * so an instance built without arguments, or from JSON lacking keys, still has all properties set.
 * Values are kept as given; nothing here computes or checks the ratios or sizes.
 */
package app.camera.characteristics

import android.app.ActivityManager
import com.strings.codec.runtime.StringDecoder
import runtime.text.codec.core.impl.ByteStringDecoder
import com.google.gson.annotations.SerializedName as FieldKey

/**
 * 存储空间和内存信息数据类
 */
data class StorageMemoryInfo(
    @FieldKey("free_store")
    var freeStore: String = "",
    @FieldKey("used_store")
    var usedStore: String = "",
    @FieldKey("total_store")
    var totalStore: String = "",
    @FieldKey("ratio_store")
    var ratioStore: String = "",
    @FieldKey("store_path")
    var storePath: String = "",
    @FieldKey("free_memory")
    var freeMemory: String = "",
    @FieldKey("used_memory")
    var usedMemory: String = "",
    @FieldKey("total_memory")
    var totalMemory: String = "",
    @FieldKey("ratio_memory")
    var ratioMemory: String = "",
    @FieldKey("mem_info")
    var memInfo: String = "",
    @FieldKey("rom_size")
    var romSize: String = "",
    @FieldKey("mem_all_info")
    var memAllInfo: ActivityManager.MemoryInfo? = null
) {
    /**
     * Joins the twelve fields in declaration order, each after a label from one of two decoders
     * with its own numeric argument; a null memAllInfo becomes the text null through String.plus.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 77) + freeStore +
            ByteStringDecoder.decode(byteArrayOf(), 25) + usedStore +
            ByteStringDecoder.decode(byteArrayOf(), 124) + totalStore +
            StringDecoder.decode(byteArrayOf(), 128) + ratioStore +
            StringDecoder.decode(byteArrayOf(), 82) + storePath +
            StringDecoder.decode(byteArrayOf(), 53) + freeMemory +
            ByteStringDecoder.decode(byteArrayOf(), 186) + usedMemory +
            ByteStringDecoder.decode(byteArrayOf(), 212) + totalMemory +
            StringDecoder.decode(byteArrayOf(), 136) + ratioMemory +
            StringDecoder.decode(byteArrayOf(), 227) + memInfo +
            StringDecoder.decode(byteArrayOf(), 249) + romSize +
            ByteStringDecoder.decode(byteArrayOf(), 109) + memAllInfo + ")"
    }
}
