package app.core.common.util.log

import app.logging.TaggedLogger

/** Writes the line that marks where a step of [subTag] begins, under the logger's tag (debug level). */
fun TaggedLogger.beginMarker(subTag: String, message: String) {
    debug(subTag, message)
}
