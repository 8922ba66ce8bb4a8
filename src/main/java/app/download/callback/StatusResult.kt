/*
 * Holds a status code with an optional message and payload, both defaulting to null.
 */
package app.download.callback

data class StatusResult<T>(
    val code: Int,
    val message: String? = null,
    val data: T? = null
) {
    companion object
}
