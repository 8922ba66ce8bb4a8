/*
 * Holds the received and transmitted byte totals for one uid, with a mutable list of Sample
 * entries.
 */
package app.data.usage

data class TrafficStats2(
    var uid: Int,
    var rxBytes: Long,
    var txBytes: Long,
    var samples: MutableList<Sample>
)
