package network

/**
 * A server answer whose status [code] is not a success.
 */
class ApiStatusException(
    val code: Int,
    message: String? = null
) : RuntimeException(message)
