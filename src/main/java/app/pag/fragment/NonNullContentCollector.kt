package app.pag.fragment

import app.ui.render.options.RenderMode
import app.ui.render.options.RenderOptions
import kotlinx.coroutines.flow.FlowCollector

// Forwards the mode of each options value, skipping values without one.
class NonNullContentCollector(
    private val collector: FlowCollector<RenderMode>,
) : FlowCollector<RenderOptions> {
    override suspend fun emit(value: RenderOptions) {
        value.mode?.let { mode -> collector.emit(mode) }
    }
}
