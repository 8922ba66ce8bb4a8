/*
 * Shows each observed Int as text in CacheCleanFragment's secondary text; a null value appears as
 * "null".
 */
package app.cache.ui

import androidx.lifecycle.Observer
import app.ui.databinding4.LottieFrameBinding

class TextValueObserver(val fragment: CacheCleanFragment) : Observer<Int> {
    override fun onChanged(value: Int?) {
        (fragment.binding as LottieFrameBinding).secondaryText.text = value.toString()
    }
}
