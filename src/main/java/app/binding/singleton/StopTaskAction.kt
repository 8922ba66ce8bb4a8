/*
 * Callback that stops work through TaskController each time it is invoked.
 */
package app.binding.singleton

import app.base.task.control.TaskController

object StopTaskAction : () -> Unit {
    override fun invoke() {
        TaskController.stop()
    }
}
