/*
 * Each check compares one lowercase name with Build.MANUFACTURER or Build.BRAND, ignoring case, so
 * a match in either field is enough.
 */
package app.api.util

import android.os.Build

/** Which maker's phone the app runs on, by the build's manufacturer and brand. */
object Buildconfigt {

    /**
     * Null fields become empty strings and match no name; for example, brand "HUAWEI" makes
     * isHuawei true whatever the manufacturer is.
     */
    private fun isMaker(vararg names: String): Boolean {
        val manufacturer = Build.MANUFACTURER.orEmpty()
        val brand = Build.BRAND.orEmpty()
        return names.any { manufacturer.equals(it, ignoreCase = true) || brand.equals(it, ignoreCase = true) }
    }

    @JvmStatic
    fun isHuawei(): Boolean = isMaker("huawei")

    @JvmStatic
    fun isXiaomi(): Boolean = isMaker("xiaomi")

    @JvmStatic
    fun isOppo(): Boolean = isMaker("oppo")

    @JvmStatic
    fun isVivo(): Boolean = isMaker("vivo")

    @JvmStatic
    fun isMeizu(): Boolean = isMaker("meizu")
}
