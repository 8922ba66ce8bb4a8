/*
 * Holds delay settings that Gson fills from JSON, with the scalar and rank values kept as text and
 * converted on demand. getQueryInterval parses the query interval, and buildDelayMap turns each
 * rank entry into a numeric range keyed to its delay.
 */
package app.config2

import com.strings.codec.runtime.StringDecoder
import com.google.gson.annotations.SerializedName

class DelayConfig {
    @SerializedName("ruleOutList")
    var ruleOutList: List<String>? = null

    @SerializedName("enable")
    var enable: String? = null

    @SerializedName("queryInvTime")
    var queryInvTime: String? = null

    @SerializedName("delayRank")
    var delayRank: List<RankDelay>? = null

    fun getQueryInterval(): Long {
        // Null or non-numeric text gives 30.
        return queryInvTime?.toLongOrNull() ?: 30L
    }

    // Maps each rank range (start, end) to its configured delay.
    fun buildDelayMap(): HashMap<Pair<Long, Long>, Long> {
        val map = HashMap<Pair<Long, Long>, Long>()
        delayRank?.forEach { rank ->
            val parts = rank.rank.split(StringDecoder.decryptString(byteArrayOf(-84), 164))
            // Entries that do not split into exactly two parts are skipped.
            if (parts.isNotEmpty() && parts.size == 2) {
                val start = parts[0].toLongOrNull() ?: 0L
                val end = parts[1].toLongOrNull() ?: 0L
                val delay = rank.delay.toLongOrNull() ?: 0L
                // Unparsable bounds or delays become 0, and a repeated range replaces the earlier
                // one, so two entries for 1 to 10 keep the later delay.
                map.put(start to end, delay)
            }
        }
        return map
    }
}
