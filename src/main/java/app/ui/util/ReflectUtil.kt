/*
 * Reads fields and calls static methods by name through reflection, lifting access checks. Any
 * Exception becomes null, so null may mean failure or a real null.
 */
package app.ui.util

object ReflectUtil {
    fun <T> getFieldValue(obj: Any?, clazz: Class<*>, name: String): T? {
        try {
            // getDeclaredField searches only this class, not its superclasses.
            val field = clazz.getDeclaredField(name)
            field.setAccessible(true)
            return field.get(obj) as T?
        } catch (e: Exception) {
            return null
        }
    }

    fun <T> invokeStatic(clazz: Class<*>, name: String, paramTypes: Array<Class<*>>, vararg args: Any?): T? {
        try {
            val method = clazz.getDeclaredMethod(name, *paramTypes)
            method.setAccessible(true)
            return method.invoke(null, *args) as T?
        } catch (ignored: Exception) {
            return null
        }
    }
}
