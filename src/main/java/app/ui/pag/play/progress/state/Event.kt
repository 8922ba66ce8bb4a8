package app.ui.pag.play.progress.state

/**
 * A value published once through a state: [getContentIfNotHandled] hands it out a single time,
 * [peekContent] reads it whether handled or not.
 */
class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
