package app.ui.binding2

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.viewmodel.BaseActivity
import app.viewmodel.CoroutineViewModel

/**
 * DataBinding Activity 基类
 *
 * - 继承 BaseActivity
 * - 自动处理 DataBinding 的 LifecycleOwner 绑定和解绑
 *
 * 核心特性:
 * - 自动 DataBinding 配置: 子类只需提供布局 ID 和 ViewModel 创建方法
 * - 延迟初始化: 使用 lazy 延迟创建 ViewModel, 避免提前创建
 * - 内存泄漏防护: onDestroy 中自动 unbind 和清空 LifecycleOwner 引用
 *
 * @param T DataBinding 的具体类型
 * @param VM Activity 关联的 ViewModel 类型
 */
abstract class BindingActivity<T : ViewDataBinding, VM : CoroutineViewModel> : BaseActivity() {

    /**
     * DataBinding 实例引用
     * 在 [initWindow] 中初始化
     */
    lateinit var binding: T

    /**
     * 延迟初始化的 ViewModel
     * 使用 lazy 确保首次访问时创建, 避免过早初始化
     */
    private val viewModelLazy: Lazy<VM> = lazy { createViewModel() }

    /**
     * 初始化窗口 (绑定布局和 DataBinding)
     *
     * 处理顺序:
     * 1. DataBindingUtil.setContentView: 加载布局并创建 DataBinding
     * 2. setLifecycleOwner: 将 Activity 作为生命周期拥有者
     *
     * 子类通过覆写 [getLayoutId] 提供具体布局 ID
     */
    override fun initWindow() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
    }

    /**
     * Activity 销毁时的清理
     *
     * 防止内存泄漏: 调用 unbind 解除所有 View 引用
     * 解除 LifecycleOwner 避免 Activity 被 DataBinding 长期持有
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
        binding.lifecycleOwner = null
    }

    /**
     * 获取 ViewModel 实例
     *
     * 首次调用时创建, 后续返回缓存实例
     * 子类通过覆写 [createViewModel] 定义具体创建逻辑
     *
     * @return VM 关联的 ViewModel 实例
     */
    fun getViewModel(): VM {
        return viewModelLazy.value
    }

    /**
     * 创建 ViewModel 的抽象方法, 由子类实现
     *
     * @return 新创建的 ViewModel 实例
     */
    abstract fun createViewModel(): VM

    /**
     * 返回布局资源 ID 的抽象方法, 由子类实现
     *
     * @return 布局资源 ID (R.layout 中的值)
     */
    abstract fun getLayoutId(): Int
}
