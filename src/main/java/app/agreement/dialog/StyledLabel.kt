/*
 * Immutable value holding a numeric code with its title, body and url.
 */
package app.agreement.dialog

data class StyledLabel(
    val code: Int,
    val title: String,
    val body: String,
    val url: String,
)
