package app.device.identity.hardware.signal

/** Wi-Fi signal quality, graded from the connection's RSSI. */
object WifiSignal {
    enum class Level2 { EXCELLENT, GOOD, FAIR, POOR, NONE, UNKNOWN }
}
