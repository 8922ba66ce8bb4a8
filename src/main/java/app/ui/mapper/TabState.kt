/*
 * Holds the selected tab index as observable LiveData and prepares fragments for a list of tab
 * providers. retainEnabled returns a filtered copy without touching its input. loadFragments skips
 * disabled providers and stores a newly created fragment on each enabled one. A provider whose
 * creation throws gets null instead, so the rest of the list is still processed.
 */
package app.ui.mapper

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.crypto.Base64Decryptor
import app.logging2.Logger2
import app.ui.mapper.tab.BaseTabProvider
import com.strings.codec.runtime.StringDecoder

/**
 * TabState 状态对象，用于管理tab的状态
 */
object TabState {

    private val selectedIndex = MutableLiveData<Int>()
    private val text: String = StringDecoder.decryptString(
        byteArrayOf(),
        96
    )

    fun setSelectedIndex(int: Int) {
        // Assigning value is MutableLiveData.setValue, which must run on the main thread;
        // observers get the new index right away.
        selectedIndex.value = int
    }

    fun retainEnabled(list: List<BaseTabProvider>): List<BaseTabProvider> {
        // Works on a copy, so the caller's list keeps its disabled providers.
        val result = list.toMutableList()
        val iterator = result.iterator()
        while (iterator.hasNext()) {
            if (!iterator.next().isEnabled) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // looping.
                iterator.remove()
            }
        }
        return result
    }

    fun getSelectedIndex(): LiveData<Int> = selectedIndex

    fun loadFragments(list: List<BaseTabProvider>) {
        Logger2.logVerbose(
            StringDecoder.decryptString(
                byteArrayOf(),
                152
            ),
            Base64Decryptor.decodeString(byteArrayOf(), 144)
        )
        list.forEach {
            if (!it.isEnabled) {
                Logger2.logVerbose(
                    Base64Decryptor.decodeString(byteArrayOf(), 189),
                    Base64Decryptor.decodeString(byteArrayOf(), 203) +
                            it.title +
                            StringDecoder.decryptString(byteArrayOf(), 171)
                )
                // Acts like continue: only this provider is skipped, and the loop goes on.
                return@forEach
            }

            // Catching Throwable keeps one failing tab from aborting the whole load.
            val fragment: Fragment? = try {
                it.createFragment()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            // Overwrites any fragment set earlier, including with null after a failure.
            it.setFragment(fragment)
        }
        Logger2.logVerbose(
            Base64Decryptor.decodeString(byteArrayOf(), 227),
            Base64Decryptor.decodeString(byteArrayOf(), 74)
        )
    }
}
