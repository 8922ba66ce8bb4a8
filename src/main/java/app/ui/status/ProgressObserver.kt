/*
 * Writes each observed Int straight into the progress bar of the fragment's binding.
 */
package app.ui.status

import androidx.lifecycle.Observer

class ProgressObserver(private val fragment: LoadingFragment2) : Observer<Int> {

    override fun onChanged(value: Int) {
        fragment.binding.progressBar.progress = value
    }

}
