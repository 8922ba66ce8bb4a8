/*
 * An IllegalStateException that carries a numeric code and detail text.
 */
package app.config2

class RemoteConfigException(
    message: String?,
    val code: Int,
    val detail: String
) : IllegalStateException(message)
