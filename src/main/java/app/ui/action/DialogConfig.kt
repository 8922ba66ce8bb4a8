/*
 * Mutable settings for one dialog: priority, texts, cancelability, tag and action.
 */
package app.ui.action

data class DialogConfig(
    var priority: Int = 0,
    var title: String = "",
    var message: String = "",
    var cancelable: Boolean = false,
    var tag: String = "",
    var action: () -> Unit = {}
)
