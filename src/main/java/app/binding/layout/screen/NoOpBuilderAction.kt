package app.binding.layout.screen

import app.group.state.LoadRequest

/**
 * 无操作回调lambda，用于默认的回调参数值
 */
object NoOpBuilderAction : (LoadRequest) -> Unit {
    override fun invoke(request: LoadRequest) {
        // 无操作实现
    }
}
