package app.service.early

import android.app.Application

/**
 * A service (registered with the router) that the app's module initialiser starts first, once the main
 * process is created.
 */
interface EarlyInitService {
    fun onInit(application: Application)
}
