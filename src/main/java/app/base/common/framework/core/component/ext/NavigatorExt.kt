package app.base.common.framework.core.component.ext

import app.base.common.framework.core.router.navigator.AppNavigator
import app.core.common.base.ui.data.holder.ParamHolder

/** The parameters handed to a page under [key]; they stay for the page's other fragments that read them. */
fun AppNavigator.resolveCached(key: String): Any? = ParamHolder.getInstance()[key]
