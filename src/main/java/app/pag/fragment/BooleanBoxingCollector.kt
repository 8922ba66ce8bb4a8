/*
 * Adapts a Boolean collector to accept render options, forwarding the expanded flag of each value.
 */
package app.pag.fragment

import app.ui.render.options.RenderOptions
import kotlinx.coroutines.flow.FlowCollector

class BooleanBoxingCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<RenderOptions> {
    override suspend fun emit(value: RenderOptions) {
        collector.emit(value.expanded)
    }
}
