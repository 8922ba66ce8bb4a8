/*
 * Holds a request's settings in one mutable data class, with generated equals, hashCode, copy and
 * toString.
 */
package app.request.options

/**
 * Every String field defaults to empty, and the Int fields default to 2, 100 and 1, in order.
 */
data class RequestOptions(
    var host: String = "",
    var path: String = "",
    var query: String = "",
    var fragment: String = "",
    var method: String = "",
    var body: String = "",
    var contentType: String = "",
    var accept: String = "",
    var userAgent: String = "",
    var referer: String = "",
    var maxRetries: Int = 2,
    var timeout: Int = 100,
    var level: Int = 1
)
