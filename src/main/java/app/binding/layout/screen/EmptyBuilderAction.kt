/*
 * Stateless function object that accepts a LoadRequest and does nothing with it.
 */
package app.binding.layout.screen

import app.group.state.LoadRequest

/**
 * 空配置lambda，用于回调默认值
 */
object EmptyBuilderAction : (LoadRequest) -> Unit {
    override fun invoke(request: LoadRequest) {
        // 空实现
    }
}
