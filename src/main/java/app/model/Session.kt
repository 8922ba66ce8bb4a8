package app.model

/**
 * The identity of the running app and device that a session reports.
 */
interface Session {
    fun getAppId(): String
    fun getChannel(): String
    fun getOaid(): String
    fun getVersion(): String
    fun getUserId(): String
    fun getUserToken(): String
    fun getDeviceModel(): String
    fun getOsVersion(): String
    fun getFeatureValue(): String
    fun getBestIdentifier(): String
    fun getIdentifier(): String
}
