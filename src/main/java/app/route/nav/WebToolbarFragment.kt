/*
 * Shows a toolbar-equipped screen reached through the annotated route path. After the activity is
 * created, it looks up a cached route-parameter object from the navigator and lets that object
 * fill this fragment's fields, such as title. It then shows that title on the toolbar and makes
 * the navigation button finish the host activity.
 */
package app.route.nav

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.common.framework.core.component.BaseBindingFragment
import app.base.common.framework.core.component.ext.resolveCached
import app.base.common.framework.core.router.navigator.AppNavigator
import app.ui.binding.toolbar.ActivityLauncher as ToolbarBinding
import app.util.codec.text.impl.EncodedStrings
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 包含工具栏的 WebFragment，提供简单的标题显示与返回按钮功能。
 */
@Route(path = "/pipe/sense/webToolbar")
class WebToolbarFragment : BaseBindingFragment<ToolbarBinding>() {

    /**
     * toolbar title
     */
    @JvmField
    var title = ""

    /**
     * 创建并返回 ToolbarBinding，用于在布局中显示 Toolbar。
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): ToolbarBinding {
        // Passing false leaves attaching the inflated view to the fragment machinery, so it is not
        // added to the parent twice.
        return ToolbarBinding.inflate(inflater, parent, false)
    }

    /**
     * 在 Activity 创建后注入路由参数，并设置 Toolbar 的标题、导航事件。
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cached lookup is cast to Router.RouteParams; when it yields null the method returns
        // here, so neither the title nor the navigation listener is set.
        val injector = AppNavigator.getInstance()
            .resolveCached(EncodedStrings.decode(byteArrayOf(), 216)) as Router.RouteParams?
            ?: return
        // Must run before the next line so title holds the injected value rather than its empty
        // default.
        injector.fillTarget(this)
        viewBinding.toolbar.title = title
        viewBinding.toolbar.setNavigationOnClickListener {
            // When the fragment is already detached, activity is null and nothing is finished.
            activity?.finish()
        }
    }
}
