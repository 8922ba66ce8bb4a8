/*
 * Callback that does nothing, for places requiring a () -> Unit.
 */
package app.binding.singleton

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
