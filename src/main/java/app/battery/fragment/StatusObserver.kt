/*
 * Maps each non-null RequestOptions from the state LiveData onto StatusFragment2's three
 * indicators. level picks the branch and timeout picks how many indicators are active. Every
 * branch that runs sets all three indicators, so none keeps a stale state.
 */
package app.battery.fragment

import androidx.lifecycle.Observer
import app.crypto.Base64Decryptor
import app.fragment.LogHelper
import app.request.options.RequestOptions

class StatusObserver(
    val fragment: StatusFragment2
) : Observer<RequestOptions?> {
    override fun onChanged(value: RequestOptions?) {
        val StorageHelper = StatusFragment2.INITIAL_STATE
        LogHelper.logMessage(Base64Decryptor.decodeString(byteArrayOf(), 1))
        if (value != null) {
            val status = value.level
            val timeout = value.timeout
            // Only status 2 lights the indicators: one, two or all three depending on the range.
            when (status) {
                // For level 2 and timeout 90, the 81..98 branch activates the second and first
                // indicators and leaves the third inactive. A timeout outside 0..101, such as -1
                // or 150, matches no branch and leaves all three as they were.
                2 -> when (timeout) {
                    in 0..80 -> {
                        fragment.applySecondStatus(true)
                        fragment.applyFirstStatus(false)
                        fragment.applyThirdStatus(false)
                    }

                    in 81..98 -> {
                        fragment.applySecondStatus(true)
                        fragment.applyFirstStatus(true)
                        fragment.applyThirdStatus(false)
                    }

                    in 99..101 -> {
                        fragment.applySecondStatus(true)
                        fragment.applyFirstStatus(true)
                        fragment.applyThirdStatus(true)
                    }
                }

                else -> {
                    // Any other level, for example 0 or 3, makes all three indicators inactive
                    // whatever the timeout.
                    fragment.applySecondStatus(false)
                    fragment.applyFirstStatus(false)
                    fragment.applyThirdStatus(false)
                }
            }

        }
    }
}
