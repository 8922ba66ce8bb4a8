/*
 * Presents a RenderOptions flow as a Boolean flow by collecting the source through
 * CachedBooleanCollector whenever this flow is collected.
 */
package app.pag.fragment

import app.ui.render.options.RenderOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToggleFlowAdapter(private val flow: Flow<RenderOptions>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(CachedBooleanCollector(collector))
    }
}
