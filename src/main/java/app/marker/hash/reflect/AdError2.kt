package app.marker.hash.reflect

import app.crypto.Base64Decryptor
import app.logging2.Logger2
import com.strings.codec.runtime.StringDecoder
import java.lang.reflect.Field
import java.lang.reflect.Method

class AdError2 {

    private var targetClass: Class<*>? = null

    companion object Factory {

        private val label = Base64Decryptor.decodeString(byteArrayOf(), 2)

        fun create(targetClass: Class<*>): AdError2 =
                AdError2().apply {
                    this.targetClass = targetClass
                }
    }

    // The runtime classes of the arguments serve as the parameter types for the method lookup
    private fun argumentTypes(objects: Array<out Any>): Array<Class<*>> = objects.map { it.javaClass }.toTypedArray()

    // Looks up a declared field first, then a public (possibly inherited) one
    private fun findField(name: String): Field? =
            try {
                targetClass!!.getDeclaredField(name).apply { isAccessible = true }
            } catch (e: Exception) {
                try {
                    targetClass!!.getField(name).apply { isAccessible = true }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

    // A method fits when its parameters take the arguments' classes: a primitive its boxed class, any parameter a subclass
    private fun fits(method: Method, name: String, parameterTypes: Array<Class<*>>): Boolean =
            method.name == name && method.parameterTypes.size == parameterTypes.size &&
                    method.parameterTypes.zip(parameterTypes).all { (param, type) -> param.kotlin.javaObjectType.isAssignableFrom(type) }

    // Looks up a declared method first, then a public (possibly inherited) one, then one whose parameters fit the arguments
    private fun findMethod(name: String, parameterTypes: Array<Class<*>>): Method? {
        return try {
            targetClass!!.getDeclaredMethod(name, *parameterTypes).apply { isAccessible = true }
        } catch (e: Exception) {
            try {
                targetClass!!.getMethod(name, *parameterTypes).apply { isAccessible = true }
            } catch (e: Exception) {
                (targetClass!!.declaredMethods + targetClass!!.methods).firstOrNull { fits(it, name, parameterTypes) }
                        ?.apply { isAccessible = true } ?: run { e.printStackTrace(); null }
            }
        }
    }


    fun <T> call(target: Any? = null, methodName: String, vararg args: Any): T? {
        var result: Any? = null
        try {
            findMethod(methodName, argumentTypes(args))?.let { result = it.invoke(target, *args) }
        } catch (e: Exception) {
            Logger2.logWarning(StringDecoder.decode(byteArrayOf(), 208), StringDecoder.decode(byteArrayOf(), 63) + e.message)
        }

        return result as? T
    }

    fun <T> readField(target: Any? = null, fieldName: String): T? {
        var result: Any? = null
        try {
            findField(fieldName)?.let { result = it.get(target) }
        } catch (e: Exception) {
            Logger2.logWarning(Base64Decryptor.decodeString(byteArrayOf(), 169), Base64Decryptor.decodeString(byteArrayOf(), 201) + e.message)
        }

        return result as? T
    }
}
