/*
 * Turns TaggedValue<PageState> results into calls on a handler lambda, tagging each call with the
 * fixed linkId given at construction. Each listed LinkStatus maps to the AdSource constant of the
 * same name, and the result's PageState is passed along unchanged.
 */
package ads.controller.banner

import app.model.Callback2
import app.page.state.holder.LinkStatus
import app.page.state.holder.PageState
import app.ui.layout.card.TaggedValue

internal class LinkResultDispatcher(
    private val linkId: String,
    private val handler: (String, AdSource, PageState) -> Unit
) : Callback2<TaggedValue<PageState>> {
    override fun accept(result: TaggedValue<PageState>) {
        if (result == null) return
        // A LinkStatus value with no branch here falls to else, and the handler is not called for
        // it.
        when (result.owner) {
            LinkStatus.LOADED -> handler(linkId, AdSource.LOADED, result.value)
            LinkStatus.SHOWN -> handler(linkId, AdSource.SHOWN, result.value)
            LinkStatus.CLICKED -> handler(linkId, AdSource.CLICKED, result.value)
            LinkStatus.SKIPPED -> handler(linkId, AdSource.SKIPPED, result.value)
            LinkStatus.CLOSED -> handler(linkId, AdSource.CLOSED, result.value)
            LinkStatus.FAILED -> handler(linkId, AdSource.FAILED, result.value)
            LinkStatus.NOT_READY -> handler(linkId, AdSource.NOT_READY, result.value)
            else -> {}
        }
    }
}
