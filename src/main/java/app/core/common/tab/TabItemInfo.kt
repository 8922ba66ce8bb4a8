package app.core.common.tab

/** A main tab offered as a service: the card type its page shows. */
interface TabItemInfo {
    val cardType: Int
}
