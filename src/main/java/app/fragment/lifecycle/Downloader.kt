package app.fragment.lifecycle

import androidx.lifecycle.LifecycleEventObserver

/**
 * A download bound to a lifecycle: it follows the lifecycle's events (and stops with it).
 */
interface Downloader : LifecycleEventObserver
