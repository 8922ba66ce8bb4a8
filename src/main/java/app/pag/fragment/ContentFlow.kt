/*
 * Maps a render-options flow to a render-mode flow; NonNullContentCollector wraps each downstream
 * collector, so options with a null mode never reach it.
 */
package app.pag.fragment

import app.ui.render.options.RenderMode
import app.ui.render.options.RenderOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContentFlow(
    private val flow: Flow<RenderOptions>,
) : Flow<RenderMode> {
    override suspend fun collect(collector: FlowCollector<RenderMode>) {
        flow.collect(NonNullContentCollector(collector))
    }
}
