package app.config.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Configuration holding a package list (wkPakList) and an interval (wkInterval).
 */
class PakConfig {
    @field:JsonKey("wkPakList")
    var pakList: List<String>? = null
    @field:JsonKey("wkInterval")
    var interval: String = ""
    
    @Transient
    private var intervalSeconds: Long = -1L

    fun setIntervalSeconds(value: Long) {
        intervalSeconds = value
    }

    /** Parsed lazily from [interval]; falls back to 300 when missing or not positive. */
    fun getIntervalSeconds(): Long {
        if (intervalSeconds < 0L) {
            intervalSeconds = interval.toLongOrNull() ?: 0L
        }
        if (intervalSeconds <= 0L) {
            intervalSeconds = 300L
        }
        return intervalSeconds
    }
}
