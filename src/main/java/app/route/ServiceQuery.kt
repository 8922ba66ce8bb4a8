package app.route

import com.didi.drouter.api.DRouter

/**
 * The services registered for one interface (the @Service tables), as the router answers them.
 */
class ServiceQuery<T>(private val type: Class<T>) {

    val all: List<T>
        get() = DRouter.build(type).getAllService()

    fun list(): List<T> = all

    fun get(): T? = DRouter.build(type).getService()
}
