/*
 * Adapts a Boolean collector to accept render options, forwarding the hidden flag of each value.
 */
package app.pag.fragment

import app.ui.render.options.RenderOptions
import kotlinx.coroutines.flow.FlowCollector

class CachedBooleanCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<RenderOptions> {
    override suspend fun emit(value: RenderOptions) {
        collector.emit(value.hidden)
    }
}
