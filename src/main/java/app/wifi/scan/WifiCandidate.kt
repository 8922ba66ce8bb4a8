/*
 * Bundles a request type with an active flag, a score and a label.
 */
package app.wifi.scan

data class WifiCandidate(
    val type: RequestType,
    val active: Boolean,
    val score: Int = 0,
    val label: String = ""
)
