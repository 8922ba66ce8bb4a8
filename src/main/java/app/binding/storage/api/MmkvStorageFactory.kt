/*
 * Builds a new MmkvStorage on each call; ProxyStorage invokes it through lazy.
 */
package app.binding.storage.api

/**
 * 创建 MmkvStorage 实例。
 */
object MmkvStorageFactory : () -> LongStore {
    override fun invoke(): MmkvStorage {
       return MmkvStorage()
    }
}
