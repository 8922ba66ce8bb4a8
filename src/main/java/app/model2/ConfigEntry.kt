package app.model2

/**
 * What a video tab's player is made with: the SDK's app id and code of the tab, and its promotion id.
 */
data class ConfigEntry(
    val sdkAppid: String,
    val sdkCode: String,
    val promoteId: String
)
