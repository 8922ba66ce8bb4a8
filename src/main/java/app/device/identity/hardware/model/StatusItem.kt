package app.device.identity.hardware.model

/** A placeholder row of the Wi-Fi list telling why no networks are shown. */
sealed class StatusItem(private val value: Int) {
    object NoLocationPermission : StatusItem(1)
    object LocationUnavailable : StatusItem(2)
    object WifiDisabled : StatusItem(3)
    object EmptyResults : StatusItem(4)

    fun code(): Int = value
}
