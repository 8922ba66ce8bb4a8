package androidx.lifecycle

import java.io.Closeable

/** Tag under which a view model keeps the closeable that ends its Rx subscriptions. */
private const val RX_LIFECYCLE_TRIGGER_KEY = "app.lifecycle.RX_LIFECYCLE_TRIGGER"

/**
 * Has [trigger] closed when [viewModel] is cleared, through the tags that a view model closes in its onCleared
 * (reached from this package). A view model keeps the first trigger bound to it.
 */
fun bindRxLifecycleTrigger(viewModel: ViewModel, trigger: Closeable) {
    viewModel.setTagIfAbsent(RX_LIFECYCLE_TRIGGER_KEY, trigger)
}
