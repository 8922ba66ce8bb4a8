package app.logging

/** Writes an event line of [subTag] under the logger's tag (debug level). */
fun TaggedLogger.logEvent(subTag: String, message: String) {
    debug(subTag, message)
}

/** Writes a line of [subTag] under the logger's tag (info level). */
fun TaggedLogger.log(subTag: String, message: String) {
    info(subTag, message)
}
