package app.core.startup.page.common.params

import app.core.common.base.ui.data.holder.ParamHolder

/** The parameters handed to the pages that are opened, by key (the same store as [ParamHolder]). */
object ParamRegistry {

    @JvmStatic
    fun nox(): MutableMap<String, Any?> = ParamHolder.getInstance()
}
