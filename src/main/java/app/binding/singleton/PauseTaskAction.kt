/*
 * Callback that pauses work through TaskController each time it is invoked.
 */
package app.binding.singleton

import app.base.task.control.TaskController

object PauseTaskAction : () -> Unit {
    override fun invoke() {
        TaskController.pause()
    }
}
