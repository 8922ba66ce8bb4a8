package app.base.task.control

/**
 * The state of the running task that the page's pause, resume and stop buttons control.
 */
object TaskController {

    @Volatile
    var isPaused: Boolean = false
        private set

    @Volatile
    var isStopped: Boolean = false
        private set

    fun pause() {
        isPaused = true
    }

    fun resume() {
        isPaused = false
    }

    fun stop() {
        isStopped = true
        isPaused = false
    }
}
