/*
 * Forwards each RenderOptions footer downstream and skips values whose footer is null, so fewer
 * items may arrive.
 */
package app.pag.fragment

import app.ui.render.options.RenderOptions
import kotlinx.coroutines.flow.FlowCollector

class StringEmitCollector(private val collector: FlowCollector<String>) : FlowCollector<RenderOptions> {
    override suspend fun emit(value: RenderOptions) {
        value.footer?.let { collector.emit(it) }
    }
}
