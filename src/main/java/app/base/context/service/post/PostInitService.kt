package app.base.context.service.post

import android.app.Application

/**
 * A service (registered with the router) that the app's module initialiser starts after the
 * [app.service.early.EarlyInitService]s, once the application holder is set.
 */
interface PostInitService {
    fun onInit(application: Application)
}
