package app.service

/**
 * A main tab registered as a service; its item type tells the tabs apart.
 */
interface ITabConfigProvider {
    fun getItemType(): Int
}
