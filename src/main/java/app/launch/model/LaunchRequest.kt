/*
 * Bundles a launch target's display text, destination, intent, back-stack flag, tag and referrer.
 */
package app.launch.model

import android.content.Intent

/**
 * Only selected is mutable and defaults to false, so it can flip after construction.
 */
data class LaunchRequest(
    val sourceId: String,
    val title: String,
    val subtitle: String,
    val destination: LaunchDestination,
    val intent: Intent,
    val addToBackStack: Boolean,
    val tag: String,
    val referrer: String,
    var selected: Boolean = false
)
