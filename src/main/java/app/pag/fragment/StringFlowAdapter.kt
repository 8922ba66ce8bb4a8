/*
 * Presents a RenderOptions flow as a String flow of non-null footers and collects the source only
 * when itself collected.
 */
package app.pag.fragment

import app.ui.render.options.RenderOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringFlowAdapter(private val flow: Flow<RenderOptions>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(StringEmitCollector(collector))
    }
}
