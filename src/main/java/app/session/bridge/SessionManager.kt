package app.session.bridge

/**
 * Holds the session configuration that the app loads at startup.
 */
class SessionManager private constructor() {

    var config: AppConfig? = null
        private set

    fun load(config: AppConfig) {
        this.config = config
    }

    companion object {
        private val instance by lazy { SessionManager() }

        @JvmStatic
        fun get(): SessionManager = instance
    }
}
