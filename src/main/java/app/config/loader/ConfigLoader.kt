/*
 * Merges the config maps of all ConfigProvider services into one shared map on first access to the
 * object, then logs the result.
 */
package app.config.loader

/*
 * 为当前进程加载并聚合 ConfigProvider 的配置。
 *
 * 职责：
 * - 收集所有 ConfigProvider 实现。
 * - 按顺序叠加其返回的键值对，实现“后者优先”覆盖策略。
 */
object ConfigLoader {
    val configMap = hashMapOf<String, Any>()
    init {
        val providers = app.route.Router.getServices(ConfigProvider::class.java).list()
        // The order of overrides follows the order of the list returned by the router.
        providers.forEach {
            it.config.let { map -> configMap.putAll(map) }
        }
        app.fragment.LogHelper.logMessage(app.crypto.Base64Decryptor.decodeString(byteArrayOf(), 32) + configMap)
    }
}
