package extensions.context.units

import android.content.Context

/** [dp] in pixels of this context's display, rounded to the nearest pixel. */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
