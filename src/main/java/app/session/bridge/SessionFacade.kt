package app.session.bridge

/**
 * Front of the session service: it is started once the user has accepted the agreement, and from then on it is
 * connected.
 */
class SessionFacade private constructor() {

    @Volatile
    private var started = false

    fun isConnected(): Boolean = started

    companion object {
        @JvmStatic
        val instance: SessionFacade by lazy { SessionFacade() }

        @JvmStatic
        fun init() {
            instance.started = true
        }
    }
}
