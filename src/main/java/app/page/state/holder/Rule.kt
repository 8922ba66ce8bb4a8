package app.page.state.holder

/**
 * One ad placement rule: the placement [name], the ad [type] and the [value] (the source slot it loads from).
 */
data class Rule(
    val name: String,
    val type: String,
    val value: String,
)
