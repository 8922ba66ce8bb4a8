package app.model

/**
 * Receives two values at once, e.g. an ad's container and the views in it that take clicks.
 */
fun interface AdCallback<A, B> {
    fun accept(first: A, second: B)
}
