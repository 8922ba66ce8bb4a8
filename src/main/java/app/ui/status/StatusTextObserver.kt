/*
 * Copies each status string it receives into the fragment's status text.
 */
package app.ui.status

import androidx.lifecycle.Observer

class StatusTextObserver(private val fragment: LoadingFragment2) : Observer<String> {

    override fun onChanged(value: String) {
        fragment.binding.statusText.text = value
    }

}
