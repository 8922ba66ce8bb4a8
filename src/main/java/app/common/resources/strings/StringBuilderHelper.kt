package app.common.resources.strings

import android.content.Context
import androidx.annotation.StringRes

/**
 * Reads the app's string resources for the pages that list them (the about page).
 */
object StringBuilderHelper {

    fun getString(context: Context, @StringRes resId: Int): String = context.getString(resId)
}
