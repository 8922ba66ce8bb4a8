/*
 * Picks the registered NotificationHost that matches the device vendor checks and routes prompt
 * and permission calls to it. init must run first: requestPermission does nothing when init was
 * never called or found no match.
 */
package app.api.host

import android.content.Context
import app.api.util.Buildconfigt
import app.core.api.notification.PermissionSettings as 招单配置
import app.crypto.Base64Decryptor
import app.logging2.Logger2
import com.strings.codec.runtime.StringDecoder

object PushManager {

    private var currentItem: NotificationHost? = null
    private lateinit var registry: ItemRegistry

    /**
     * Vendor checks run in the listed order, so the first true one decides the type. If no item
     * has that settings value, the result is null. For example, a Huawei device with no HUAWEI
     * item gets null and does not fall back to a DEFAULT item.
     */
    private fun findActiveItem(): NotificationHost? {
        val type = when {
            Buildconfigt.isHuawei() -> 招单配置.HUAWEI
            Buildconfigt.isXiaomi() -> 招单配置.XIAOMI
            Buildconfigt.isOppo() -> 招单配置.OPPO
            Buildconfigt.isVivo() -> 招单配置.VIVO
            Buildconfigt.isMeizu() -> 招单配置.MEIZU
            else -> 招单配置.DEFAULT
        }

        var activeItem: NotificationHost? = null
        for (item in registry.items) {
            if (item.getSettings() == type) {
                activeItem = item
                break
            }
        }
        return activeItem
    }

    /**
     * Calling init again replaces the registry and re-selects the item. It only logs when an item
     * was found, and it passes the registry's enabled flag to that item.
     */
    fun init(registry: ItemRegistry, context: Context) {
        this.registry = registry

        currentItem = findActiveItem()

        // 记录日志
        currentItem?.let { item ->
            Logger2.logVerbose(
                Base64Decryptor.decodeString(byteArrayOf(), 171),
                StringDecoder.decryptString(byteArrayOf(), 112) + item::class.java.simpleName
            )
        }

        // 启用或禁用提示
        currentItem?.setPromptEnabled(context, registry.enabled)
    }

    fun requestPermission() {
        currentItem?.requestNotificationPermission()
    }
}
