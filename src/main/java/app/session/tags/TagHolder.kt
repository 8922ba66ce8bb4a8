package app.session.tags

import app.logging.TaggedLogger

/**
 * The one logger the ad sessions, their tasks and views share; callers pass it where a [TaggedLogger] is asked
 * for and log through it with their own sub-tag.
 */
object TagHolder : TaggedLogger()
