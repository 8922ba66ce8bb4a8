package app.ads.view.util

import android.view.ViewGroup

/**
 * Clears an ad container of the views laid over it before, so that a new ad view can be put in or the slot left empty.
 */
object ViewGroupCleaner {
    fun removeOverlayViews(parent: ViewGroup) {
        parent.removeAllViews()
    }
}
