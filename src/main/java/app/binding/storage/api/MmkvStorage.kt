/*
 * Implements LongStore on MMKV, where each read and write goes through one MMKV instance built by
 * MmkvFactory.
 */
package app.binding.storage.api

import app.crypto.Base64Decryptor
import com.tencent.mmkv.MMKV

/**
 * 基于 MMKV 的长整型存储实现（多进程模式）。
 *
 * MMKV 实例延迟创建。
 */
class MmkvStorage : LongStore {

    companion object {
        init {
            Base64Decryptor.decodeString(byteArrayOf(), 233)
        }
    }

    /**
     * Kotlin's default synchronized lazy, so concurrent first calls still create a single
     * instance.
     */
    val mmkv: MMKV by lazy(MmkvFactory)

    override fun getLong(key: String, defaultValue: Long): Long = mmkv.decodeLong(key, defaultValue)

    override fun setLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }
}
