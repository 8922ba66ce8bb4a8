/*
 * Maps each RenderOptions emitted upstream to its sticky flag and forwards it downstream, one for
 * one.
 */
package app.pag.fragment

import app.ui.render.options.RenderOptions
import kotlinx.coroutines.flow.FlowCollector

class BooleanEmitCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<RenderOptions> {
    override suspend fun emit(value: RenderOptions) {
        collector.emit(value.sticky)
    }
}
