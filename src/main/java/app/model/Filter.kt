package app.model

/**
 * Maps a value to a result, e.g. decides whether a value passes.
 */
fun interface Filter<T, R> {
    fun apply(value: T): R
}
