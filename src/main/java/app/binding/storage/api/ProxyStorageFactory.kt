/*
 * Builds a fresh ProxyStorage on each call; the companion instance invokes it once via lazy.
 */
package app.binding.storage.api

object ProxyStorageFactory : ()-> ProxyStorage{
    override fun invoke(): ProxyStorage {
        return ProxyStorage()
    }
}
