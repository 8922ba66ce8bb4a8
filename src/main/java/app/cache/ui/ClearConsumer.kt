/*
 * Rx consumer that ignores the emitted number and marks the fragment's shared run state DONE.
 */
package app.cache.ui

import app.speedtest.ui.ItemStateViewModel
import app.speedtest.ui.StorageOption
import io.reactivex.rxjava3.functions.Consumer

class ClearConsumer(
    val fragment: CacheCleanFragment
) : Consumer<Int> {

    override fun accept(t: Int?) {
        (fragment.getViewModel() as ItemStateViewModel).stateLive.value = StorageOption.DONE
    }
}
