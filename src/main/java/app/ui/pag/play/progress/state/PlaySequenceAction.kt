package app.ui.pag.play.progress.state

/**
 * One step of a play sequence: what the animation view does ([action], one of the ACTION_
 * values), the background colour to show ([color] at [index], none when index is null), and
 * the work to run with it.
 */
class PlaySequenceAction(
    val action: Int,
    val index: Int? = null,
    val color: IntArray = IntArray(0),
    private val block: () -> Unit = {},
) {
    operator fun invoke() = block()

    companion object {
        const val ACTION_PLAY = 0
        const val ACTION_PAUSE = 1
        const val ACTION_STOP = 2
        const val ACTION_FINISHED = 3
    }
}
