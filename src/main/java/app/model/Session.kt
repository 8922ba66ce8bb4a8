package app.model

/**
 * The identity of the running app and device that a session reports.
 */
interface Session {
    fun getAppId(): String
    fun getChannel(): String
    fun getOaid(): String
    fun getVersion(): String
    fun getUid(): String
    fun getToken(): String
    fun getImei(): String
    fun getAndroidId(): String
    fun getMac(): String
    fun getModel(): String
    fun getBrand(): String
}
