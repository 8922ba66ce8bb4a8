/*
 * Forwards LongStore reads and writes to an inner store, an MmkvStorage created the first time
 * getLong or setLong runs. The shared instance is likewise created lazily through
 * ProxyStorageFactory.
 */
package app.binding.storage.api

import com.strings.codec.runtime.StringDecoder

/**
 * 对 LongStore 的代理，默认委托给 MMKV 实现。
 */
class ProxyStorage : LongStore {

    companion object {
        init {
            StringDecoder.decodeString(byteArrayOf(), 226)
        }

        /**
         * 线程安全的 ProxyStorage 单例。
         */
        val instance: ProxyStorage by lazy(ProxyStorageFactory)
    }

    // 默认使用 MMKV 实现。
    private val storage: LongStore by lazy(MmkvStorageFactory)

    override fun getLong(key: String, defaultValue: Long): Long {
        return this.storage.getLong(key, defaultValue)
    }

    override fun setLong(key: String, value: Long) {
        this.storage.setLong(key, value)
    }
}
