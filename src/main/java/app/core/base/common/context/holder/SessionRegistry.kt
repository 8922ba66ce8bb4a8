package app.core.base.common.context.holder

import android.content.Context
import app.startup.base.Session

/**
 * The context that links are opened from when the caller gives none: the running application's.
 */
object SessionRegistry {

    @JvmStatic
    fun currentContext(): Context = Session.application
}
