package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Application-wide scope for background work; a failing task does not cancel the others. */
private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/**
 * Runs [block] in the background, outside of any page's lifecycle.
 */
fun launchTask(block: suspend CoroutineScope.() -> Unit): Job = appScope.launch(block = block)
