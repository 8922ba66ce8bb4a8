package app.agreement.dialog

/** A section row of the agreement dialog: an icon and its title. */
data class DialogKey(
    val icon: Int,
    val title: String,
)
