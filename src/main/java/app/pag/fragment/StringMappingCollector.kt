package app.pag.fragment

import app.ui.render.options.RenderOptions
import kotlinx.coroutines.flow.FlowCollector

class StringMappingCollector(private val collector: FlowCollector<String>) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val option = value as RenderOptions
        val label = option.label
        if (label != null) {
            collector.emit(label)
        }
    }
}
