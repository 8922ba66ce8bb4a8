package app.support.text.format

/** Starts a text builder from a first piece, for log lines put together piece by piece. */
object TextBuilders {
    @JvmStatic
    fun of(text: String): StringBuilder = StringBuilder(text)
}
