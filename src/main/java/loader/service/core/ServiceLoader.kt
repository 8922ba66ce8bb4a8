package loader.service.core

import com.didi.drouter.api.DRouter

/**
 * Finds the service registered for one interface in the router's @Service tables; [registry]
 * holds the alias the lookup is narrowed to.
 */
class ServiceLoader<T> private constructor(private val type: Class<T>) {

    /** What the lookup asks for. */
    class Registry {
        /** The alias of the service asked for; empty for any. */
        var basePath: String = ""
    }

    val registry = Registry()

    /** The first service registered for the type (under the alias, when one is set), or null. */
    fun findFirst(): T? {
        val loader = DRouter.build(type)
        if (registry.basePath.isNotEmpty()) loader.setAlias(registry.basePath)
        return loader.getService()
    }

    companion object {
        @JvmStatic
        fun <T> getServiceLoader(type: Class<T>): ServiceLoader<T> = ServiceLoader(type)
    }
}
