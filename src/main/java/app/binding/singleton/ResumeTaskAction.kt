/*
 * Callback that resumes work through TaskController each time it is invoked.
 */
package app.binding.singleton

import app.base.task.control.TaskController

object ResumeTaskAction : () -> Unit {
    override fun invoke() {
        TaskController.resume()
    }
}
