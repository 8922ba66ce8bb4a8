package app.navigation.toast

import android.content.Context
import app.core.common.base.ui.data.holder.ParamHolder

/** The parameters handed to a page under [key]; they are taken once, then dropped. */
fun resolveCached(context: Context, key: String): Any? = ParamHolder.getInstance().remove(key)
