package app.navigation.toast

import android.content.Context
import app.core.common.base.ui.data.holder.ParamHolder

/** The parameters handed to a page under [key]; they stay for the page's other fragments that read them. */
fun resolveCached(context: Context, key: String): Any? = ParamHolder.getInstance()[key]
