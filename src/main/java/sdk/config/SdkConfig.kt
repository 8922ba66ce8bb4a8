package sdk.config

/**
 * Build values of the app's SDK: its version code, and the secondary name it is published under (none here).
 */
object SdkConfig {
    /** The same as the manifest's android:versionCode. */
    const val versionCode: String = "1"

    @JvmField
    val secondary: String? = null
}
