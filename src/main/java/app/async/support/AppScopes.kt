/*
 * Holds process-wide coroutine scopes for the IO, Default and Main dispatchers.
 */
package app.async.support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@PublishedApi
internal object AppScopes {

    /**
     * Each scope's SupervisorJob keeps one failing child from cancelling that scope's other
     * children.
     */
    val ioScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val defaultScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val mainScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
