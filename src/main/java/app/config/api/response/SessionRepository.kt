package app.config.api.response

import app.data.remote.repository.ApiRepository

/**
 * Supplies factories for the session repository and its API repository.
 */
class SessionRepository private constructor() {


    companion object {

        /**
         * Each call creates a new ApiRepository; nothing is cached.
         */
        val Instance: () -> ApiRepository
            get() { return { ApiRepository() }
        }

        /**
         * The only way to construct this from outside.
         */
        val Default: () -> SessionRepository
            get() { return { SessionRepository() } }

    }
}
